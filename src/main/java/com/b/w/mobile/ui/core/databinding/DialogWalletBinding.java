/*
 * Binds the wallet dialog layout by keeping final references to its seven child views and its
 * ConstraintLayout root, so callers reach each view without repeated lookups. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up every child by id in a
 * fixed order and calls the private constructor only once all seven are found. If a child is
 * missing, bind throws a NullPointerException that names that view's resource, and no partial
 * binding is created.
 */
package com.b.w.mobile.ui.core.databinding;

import strings.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;

public final class DialogWalletBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView icWalletClose;

  @NonNull
  public final AppCompatTextView tvWalletBalance;

  @NonNull
  public final AppCompatTextView tvWalletBalanceCash;

  @NonNull
  public final AppCompatTextView ivWalletWithdrawal;

  @NonNull
  public final RecyclerView rvWalletWithdrawList;

  @NonNull
  public final AppCompatTextView ivWithdrawExplain;

  @NonNull
  public final AppCompatTextView ivWithdrawDetail;

  /**
   * Kept private and exposed through getRoot, which returns the ConstraintLayout type so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private DialogWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView icWalletClose,
      @NonNull AppCompatTextView tvWalletBalance,
      @NonNull AppCompatTextView tvWalletBalanceCash,
      @NonNull AppCompatTextView ivWalletWithdrawal,
      @NonNull RecyclerView rvWalletWithdrawList,
      @NonNull AppCompatTextView ivWithdrawExplain,
      @NonNull AppCompatTextView ivWithdrawDetail) {
    this.rootView = rootView;
    this.icWalletClose = icWalletClose;
    this.tvWalletBalance = tvWalletBalance;
    this.tvWalletBalanceCash = tvWalletBalanceCash;
    this.ivWalletWithdrawal = ivWalletWithdrawal;
    this.rvWalletWithdrawList = rvWalletWithdrawList;
    this.ivWithdrawExplain = ivWithdrawExplain;
    this.ivWithdrawDetail = ivWithdrawDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, and attaching is done by hand below. A
    // non-null parent still supplies layout params, and bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.dialog_wallet, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return. id keeps the last
    // id tried, so the code after the block knows which view was missing. For example, if
    // tv_wallet_balance is absent, the close view is found, id is set to R.id.tv_wallet_balance,
    // the break runs, and the exception names that resource.
    missingId: {
      id = R.id.ic_wallet_close;
      AppCompatTextView icWalletClose = ViewBindings.findChildViewById(rootView, id);
      if (icWalletClose == null) {
        break missingId;
      }

      id = R.id.tv_wallet_balance;
      AppCompatTextView tvWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      id = R.id.tv_wallet_balance_cash;
      AppCompatTextView tvWalletBalanceCash = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalanceCash == null) {
        break missingId;
      }

      id = R.id.iv_wallet_withdrawal;
      AppCompatTextView ivWalletWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletWithdrawal == null) {
        break missingId;
      }

      id = R.id.rv_wallet_withdraw_list;
      RecyclerView rvWalletWithdrawList = ViewBindings.findChildViewById(rootView, id);
      if (rvWalletWithdrawList == null) {
        break missingId;
      }

      id = R.id.iv_withdraw_explain;
      AppCompatTextView ivWithdrawExplain = ViewBindings.findChildViewById(rootView, id);
      if (ivWithdrawExplain == null) {
        break missingId;
      }

      id = R.id.iv_withdraw_detail;
      AppCompatTextView ivWithdrawDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivWithdrawDetail == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout. Any other root type fails here
      // with a ClassCastException.
      return new DialogWalletBinding((ConstraintLayout) rootView, icWalletClose, tvWalletBalance, tvWalletBalanceCash, ivWalletWithdrawal, rvWalletWithdrawList, ivWithdrawExplain, ivWithdrawDetail);
    }
    // getResourceName turns the integer id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("","").concat(missingId));
  }
}
