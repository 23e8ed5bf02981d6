/*
 * Binds the dialog_cash_out layout to five typed views under a FrameLayout root: four TextViews
 * and a ProgressBar. inflate builds the tree and hands it to bind, which looks the views up by id
 * in field order. bind either returns a binding holding all five or throws naming the first view
 * that is absent.
 */
package com.b.w.mobile.ui.core.databinding;

import strings.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;

public final class DialogCashOutBinding implements ViewBinding {
  @NonNull
  public final TextView coClose;

  @NonNull
  public final TextView coCashAmount;

  @NonNull
  public final ProgressBar coProgress;

  @NonNull
  public final TextView coProText;

  @NonNull
  public final TextView coBtnSpeed;

  @NonNull
  private final FrameLayout rootView;

  /**
   * Private, so bind is the only way a binding is made, after each view has been found.
   */
  private DialogCashOutBinding(@NonNull FrameLayout rootView, @NonNull TextView coClose, @NonNull TextView coCashAmount, @NonNull ProgressBar coProgress, @NonNull TextView coProText, @NonNull TextView coBtnSpeed) {
    this.rootView = rootView;
    this.coClose = coClose;
    this.coCashAmount = coCashAmount;
    this.coProgress = coProgress;
    this.coProText = coProText;
    this.coBtnSpeed = coBtnSpeed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCashOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCashOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params matched to the
    // parent. addView attaches it only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cash_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCashOutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.coClose;
      TextView coClose = ViewBindings.findChildViewById(rootView, id);
      if (coClose == null) {
        break missingId;
      }

      id = R.id.coCashAmount;
      TextView coCashAmount = ViewBindings.findChildViewById(rootView, id);
      if (coCashAmount == null) {
        break missingId;
      }

      // The lookup's generic return takes the ProgressBar type from this assignment, so a
      // different widget under this id fails with ClassCastException.
      id = R.id.coProgress;
      ProgressBar coProgress = ViewBindings.findChildViewById(rootView, id);
      if (coProgress == null) {
        break missingId;
      }

      id = R.id.coProText;
      TextView coProText = ViewBindings.findChildViewById(rootView, id);
      if (coProText == null) {
        break missingId;
      }

      id = R.id.coBtnSpeed;
      TextView coBtnSpeed = ViewBindings.findChildViewById(rootView, id);
      if (coBtnSpeed == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new DialogCashOutBinding((FrameLayout) rootView, coClose, coCashAmount, coProgress, coProText, coBtnSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through break, with id set to the missing view's id.
    throw new NullPointerException(StringDecoder.decrypt("","").concat(missingId));
  }
}
