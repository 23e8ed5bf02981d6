/*
 * Binds the activity_home layout, whose FrameLayout root must contain the rvHomeFunc RecyclerView.
 * inflate builds the tree, and bind finds that list and stores it with the root.
 */
package com.b.w.mob.ui.home.databinding;

import strings.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.b.w.mob.ui.home.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rvHomeFunc;

  @NonNull
  private final FrameLayout rootView;

  private ActivityHomeBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvHomeFunc) {
    this.rootView = rootView;
    this.rvHomeFunc = rvHomeFunc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still applies parent's layout params to the root. addView below
    // attaches it only on request, so a true attachToParent needs a parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // If the list is absent, the break skips the return and id is still R.id.rvHomeFunc, which the
    // error message then names.
    missingId: {
      id = R.id.rvHomeFunc;
      RecyclerView rvHomeFunc = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeFunc == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with a ClassCastException.
      return new ActivityHomeBinding((FrameLayout) rootView, rvHomeFunc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("","").concat(missingId));
  }
}
