/*
 * Binds the wallet item layout, holding its ConstraintLayout root and two text views. inflate
 * creates the tree and bind checks both children in order before building the binding, throwing a
 * NullPointerException that names the first id not found.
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

public final class DialogWalletItemBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView tvWalletItemDialogCash;

  @NonNull
  public final AppCompatTextView btnWalletItemDialogSelect;

  @NonNull
  private final ConstraintLayout rootView;

  private DialogWalletItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvWalletItemDialogCash,
      @NonNull AppCompatTextView btnWalletItemDialogSelect) {
    this.rootView = rootView;
    this.tvWalletItemDialogCash = tvWalletItemDialogCash;
    this.btnWalletItemDialogSelect = btnWalletItemDialogSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalletItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand if requested, so bind always gets the
    // item's own root. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_wallet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. On a break it still holds the id that failed, which the
    // exception message uses.
    missingId: {
      id = R.id.tv_wallet_item_dialog_cash;
      AppCompatTextView tvWalletItemDialogCash = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletItemDialogCash == null) {
        break missingId;
      }

      id = R.id.btn_wallet_item_dialog_select;
      AppCompatTextView btnWalletItemDialogSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnWalletItemDialogSelect == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new DialogWalletItemBinding((ConstraintLayout) rootView, tvWalletItemDialogCash, btnWalletItemDialogSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix followed by the full resource name of the missing id.
    throw new NullPointerException(StringDecoder.decrypt("","").concat(missingId));
  }
}
