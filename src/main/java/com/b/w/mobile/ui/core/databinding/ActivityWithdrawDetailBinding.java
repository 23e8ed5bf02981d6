/*
 * Binds the activity_withdraw_detail layout: a ConstraintLayout root and one AppCompatTextView,
 * ivWithdrawDetailBack, found by id. inflate creates the view tree and hands it to bind, which
 * either returns a binding or throws naming the absent view.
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

public final class ActivityWithdrawDetailBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView ivWithdrawDetailBack;

  @NonNull
  private final ConstraintLayout rootView;

  private ActivityWithdrawDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ivWithdrawDetailBack) {
    this.rootView = rootView;
    this.ivWithdrawDetailBack = ivWithdrawDetailBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent to build params from, the layout_ attributes on the root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_withdraw_detail, parent, false);
    // addView runs only here, so a null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_withdraw_detail_back;
      AppCompatTextView ivWithdrawDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (ivWithdrawDetailBack == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException.
      return new ActivityWithdrawDetailBinding((ConstraintLayout) rootView, ivWithdrawDetailBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the lookup that failed, so its resource name ends the message.
    throw new NullPointerException(StringDecoder.decrypt("","").concat(missingId));
  }
}
