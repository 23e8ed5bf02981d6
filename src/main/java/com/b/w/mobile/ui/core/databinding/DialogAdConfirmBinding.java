/*
 * Binds the dialog_ad_confirm layout, holding its ConstraintLayout root and the AppCompatTextView
 * btnAdConfirm so callers reach the button without findViewById. Both inflate overloads finish in
 * bind, which throws if the button cannot be found.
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

public final class DialogAdConfirmBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView btnAdConfirm;

  @NonNull
  private final ConstraintLayout rootView;

  private DialogAdConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnAdConfirm) {
    this.rootView = rootView;
    this.btnAdConfirm = btnAdConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params that match that
    // parent. The root is attached by addView only on request.
    View root = inflater.inflate(R.layout.dialog_ad_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return and falls through to the throw below, with id
    // set to the view that was not found.
    missingId: {
      id = R.id.btn_ad_confirm;
      AppCompatTextView btnAdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnAdConfirm == null) {
        break missingId;
      }

      return new DialogAdConfirmBinding((ConstraintLayout) rootView, btnAdConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("","").concat(missingId));
  }
}
