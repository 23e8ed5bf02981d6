/*
 * Binds the item_wallet_withdraw layout, a ConstraintLayout root with one AppCompatTextView for a
 * coin amount, to a typed field. Every path ends in bind. Both inflate overloads inflate without
 * attaching and add the root to the parent when asked. bind then looks the text view up by id and
 * either builds the binding or throws, naming the absent view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;

public final class ItemWalletWithdrawBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView tvWalletItemCoin;

  @NonNull
  private final ConstraintLayout rootView;

  private ItemWalletWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvWalletItemCoin) {
    this.rootView = rootView;
    this.tvWalletItemCoin = tvWalletItemCoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand keeps the returned view the layout root; when attachToParent is true, the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_wallet_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletWithdrawBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_wallet_item_coin;
      AppCompatTextView tvWalletItemCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletItemCoin == null) {
        break missingId;
      }

      // bind must be given a ConstraintLayout, the layout's root.
      return new ItemWalletWithdrawBinding((ConstraintLayout) rootView, tvWalletItemCoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("","").concat(missingId));
  }
}
