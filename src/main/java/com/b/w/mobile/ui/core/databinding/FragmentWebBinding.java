/*
 * Binds the web fragment layout, keeping its FrameLayout root and one inner FrameLayout found by
 * id. inflate builds the tree and bind either wraps both views or throws a NullPointerException
 * naming the missing id.
 */
package com.b.w.mobile.ui.core.databinding;

import strings.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.b.w.mobile.ui.core.R;

public final class FragmentWebBinding implements ViewBinding {
  @NonNull
  public final FrameLayout flWebFragmentRoot;

  @NonNull
  private final FrameLayout rootView;

  private FragmentWebBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flWebFragmentRoot) {
    this.rootView = rootView;
    this.flWebFragmentRoot = flWebFragmentRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches under rootView, so the inner FrameLayout is a separate view from the
      // root, even though both are FrameLayouts.
      id = R.id.flWebFragmentRoot;
      FrameLayout flWebFragmentRoot = ViewBindings.findChildViewById(rootView, id);
      if (flWebFragmentRoot == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout for this cast to succeed.
      return new FragmentWebBinding((FrameLayout) rootView, flWebFragmentRoot);
    }
    // Resolves the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("","").concat(missingId));
  }
}
