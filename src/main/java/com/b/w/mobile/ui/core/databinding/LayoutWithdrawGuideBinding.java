/*
 * Binds the withdraw guide layout, whose three children are all typed AppCompatImageView,
 * including the fields named btn and tv. inflate creates the tree from
 * R.layout.layout_withdraw_guide and passes the root to bind. bind resolves the btn image, the
 * allow image and the tv image in that order. It throws at the first one not found, so callers get
 * a binding only when all three are present.
 */
package com.b.w.mobile.ui.core.databinding;

import strings.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;

public final class LayoutWithdrawGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnWalletWithdrawGuide;

  @NonNull
  public final AppCompatImageView ivWalletWithdrawGuideAllow;

  @NonNull
  public final AppCompatImageView tvWalletWithdrawGuide;

  private LayoutWithdrawGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnWalletWithdrawGuide,
      @NonNull AppCompatImageView ivWalletWithdrawGuideAllow,
      @NonNull AppCompatImageView tvWalletWithdrawGuide) {
    this.rootView = rootView;
    this.btnWalletWithdrawGuide = btnWalletWithdrawGuide;
    this.ivWalletWithdrawGuideAllow = ivWalletWithdrawGuideAllow;
    this.tvWalletWithdrawGuide = tvWalletWithdrawGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWithdrawGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWithdrawGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params suited to parent. The
    // manual addView then attaches it, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_withdraw_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWithdrawGuideBinding bind(@NonNull View rootView) {
    // Breaking out of this block reports the id of the missing view below.
    int id;
    missingId: {
      // id tracks the current lookup. If the btn view is found but the allow image is not, id is
      // R.id.iv_wallet_withdraw_guide_allow when the block exits.
      id = R.id.btn_wallet_withdraw_guide;
      AppCompatImageView btnWalletWithdrawGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnWalletWithdrawGuide == null) {
        break missingId;
      }

      id = R.id.iv_wallet_withdraw_guide_allow;
      AppCompatImageView ivWalletWithdrawGuideAllow = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletWithdrawGuideAllow == null) {
        break missingId;
      }

      id = R.id.tv_wallet_withdraw_guide;
      AppCompatImageView tvWalletWithdrawGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletWithdrawGuide == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a ConstraintLayout.
      return new LayoutWithdrawGuideBinding((ConstraintLayout) rootView, btnWalletWithdrawGuide,
          ivWalletWithdrawGuideAllow, tvWalletWithdrawGuide);
    }
    // The resource name of the failed id becomes the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("",
                    "").concat(missingId));
  }
}
