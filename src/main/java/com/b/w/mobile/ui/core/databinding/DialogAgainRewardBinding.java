/*
 * Binds the dialog_again_reward layout to seven typed child views under a FrameLayout root: a
 * LinearLayout panel, three TextViews, two ImageViews and a FrameLayout container. inflate creates
 * the tree and passes it to bind, which looks each view up by id in a fixed order and either
 * builds the binding from all seven or throws. The fields are final and set once in the private
 * constructor, so a binding always refers to the views of the tree it was bound to.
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

public final class DialogAgainRewardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout layerAgainRewardDialog;

  @NonNull
  public final TextView ivAgainRewardDialogClose;

  @NonNull
  public final TextView tvAgainRewardNum;

  @NonNull
  public final TextView btnAgainReward;

  @NonNull
  public final ImageView ivDoubleRewardHand;

  @NonNull
  public final ImageView ivDoubleRewardWave;

  @NonNull
  public final FrameLayout flAgainRewardExpressRoot;

  @NonNull
  private final FrameLayout rootView;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the arguments is null.
   */
  private DialogAgainRewardBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layerAgainRewardDialog, @NonNull TextView ivAgainRewardDialogClose, @NonNull TextView tvAgainRewardNum, @NonNull TextView btnAgainReward, @NonNull ImageView ivDoubleRewardHand, @NonNull ImageView ivDoubleRewardWave, @NonNull FrameLayout flAgainRewardExpressRoot) {
    this.rootView = rootView;
    this.layerAgainRewardDialog = layerAgainRewardDialog;
    this.ivAgainRewardDialogClose = ivAgainRewardDialogClose;
    this.tvAgainRewardNum = tvAgainRewardNum;
    this.btnAgainReward = btnAgainReward;
    this.ivDoubleRewardHand = ivDoubleRewardHand;
    this.ivDoubleRewardWave = ivDoubleRewardWave;
    this.flAgainRewardExpressRoot = flAgainRewardExpressRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgainRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgainRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_again_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgainRewardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in field order, so if both layerAgainRewardDialog and btnAgainReward were
      // absent, the error would name layerAgainRewardDialog.
      id = R.id.layerAgainRewardDialog;
      // findChildViewById searches below the root, not the root itself, and returns null when the
      // id is absent, which is what each check tests.
      LinearLayout layerAgainRewardDialog = ViewBindings.findChildViewById(rootView, id);
      if (layerAgainRewardDialog == null) {
        break missingId;
      }

      id = R.id.ivAgainRewardDialogClose;
      TextView ivAgainRewardDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAgainRewardDialogClose == null) {
        break missingId;
      }

      id = R.id.tvAgainRewardNum;
      TextView tvAgainRewardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAgainRewardNum == null) {
        break missingId;
      }

      id = R.id.btnAgainReward;
      TextView btnAgainReward = ViewBindings.findChildViewById(rootView, id);
      if (btnAgainReward == null) {
        break missingId;
      }

      id = R.id.ivDoubleRewardHand;
      ImageView ivDoubleRewardHand = ViewBindings.findChildViewById(rootView, id);
      if (ivDoubleRewardHand == null) {
        break missingId;
      }

      id = R.id.ivDoubleRewardWave;
      ImageView ivDoubleRewardWave = ViewBindings.findChildViewById(rootView, id);
      if (ivDoubleRewardWave == null) {
        break missingId;
      }

      id = R.id.flAgainRewardExpressRoot;
      FrameLayout flAgainRewardExpressRoot = ViewBindings.findChildViewById(rootView, id);
      if (flAgainRewardExpressRoot == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout at the top of the layout; otherwise it throws
      // ClassCastException even though all the children were found.
      return new DialogAgainRewardBinding((FrameLayout) rootView, layerAgainRewardDialog, ivAgainRewardDialogClose, tvAgainRewardNum, btnAgainReward, ivDoubleRewardHand, ivDoubleRewardWave, flAgainRewardExpressRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through break; the thrown message ends in the name of the id last assigned.
    throw new NullPointerException(StringDecoder.decrypt("","").concat(missingId));
  }
}
