/*
 * Binds the item_wallet_v2 layout, a ConstraintLayout root with one AppCompatTextView for the cash
 * amount, to a typed field. The inflate overloads inflate without attaching, attach by hand when
 * asked, and pass the root to bind, which is also the entry point for an existing view. bind finds
 * the text view by id and is the only caller of the private constructor.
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

public final class ItemWalletV2Binding implements ViewBinding {
  @NonNull
  public final AppCompatTextView tvWalletV2ItemCash;

  @NonNull
  private final ConstraintLayout rootView;

  private ItemWalletV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvWalletV2ItemCash) {
    this.rootView = rootView;
    this.tvWalletV2ItemCash = tvWalletV2ItemCash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wallet_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The XML id tv_wallet_v2_item_cash backs the camel-case field; if the view is missing, the
      // break carries this id to the error below.
      id = R.id.tv_wallet_v2_item_cash;
      AppCompatTextView tvWalletV2ItemCash = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletV2ItemCash == null) {
        break missingId;
      }

      // The view given to bind must be a ConstraintLayout, as the layout's root is.
      return new ItemWalletV2Binding((ConstraintLayout) rootView, tvWalletV2ItemCash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("","").concat(missingId));
  }
}
