/*
 * Gives typed access to the four children of the dialog_sig_bonus layout and its ConstraintLayout
 * root. inflate builds the tree and passes it to bind, and callers with an existing tree call bind
 * directly. bind looks up the children in order and throws at the first one it cannot find, so a
 * returned instance holds all four.
 */
package com.b.w.mobile.ui.core.databinding;

import strings.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;

public final class DialogSigBonusBinding implements ViewBinding {
  @NonNull
  public final ImageView bgRp;

  @NonNull
  public final ImageView bgRpLight;

  /**
   * The only text child; the other three children are plain ImageViews.
   */
  @NonNull
  public final TextView bonusAmount;

  @NonNull
  public final ImageView titleRpGet;

  @NonNull
  private final ConstraintLayout rootView;

  private DialogSigBonusBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgRp,
      @NonNull ImageView bgRpLight, @NonNull TextView bonusAmount,
      @NonNull ImageView titleRpGet) {
    this.rootView = rootView;
    this.bgRp = bgRp;
    this.bgRpLight = bgRpLight;
    this.bonusAmount = bonusAmount;
    this.titleRpGet = titleRpGet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSigBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSigBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root rather than parent; parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_sig_bonus, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSigBonusBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each null lookup breaks to the throw below, skipping construction. For example, if
    // bonusAmount is absent, two lookups pass, the third breaks, and its id is reported.
    missingId: {
      id = R.id.bgRp;
      ImageView bgRp = ViewBindings.findChildViewById(rootView, id);
      if (bgRp == null) {
        break missingId;
      }

      id = R.id.bgRpLight;
      ImageView bgRpLight = ViewBindings.findChildViewById(rootView, id);
      if (bgRpLight == null) {
        break missingId;
      }

      id = R.id.bonusAmount;
      TextView bonusAmount = ViewBindings.findChildViewById(rootView, id);
      if (bonusAmount == null) {
        break missingId;
      }

      id = R.id.titleRpGet;
      ImageView titleRpGet = ViewBindings.findChildViewById(rootView, id);
      if (titleRpGet == null) {
        break missingId;
      }

      // Fails with ClassCastException when the root is not a ConstraintLayout.
      return new DialogSigBonusBinding((ConstraintLayout) rootView, bgRp, bgRpLight, bonusAmount,
          titleRpGet);
    }
    // Reached only through a break; id names the first missing child in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the StringDecoder.decrypt result followed by that resource name.
    throw new NullPointerException(StringDecoder.decrypt("","").concat(missingId));
  }
}
