/*
 * Binds the wallet fragment layout, holding its ConstraintLayout root and twelve child views: text
 * views, image views, a ProgressBar and a RecyclerView. Both inflate overloads produce the view
 * tree and pass it to bind. bind looks up each child by id in declaration order and constructs the
 * binding only when all twelve are found. Otherwise it throws a NullPointerException naming the
 * first missing resource. Every field is final, so a binding always refers to one inflated tree,
 * and getRoot returns that tree's root for use as the fragment's view.
 */
package com.b.w.mobile.ui.core.databinding;

import strings.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;

public final class FragmentWalletBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView ivWalletV2Close;

  @NonNull
  public final AppCompatTextView tvWalletV2Cash;

  @NonNull
  public final ProgressBar progressWalletV2BottomInfo;

  @NonNull
  public final AppCompatTextView tvWalletV2BottomInfoProgress;

  @NonNull
  public final AppCompatTextView tvWalletV2BottomInfoHint;

  @NonNull
  public final RecyclerView rvWalletV2;

  @NonNull
  public final AppCompatImageView btnWalletV25Reward;

  @NonNull
  public final AppCompatTextView ivWalletV2GuideHint;

  @NonNull
  public final AppCompatImageView btnWalletV2Withdrawal;

  @NonNull
  public final AppCompatImageView ivWalletV2WithdrawalWave;

  @NonNull
  public final AppCompatImageView ivWalletV2WithdrawalHand;

  @NonNull
  public final AppCompatTextView layerWalletV2WithdrawRule;

  /**
   * Root of the tree, reachable only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ivWalletV2Close,
      @NonNull AppCompatTextView tvWalletV2Cash,
      @NonNull ProgressBar progressWalletV2BottomInfo,
      @NonNull AppCompatTextView tvWalletV2BottomInfoProgress,
      @NonNull AppCompatTextView tvWalletV2BottomInfoHint,
      @NonNull RecyclerView rvWalletV2,
      @NonNull AppCompatImageView btnWalletV25Reward,
      @NonNull AppCompatTextView ivWalletV2GuideHint,
      @NonNull AppCompatImageView btnWalletV2Withdrawal,
      @NonNull AppCompatImageView ivWalletV2WithdrawalWave,
      @NonNull AppCompatImageView ivWalletV2WithdrawalHand,
      @NonNull AppCompatTextView layerWalletV2WithdrawRule) {
    this.rootView = rootView;
    this.ivWalletV2Close = ivWalletV2Close;
    this.tvWalletV2Cash = tvWalletV2Cash;
    this.progressWalletV2BottomInfo = progressWalletV2BottomInfo;
    this.tvWalletV2BottomInfoProgress = tvWalletV2BottomInfoProgress;
    this.tvWalletV2BottomInfoHint = tvWalletV2BottomInfoHint;
    this.rvWalletV2 = rvWalletV2;
    this.btnWalletV25Reward = btnWalletV25Reward;
    this.ivWalletV2GuideHint = ivWalletV2GuideHint;
    this.btnWalletV2Withdrawal = btnWalletV2Withdrawal;
    this.ivWalletV2WithdrawalWave = ivWalletV2WithdrawalWave;
    this.ivWalletV2WithdrawalHand = ivWalletV2WithdrawalHand;
    this.layerWalletV2WithdrawRule = layerWalletV2WithdrawRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so the result is the layout root even when a parent
    // is supplied. The parent then only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    // If attachToParent is true, parent must be non-null, as addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor. id keeps the
    // last id assigned, so the message names the first child that is absent. For example, if
    // progress_wallet_v2_bottom_info is missing, the close and cash views are found, id is set to
    // that progress id, the break runs, and the exception names it.
    missingId: {
      id = R.id.iv_wallet_v2_close;
      AppCompatTextView ivWalletV2Close = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletV2Close == null) {
        break missingId;
      }

      id = R.id.tv_wallet_v2_cash;
      AppCompatTextView tvWalletV2Cash = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletV2Cash == null) {
        break missingId;
      }

      id = R.id.progress_wallet_v2_bottom_info;
      ProgressBar progressWalletV2BottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (progressWalletV2BottomInfo == null) {
        break missingId;
      }

      id = R.id.tv_wallet_v2_bottom_info_progress;
      AppCompatTextView tvWalletV2BottomInfoProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletV2BottomInfoProgress == null) {
        break missingId;
      }

      id = R.id.tv_wallet_v2_bottom_info_hint;
      AppCompatTextView tvWalletV2BottomInfoHint = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletV2BottomInfoHint == null) {
        break missingId;
      }

      id = R.id.rv_wallet_v2;
      RecyclerView rvWalletV2 = ViewBindings.findChildViewById(rootView, id);
      if (rvWalletV2 == null) {
        break missingId;
      }

      // This and the remaining lookups run only after the six views above were found, so the order
      // here decides which id a failure reports.
      id = R.id.btn_wallet_v2_5_reward;
      AppCompatImageView btnWalletV25Reward = ViewBindings.findChildViewById(rootView, id);
      if (btnWalletV25Reward == null) {
        break missingId;
      }

      id = R.id.iv_wallet_v2_guide_hint;
      AppCompatTextView ivWalletV2GuideHint = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletV2GuideHint == null) {
        break missingId;
      }

      id = R.id.btn_wallet_v2_withdrawal;
      AppCompatImageView btnWalletV2Withdrawal = ViewBindings.findChildViewById(rootView, id);
      if (btnWalletV2Withdrawal == null) {
        break missingId;
      }

      id = R.id.iv_wallet_v2_withdrawal_wave;
      AppCompatImageView ivWalletV2WithdrawalWave = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletV2WithdrawalWave == null) {
        break missingId;
      }

      id = R.id.iv_wallet_v2_withdrawal_hand;
      AppCompatImageView ivWalletV2WithdrawalHand = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletV2WithdrawalHand == null) {
        break missingId;
      }

      id = R.id.layer_wallet_v2_withdraw_rule;
      AppCompatTextView layerWalletV2WithdrawRule = ViewBindings.findChildViewById(rootView, id);
      if (layerWalletV2WithdrawRule == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for the cast to succeed. Arguments must follow the
      // constructor's parameter order, since many share AppCompatTextView or AppCompatImageView
      // and a swap would still compile.
      return new FragmentWalletBinding((ConstraintLayout) rootView, ivWalletV2Close, tvWalletV2Cash, progressWalletV2BottomInfo, tvWalletV2BottomInfoProgress, tvWalletV2BottomInfoHint, rvWalletV2, btnWalletV25Reward, ivWalletV2GuideHint, btnWalletV2Withdrawal, ivWalletV2WithdrawalWave, ivWalletV2WithdrawalHand, layerWalletV2WithdrawRule);
    }
    // Reached only through a break, so id is the missing child's id. getResourceName gives its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("","").concat(missingId));
  }
}
