/*
 * Binds the withdraw confirm dialog layout, keeping its ConstraintLayout root and one
 * AppCompatTextView. inflate creates the view tree and bind resolves that one child. If it is not
 * found, bind throws a NullPointerException carrying the id's resource name instead of returning a
 * binding.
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

public final class DialogWithdrawConfirmBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView btnWithdrawConfirm;

  @NonNull
  private final ConstraintLayout rootView;

  private DialogWithdrawConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnWithdrawConfirm) {
    this.rootView = rootView;
    this.btnWithdrawConfirm = btnWithdrawConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to inflate, so the returned view is the layout root. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_withdraw_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_withdraw_confirm;
      AppCompatTextView btnWithdrawConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdrawConfirm == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws a ClassCastException.
      return new DialogWithdrawConfirmBinding((ConstraintLayout) rootView, btnWithdrawConfirm);
    }
    // Reached only after the lookup fails; id still holds the confirm button's id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("","").concat(missingId));
  }
}
