/*
 * Gives typed access to the views of the dialog_common_reward layout. Both inflate overloads end
 * in bind. bind looks up six child views by id under the root and passes them, with the root cast
 * to FrameLayout, to the private constructor. bind can also wrap a root that was inflated
 * elsewhere. A binding is built only when every lookup succeeds, so callers never receive one with
 * an unset field.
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

public final class DialogCommonRewardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout layerCommonRewardDialog;

  @NonNull
  public final TextView ivCommonRewardDialogClose;

  @NonNull
  public final ImageView ivCommonRewardLight;

  @NonNull
  public final TextView tvCommonRewardNum;

  @NonNull
  public final TextView btnCommonReward;

  @NonNull
  public final FrameLayout flRpRewardExpressRoot;

  /**
   * Private and reached only through getRoot. It is the same view object that bind received, and
   * the child fields all sit somewhere beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  private DialogCommonRewardBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layerCommonRewardDialog, @NonNull TextView ivCommonRewardDialogClose, @NonNull ImageView ivCommonRewardLight, @NonNull TextView tvCommonRewardNum, @NonNull TextView btnCommonReward, @NonNull FrameLayout flRpRewardExpressRoot) {
    this.rootView = rootView;
    this.layerCommonRewardDialog = layerCommonRewardDialog;
    this.ivCommonRewardDialogClose = ivCommonRewardDialogClose;
    this.ivCommonRewardLight = ivCommonRewardLight;
    this.tvCommonRewardNum = tvCommonRewardNum;
    this.btnCommonReward = btnCommonReward;
    this.flRpRewardExpressRoot = flRpRewardExpressRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller has to place getRoot() in a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, but passing parent still lets the inflater build the
    // root's layout params from it, and the addView below does the attaching. If attachToParent is
    // true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.dialog_common_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonRewardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.layerCommonRewardDialog;
      // findChildViewById returns null when rootView is not a ViewGroup and otherwise searches
      // only the views below it, so an id placed on the root itself would not be found.
      LinearLayout layerCommonRewardDialog = ViewBindings.findChildViewById(rootView, id);
      if (layerCommonRewardDialog == null) {
        break missingId;
      }

      id = R.id.ivCommonRewardDialogClose;
      // The generic result is cast to TextView; if the layout holds a view of another class under
      // this id, the assignment throws ClassCastException before the null check runs.
      TextView ivCommonRewardDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonRewardDialogClose == null) {
        break missingId;
      }

      id = R.id.ivCommonRewardLight;
      ImageView ivCommonRewardLight = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonRewardLight == null) {
        break missingId;
      }

      id = R.id.tvCommonRewardNum;
      TextView tvCommonRewardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonRewardNum == null) {
        break missingId;
      }

      id = R.id.btnCommonReward;
      TextView btnCommonReward = ViewBindings.findChildViewById(rootView, id);
      if (btnCommonReward == null) {
        break missingId;
      }

      id = R.id.flRpRewardExpressRoot;
      FrameLayout flRpRewardExpressRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRpRewardExpressRoot == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast assumes the layout's root is a
      // FrameLayout, so a root of any other class fails here.
      return new DialogCommonRewardBinding((FrameLayout) rootView, layerCommonRewardDialog, ivCommonRewardDialogClose, ivCommonRewardLight, tvCommonRewardNum, btnCommonReward, flRpRewardExpressRoot);
    }
    // id still holds the last id tried, which is the missing one. Example: the first two lookups
    // succeed and ivCommonRewardLight is absent, so id is R.id.ivCommonRewardLight and the name is
    // in package:type/entry form, ending id/ivCommonRewardLight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("","").concat(missingId));
  }
}
