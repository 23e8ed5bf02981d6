/*
 * Binds the withdraw success dialog layout, keeping its ConstraintLayout root, three text views,
 * two image views and a Layer helper. Either inflate overload builds the tree and hands it to
 * bind. bind finds all six children in a fixed order and builds the binding only when none is
 * missing. On the first absent child it throws a NullPointerException naming that resource, so a
 * binding always holds every view.
 */
package com.b.w.mobile.ui.core.databinding;

import strings.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;

public final class DialogWithdrawSuccessV2Binding implements ViewBinding {
  @NonNull
  public final AppCompatTextView ivWithdrawSuccessDialogClose;

  @NonNull
  public final AppCompatTextView tvWithdrawSuccessV2Num;

  @NonNull
  public final AppCompatTextView btnWithdrawSuccessV2Continue;

  @NonNull
  public final AppCompatImageView ivWithdrawSuccessV2ContinueWave;

  @NonNull
  public final AppCompatImageView ivWithdrawSuccessV2ContinueHand;

  /**
   * Layer is a ConstraintLayout helper that groups the views it references. It is looked up by id
   * like any other child and must be present for bind to succeed.
   */
  @NonNull
  public final Layer layerWithdrawSuccessV2;

  @NonNull
  private final ConstraintLayout rootView;

  private DialogWithdrawSuccessV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ivWithdrawSuccessDialogClose,
      @NonNull AppCompatTextView tvWithdrawSuccessV2Num,
      @NonNull AppCompatTextView btnWithdrawSuccessV2Continue,
      @NonNull AppCompatImageView ivWithdrawSuccessV2ContinueWave,
      @NonNull AppCompatImageView ivWithdrawSuccessV2ContinueHand,
      @NonNull Layer layerWithdrawSuccessV2) {
    this.rootView = rootView;
    this.ivWithdrawSuccessDialogClose = ivWithdrawSuccessDialogClose;
    this.tvWithdrawSuccessV2Num = tvWithdrawSuccessV2Num;
    this.btnWithdrawSuccessV2Continue = btnWithdrawSuccessV2Continue;
    this.ivWithdrawSuccessV2ContinueWave = ivWithdrawSuccessV2ContinueWave;
    this.ivWithdrawSuccessV2ContinueHand = ivWithdrawSuccessV2ContinueHand;
    this.layerWithdrawSuccessV2 = layerWithdrawSuccessV2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawSuccessV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawSuccessV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is always called with attach set to false, so the returned view is this layout's
    // root. Attaching happens only afterwards, by hand.
    View root = inflater.inflate(R.layout.dialog_withdraw_success_v2, parent, false);
    // With attachToParent true, a null parent causes a failure on addView, so callers must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawSuccessV2Binding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the six lookups and is read after the block only when a
    // break occurs. For example, if layer_withdraw_success_v2 is missing, the first five views are
    // found, and the last assignment makes the message name the Layer's id.
    missingId: {
      id = R.id.iv_withdraw_success_dialog_close;
      AppCompatTextView ivWithdrawSuccessDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivWithdrawSuccessDialogClose == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_success_v2_num;
      AppCompatTextView tvWithdrawSuccessV2Num = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawSuccessV2Num == null) {
        break missingId;
      }

      id = R.id.btn_withdraw_success_v2_continue;
      AppCompatTextView btnWithdrawSuccessV2Continue = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdrawSuccessV2Continue == null) {
        break missingId;
      }

      id = R.id.iv_withdraw_success_v2_continue_wave;
      AppCompatImageView ivWithdrawSuccessV2ContinueWave = ViewBindings.findChildViewById(rootView, id);
      if (ivWithdrawSuccessV2ContinueWave == null) {
        break missingId;
      }

      id = R.id.iv_withdraw_success_v2_continue_hand;
      AppCompatImageView ivWithdrawSuccessV2ContinueHand = ViewBindings.findChildViewById(rootView, id);
      if (ivWithdrawSuccessV2ContinueHand == null) {
        break missingId;
      }

      id = R.id.layer_withdraw_success_v2;
      Layer layerWithdrawSuccessV2 = ViewBindings.findChildViewById(rootView, id);
      if (layerWithdrawSuccessV2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. The arguments must follow the
      // constructor's parameter order, since several share the same type and a swap would still
      // compile.
      return new DialogWithdrawSuccessV2Binding((ConstraintLayout) rootView, ivWithdrawSuccessDialogClose, tvWithdrawSuccessV2Num, btnWithdrawSuccessV2Continue, ivWithdrawSuccessV2ContinueWave, ivWithdrawSuccessV2ContinueHand, layerWithdrawSuccessV2);
    }
    // Turns the failing integer id into its full resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("","").concat(missingId));
  }
}
