/*
 * Gives typed access to the five TextViews of the dialog_tip layout, whose root must be a
 * FrameLayout. The inflate overloads inflate the layout and delegate to bind. bind looks up close,
 * tipTitle, tipMessage, confirmAction and cancelAction in that order and stops at the first one
 * that is absent.
 */
package com.b.w.mobile.ui.core.databinding;

import strings.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;

public final class DialogTipBinding implements ViewBinding {
  @NonNull
  public final TextView close;

  @NonNull
  public final TextView tipTitle;

  @NonNull
  public final TextView tipMessage;

  @NonNull
  public final TextView confirmAction;

  @NonNull
  public final TextView cancelAction;

  @NonNull
  private final FrameLayout rootView;

  /**
   * All five child parameters are TextViews, so any reordering at the call site compiles. Argument
   * order must match the field each one fills.
   */
  private DialogTipBinding(@NonNull FrameLayout rootView, @NonNull TextView close, @NonNull TextView tipTitle, @NonNull TextView tipMessage, @NonNull TextView confirmAction, @NonNull TextView cancelAction) {
    this.rootView = rootView;
    this.close = close;
    this.tipTitle = tipTitle;
    this.tipMessage = tipMessage;
    this.confirmAction = confirmAction;
    this.cancelAction = cancelAction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and addView does the attaching instead, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A break from any lookup skips the constructor and goes to the throw, with id still holding
    // the failed lookup.
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.tipTitle;
      TextView tipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipTitle == null) {
        break missingId;
      }

      id = R.id.tipMessage;
      TextView tipMessage = ViewBindings.findChildViewById(rootView, id);
      if (tipMessage == null) {
        break missingId;
      }

      // Example: if confirmAction is absent, the first three lookups have succeeded, id is
      // R.id.confirmAction, and cancelAction is never looked up.
      id = R.id.confirmAction;
      TextView confirmAction = ViewBindings.findChildViewById(rootView, id);
      if (confirmAction == null) {
        break missingId;
      }

      id = R.id.cancelAction;
      TextView cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. A root that is not a FrameLayout fails at
      // this cast.
      return new DialogTipBinding((FrameLayout) rootView, close, tipTitle, tipMessage, confirmAction, cancelAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text is the StringDecoder.decrypt result followed by the missing view's
    // resource name.
    throw new NullPointerException(StringDecoder.decrypt("","").concat(missingId));
  }
}
