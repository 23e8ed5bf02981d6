/*
 * Binds the dialog_coin_anim layout. inflate builds the tree, and bind finds the
 * LottieAnimationView under the FrameLayout root; callers get the view from its final field and
 * the root from getRoot.
 */
package com.b.w.mob.ui.home.databinding;

import strings.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mob.ui.home.R;

public final class DialogCoinAnimBinding implements ViewBinding {
  @NonNull
  public final LottieAnimationView lottieCoinAnim;

  @NonNull
  private final FrameLayout rootView;

  private DialogCoinAnimBinding(@NonNull FrameLayout rootView, @NonNull LottieAnimationView lottieCoinAnim) {
    this.rootView = rootView;
    this.lottieCoinAnim = lottieCoinAnim;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoinAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params based on parent. addView below
    // is the only attach, so parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_coin_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinAnimBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.lottieCoinAnim;
      // The view found here must be a LottieAnimationView. A view with that id of another class
      // throws a ClassCastException instead of taking the missing branch.
      LottieAnimationView lottieCoinAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieCoinAnim == null) {
        break missingId;
      }

      return new DialogCoinAnimBinding((FrameLayout) rootView, lottieCoinAnim);
    }
    // At this point id still holds R.id.lottieCoinAnim, the only id looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("","").concat(missingId));
  }
}
