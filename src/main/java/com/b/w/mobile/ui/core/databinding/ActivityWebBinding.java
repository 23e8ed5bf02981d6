/*
 * Binds the activity_web layout, a ConstraintLayout root holding the FrameLayout container
 * flWebContainer. The inflate overloads create the views, and bind finds the child by id and wraps
 * both.
 */
package com.b.w.mobile.ui.core.databinding;

import strings.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  public final FrameLayout flWebContainer;

  @NonNull
  private final ConstraintLayout rootView;

  private ActivityWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flWebContainer) {
    this.rootView = rootView;
    this.flWebContainer = flWebContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params for the root. The root is added to the
    // parent afterwards when attachToParent is set, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_web_container;
      // findChildViewById searches the root's children and their descendants and does not look at
      // the root itself.
      FrameLayout flWebContainer = ViewBindings.findChildViewById(rootView, id);
      if (flWebContainer == null) {
        break missingId;
      }

      return new ActivityWebBinding((ConstraintLayout) rootView, flWebContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends in the resource name of the id that was not found.
    throw new NullPointerException(StringDecoder.decrypt("","").concat(missingId));
  }
}
