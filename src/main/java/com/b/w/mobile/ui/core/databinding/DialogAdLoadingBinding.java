/*
 * Binds the dialog_ad_loading layout: a FrameLayout root and one ProgressBar,
 * progressCommonProgressRpBottom. inflate builds the tree and bind looks up the bar by id,
 * returning the binding or throwing with the missing view's resource name.
 */
package com.b.w.mobile.ui.core.databinding;

import strings.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.b.w.mobile.ui.core.R;

public final class DialogAdLoadingBinding implements ViewBinding {
  @NonNull
  public final ProgressBar progressCommonProgressRpBottom;

  @NonNull
  private final FrameLayout rootView;

  private DialogAdLoadingBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressCommonProgressRpBottom) {
    this.rootView = rootView;
    this.progressCommonProgressRpBottom = progressCommonProgressRpBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false only shapes the root's layout params. The later
    // addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_ad_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressCommonProgressRpBottom;
      ProgressBar progressCommonProgressRpBottom = ViewBindings.findChildViewById(rootView, id);
      if (progressCommonProgressRpBottom == null) {
        break missingId;
      }

      // ClassCastException results if the layout's root is not a FrameLayout.
      return new DialogAdLoadingBinding((FrameLayout) rootView, progressCommonProgressRpBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the id that failed.
    throw new NullPointerException(StringDecoder.decrypt("","").concat(missingId));
  }
}
