/*
 * Wraps the item_brive_lin_guide0 layout, a FrameLayout root with no child fields bound. inflate
 * builds it, and bind only checks and casts the root.
 */
package com.b.w.mob.ui.brivelin.databinding;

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

public final class ItemBriveLinGuide0Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemBriveLinGuide0Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBriveLinGuide0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBriveLinGuide0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the root still takes layout params from parent. The addView below is the
    // only attach, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_brive_lin_guide0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBriveLinGuide0Binding bind(@NonNull View rootView) {
    // A null root is rejected here with the message rootView. Any root that is not a FrameLayout
    // fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemBriveLinGuide0Binding((FrameLayout) rootView);
  }
}
