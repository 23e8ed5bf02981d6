/*
 * Binds the resident notification layout: a LinearLayout root with a close ImageView and a
 * withdraw TextView. inflate builds the tree from R.layout.layout_resident_notification and calls
 * bind. bind resolves the close image first and the withdraw text second, and returns a binding
 * only when both exist. The ids here match the field names exactly.
 */
package com.b.w.mobile.ui.core.databinding;

import strings.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;

public final class LayoutResidentNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivResidentNotificationClose;

  @NonNull
  public final TextView tvResidentNotificationWithdraw;

  private LayoutResidentNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivResidentNotificationClose,
      @NonNull TextView tvResidentNotificationWithdraw) {
    this.rootView = rootView;
    this.ivResidentNotificationClose = ivResidentNotificationClose;
    this.tvResidentNotificationWithdraw = tvResidentNotificationWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResidentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResidentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attachment happens in the next step and
    // throws if parent is null.
    View root = inflater.inflate(R.layout.layout_resident_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResidentNotificationBinding bind(@NonNull View rootView) {
    // Breaking out of this block reports the id of the missing view below.
    int id;
    missingId: {
      // The close image is checked first, so a layout missing both views reports
      // R.id.ivResidentNotificationClose.
      id = R.id.ivResidentNotificationClose;
      ImageView ivResidentNotificationClose = ViewBindings.findChildViewById(rootView, id);
      if (ivResidentNotificationClose == null) {
        break missingId;
      }

      id = R.id.tvResidentNotificationWithdraw;
      TextView tvResidentNotificationWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvResidentNotificationWithdraw == null) {
        break missingId;
      }

      // This cast succeeds only if the root is a LinearLayout.
      return new LayoutResidentNotificationBinding((LinearLayout) rootView,
          ivResidentNotificationClose, tvResidentNotificationWithdraw);
    }
    // Builds the message by appending the missing view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("",
                    "").concat(missingId));
  }
}
