/*
 * Binds the dialog_common_pre_reward layout: a FrameLayout root and the single TextView
 * tvCommonPreRewardDialogRewardNum. inflate creates the tree and passes it to bind, which finds
 * the TextView by id and wraps both, or throws when it is missing.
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

public final class DialogCommonPreRewardBinding implements ViewBinding {
  @NonNull
  public final TextView tvCommonPreRewardDialogRewardNum;

  @NonNull
  private final FrameLayout rootView;

  private DialogCommonPreRewardBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCommonPreRewardDialogRewardNum) {
    this.rootView = rootView;
    this.tvCommonPreRewardDialogRewardNum = tvCommonPreRewardDialogRewardNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonPreRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonPreRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets it shape the root's layout params. addView then
    // attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_common_pre_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonPreRewardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.tvCommonPreRewardDialogRewardNum;
      // findChildViewById checks only the root's descendants and returns null if the id is absent
      // there, which sends control to the throw.
      TextView tvCommonPreRewardDialogRewardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonPreRewardDialogRewardNum == null) {
        break missingId;
      }

      return new DialogCommonPreRewardBinding((FrameLayout) rootView, tvCommonPreRewardDialogRewardNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message ends in the resource name of the missing id.
    throw new NullPointerException(StringDecoder.decrypt("","").concat(missingId));
  }
}
