/*
 * Binds the normal reward dialog layout, holding a FrameLayout root and six child views of mixed
 * types, including a LinearLayout, an ImageView and a CardView. Either inflate overload builds the
 * tree and defers to bind. bind finds the children in declaration order and creates the binding
 * only once all six are present. Each field is final and non-null, so code holding a binding can
 * use any view without null checks.
 */
package com.b.w.mobile.ui.core.databinding;

import strings.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;

public final class DialogWalletNormalRewardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout layerWalletNormalRewardDialog;

  @NonNull
  public final TextView ivWalletNormalRewardDialogClose;

  @NonNull
  public final ImageView ivWalletNormalRewardLight;

  @NonNull
  public final TextView tvWalletNormalRewardNum;

  @NonNull
  public final TextView tvWalletNormalRewardCashNum;

  @NonNull
  public final CardView cardWalletNormalRewardExpressRoot;

  /**
   * Root of the inflated tree, returned by getRoot as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  private DialogWalletNormalRewardBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layerWalletNormalRewardDialog, @NonNull TextView ivWalletNormalRewardDialogClose, @NonNull ImageView ivWalletNormalRewardLight, @NonNull TextView tvWalletNormalRewardNum, @NonNull TextView tvWalletNormalRewardCashNum, @NonNull CardView cardWalletNormalRewardExpressRoot) {
    this.rootView = rootView;
    this.layerWalletNormalRewardDialog = layerWalletNormalRewardDialog;
    this.ivWalletNormalRewardDialogClose = ivWalletNormalRewardDialogClose;
    this.ivWalletNormalRewardLight = ivWalletNormalRewardLight;
    this.tvWalletNormalRewardNum = tvWalletNormalRewardNum;
    this.tvWalletNormalRewardCashNum = tvWalletNormalRewardCashNum;
    this.cardWalletNormalRewardExpressRoot = cardWalletNormalRewardExpressRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalletNormalRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent container and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalletNormalRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false for inflate, so the inflater returns the layout root
    // itself. A non-null parent is used only for layout params.
    View root = inflater.inflate(R.layout.dialog_wallet_normal_reward, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, where a null parent would fail on addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletNormalRewardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is set before each lookup and survives the break. If, for example,
    // tvWalletNormalRewardCashNum is missing, the first four views are found and the message names
    // that fifth id.
    missingId: {
      id = R.id.layerWalletNormalRewardDialog;
      LinearLayout layerWalletNormalRewardDialog = ViewBindings.findChildViewById(rootView, id);
      if (layerWalletNormalRewardDialog == null) {
        break missingId;
      }

      id = R.id.ivWalletNormalRewardDialogClose;
      TextView ivWalletNormalRewardDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletNormalRewardDialogClose == null) {
        break missingId;
      }

      id = R.id.ivWalletNormalRewardLight;
      ImageView ivWalletNormalRewardLight = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletNormalRewardLight == null) {
        break missingId;
      }

      id = R.id.tvWalletNormalRewardNum;
      TextView tvWalletNormalRewardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletNormalRewardNum == null) {
        break missingId;
      }

      id = R.id.tvWalletNormalRewardCashNum;
      TextView tvWalletNormalRewardCashNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletNormalRewardCashNum == null) {
        break missingId;
      }

      id = R.id.cardWalletNormalRewardExpressRoot;
      CardView cardWalletNormalRewardExpressRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardWalletNormalRewardExpressRoot == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout, matching the type getRoot returns.
      return new DialogWalletNormalRewardBinding((FrameLayout) rootView, layerWalletNormalRewardDialog, ivWalletNormalRewardDialogClose, ivWalletNormalRewardLight, tvWalletNormalRewardNum, tvWalletNormalRewardCashNum, cardWalletNormalRewardExpressRoot);
    }
    // The integer id is turned into its full resource name so the failure says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("","").concat(missingId));
  }
}
