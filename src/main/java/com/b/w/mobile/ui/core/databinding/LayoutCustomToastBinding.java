/*
 * Wraps the root of the custom toast layout. No child views are bound, so bind only checks the
 * root and casts it to FrameLayout.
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

import com.b.w.mobile.ui.core.R;

public final class LayoutCustomToastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutCustomToastBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, the root gets layout params derived from it. Attaching happens
    // separately, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomToastBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only failure checked here. A non-null view that is
    // not a FrameLayout throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode("", ""));
    }

    return new LayoutCustomToastBinding((FrameLayout) rootView);
  }
}
