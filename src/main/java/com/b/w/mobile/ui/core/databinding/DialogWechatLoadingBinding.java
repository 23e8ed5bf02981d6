/*
 * Binds the loading dialog layout, keeping its FrameLayout root and the single ImageView found
 * under it. inflate builds the tree and bind looks up that one child, throwing a
 * NullPointerException naming its id if it is absent.
 */
package com.b.w.mobile.ui.core.databinding;

import strings.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.b.w.mobile.ui.core.R;

public final class DialogWechatLoadingBinding implements ViewBinding {
  @NonNull
  public final ImageView ivWechatLoadingHint;

  @NonNull
  private final FrameLayout rootView;

  private DialogWechatLoadingBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivWechatLoadingHint) {
    this.rootView = rootView;
    this.ivWechatLoadingHint = ivWechatLoadingHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWechatLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWechatLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root. Attaching happens only when requested,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_wechat_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWechatLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivWechatLoadingHint;
      ImageView ivWechatLoadingHint = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatLoadingHint == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new DialogWechatLoadingBinding((FrameLayout) rootView, ivWechatLoadingHint);
    }
    // Resolves the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("","").concat(missingId));
  }
}
