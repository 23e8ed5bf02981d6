/*
 * Gives typed access to the views of the dialog_double_reward layout. The two inflate overloads
 * inflate the layout and hand the root to bind. bind finds eight child views by id in a fixed
 * order and builds the binding only when all of them exist. The root must be a FrameLayout, and
 * each view's class in the layout must match the field type, because bind casts every lookup
 * result. Callers read the public final fields, and getRoot returns the same root that was
 * inflated or passed in.
 */
package com.b.w.mobile.ui.core.databinding;

import strings.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;

public final class DialogDoubleRewardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout layerDoubleRewardDialog;

  @NonNull
  public final TextView ivDoubleRewardDialogClose;

  @NonNull
  public final TextView tvDoubleRewardNum;

  @NonNull
  public final ImageView ivDoubleRewardHint;

  @NonNull
  public final ImageView btnDoubleReward;

  @NonNull
  public final ImageView ivDoubleRewardHand;

  @NonNull
  public final ImageView ivDoubleRewardWave;

  @NonNull
  public final FrameLayout flDoubleRewardExpressRoot;

  @NonNull
  private final FrameLayout rootView;

  /**
   * Only bind calls this, so every field is non-null in any binding that exists. Four ImageView
   * parameters sit next to each other, so swapping two of them in a call would still compile and
   * would attach a view to the wrong field.
   */
  private DialogDoubleRewardBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layerDoubleRewardDialog, @NonNull TextView ivDoubleRewardDialogClose, @NonNull TextView tvDoubleRewardNum, @NonNull ImageView ivDoubleRewardHint, @NonNull ImageView btnDoubleReward, @NonNull ImageView ivDoubleRewardHand, @NonNull ImageView ivDoubleRewardWave, @NonNull FrameLayout flDoubleRewardExpressRoot) {
    this.rootView = rootView;
    this.layerDoubleRewardDialog = layerDoubleRewardDialog;
    this.ivDoubleRewardDialogClose = ivDoubleRewardDialogClose;
    this.tvDoubleRewardNum = tvDoubleRewardNum;
    this.ivDoubleRewardHint = ivDoubleRewardHint;
    this.btnDoubleReward = btnDoubleReward;
    this.ivDoubleRewardHand = ivDoubleRewardHand;
    this.ivDoubleRewardWave = ivDoubleRewardWave;
    this.flDoubleRewardExpressRoot = flDoubleRewardExpressRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDoubleRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching. The returned root has
    // no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoubleRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the root returned is the inflated layout itself and
    // can go straight to bind. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_double_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoubleRewardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labeled block lets any failed lookup skip the constructor call and fall through to the
    // throw below. id is declared outside the block, so it remains readable there.
    missingId: {
      id = R.id.layerDoubleRewardDialog;
      LinearLayout layerDoubleRewardDialog = ViewBindings.findChildViewById(rootView, id);
      if (layerDoubleRewardDialog == null) {
        break missingId;
      }

      id = R.id.ivDoubleRewardDialogClose;
      TextView ivDoubleRewardDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDoubleRewardDialogClose == null) {
        break missingId;
      }

      id = R.id.tvDoubleRewardNum;
      TextView tvDoubleRewardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubleRewardNum == null) {
        break missingId;
      }

      id = R.id.ivDoubleRewardHint;
      ImageView ivDoubleRewardHint = ViewBindings.findChildViewById(rootView, id);
      if (ivDoubleRewardHint == null) {
        break missingId;
      }

      id = R.id.btnDoubleReward;
      // Held as an ImageView, so the layout must declare this id on an ImageView or a subclass, or
      // the cast inside the lookup fails.
      ImageView btnDoubleReward = ViewBindings.findChildViewById(rootView, id);
      if (btnDoubleReward == null) {
        break missingId;
      }

      id = R.id.ivDoubleRewardHand;
      // Example: if the first five views exist and ivDoubleRewardHand does not, the break happens
      // here with id equal to R.id.ivDoubleRewardHand. The wave and express-root lookups never
      // run, so a second missing view would go unreported.
      ImageView ivDoubleRewardHand = ViewBindings.findChildViewById(rootView, id);
      if (ivDoubleRewardHand == null) {
        break missingId;
      }

      id = R.id.ivDoubleRewardWave;
      ImageView ivDoubleRewardWave = ViewBindings.findChildViewById(rootView, id);
      if (ivDoubleRewardWave == null) {
        break missingId;
      }

      id = R.id.flDoubleRewardExpressRoot;
      FrameLayout flDoubleRewardExpressRoot = ViewBindings.findChildViewById(rootView, id);
      if (flDoubleRewardExpressRoot == null) {
        break missingId;
      }

      return new DialogDoubleRewardBinding((FrameLayout) rootView, layerDoubleRewardDialog, ivDoubleRewardDialogClose, tvDoubleRewardNum, ivDoubleRewardHint, btnDoubleReward, ivDoubleRewardHand, ivDoubleRewardWave, flDoubleRewardExpressRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The text from StringDecoder.decrypt is joined with the missing view's resource name. The
    // failure surfaces as a NullPointerException rather than a null return.
    throw new NullPointerException(StringDecoder.decrypt("","").concat(missingId));
  }
}
