/*
 * Binds the dialog_common_permission layout: a FrameLayout root with three TextViews, icClose,
 * permContent and gotoGrant. inflate builds the tree and calls bind, which looks the three up by
 * id in that order. bind returns a binding only when all three are present and throws otherwise.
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

public final class DialogCommonPermissionBinding implements ViewBinding {
  @NonNull
  public final TextView icClose;

  @NonNull
  public final TextView permContent;

  @NonNull
  public final TextView gotoGrant;

  @NonNull
  private final FrameLayout rootView;

  /**
   * Only bind calls this constructor, once all three lookups have succeeded.
   */
  private DialogCommonPermissionBinding(@NonNull FrameLayout rootView, @NonNull TextView icClose, @NonNull TextView permContent, @NonNull TextView gotoGrant) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.permContent = permContent;
    this.gotoGrant = gotoGrant;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. Attachment waits for addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_common_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonPermissionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.icClose;
      TextView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.permContent;
      TextView permContent = ViewBindings.findChildViewById(rootView, id);
      if (permContent == null) {
        break missingId;
      }

      // If permContent and gotoGrant were both absent, the break at permContent means gotoGrant is
      // never looked up and the error names permContent.
      id = R.id.gotoGrant;
      TextView gotoGrant = ViewBindings.findChildViewById(rootView, id);
      if (gotoGrant == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new DialogCommonPermissionBinding((FrameLayout) rootView, icClose, permContent, gotoGrant);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name of the missing id ends the message.
    throw new NullPointerException(StringDecoder.decrypt("","").concat(missingId));
  }
}
