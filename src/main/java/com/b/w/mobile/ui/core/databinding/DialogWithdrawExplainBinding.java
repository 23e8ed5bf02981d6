/*
 * Binds the withdraw explain dialog layout, holding its ConstraintLayout root and one
 * AppCompatTextView. inflate produces the tree, and bind looks up the child and either wraps both
 * views or throws a NullPointerException that names the missing id's resource.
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

public final class DialogWithdrawExplainBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView ivWithdrawExplainClose;

  @NonNull
  private final ConstraintLayout rootView;

  private DialogWithdrawExplainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ivWithdrawExplainClose) {
    this.rootView = rootView;
    this.ivWithdrawExplainClose = ivWithdrawExplainClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so bind always gets the layout's own root. A true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_withdraw_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawExplainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_withdraw_explain_close;
      AppCompatTextView ivWithdrawExplainClose = ViewBindings.findChildViewById(rootView, id);
      if (ivWithdrawExplainClose == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, the type getRoot exposes.
      return new DialogWithdrawExplainBinding((ConstraintLayout) rootView, ivWithdrawExplainClose);
    }
    // Only reachable through the break above. The resource name of the close view's id becomes the
    // end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("","").concat(missingId));
  }
}
