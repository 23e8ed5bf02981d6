/*
 * Gives typed access to the two child TextViews of the dialog_go_settings layout, whose root must
 * be a FrameLayout. The inflate overloads inflate the layout and call bind. bind looks up icClose
 * and then gotoGrant, and throws at the first one that is absent.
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

public final class DialogGoSettingsBinding implements ViewBinding {
  @NonNull
  public final TextView icClose;

  @NonNull
  public final TextView gotoGrant;

  @NonNull
  private final FrameLayout rootView;

  /**
   * Both child parameters are TextViews, so swapping them at the call site would compile and
   * silently exchange the two fields.
   */
  private DialogGoSettingsBinding(@NonNull FrameLayout rootView, @NonNull TextView icClose, @NonNull TextView gotoGrant) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.gotoGrant = gotoGrant;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater. A true attachToParent
    // therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_go_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoSettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.icClose;
      TextView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.gotoGrant;
      TextView gotoGrant = ViewBindings.findChildViewById(rootView, id);
      if (gotoGrant == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both lookups succeed. A layout whose root is of
      // another class fails here.
      return new DialogGoSettingsBinding((FrameLayout) rootView, icClose, gotoGrant);
    }
    // Example: if icClose is found and gotoGrant is not, id is R.id.gotoGrant at this point, and
    // the exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("","").concat(missingId));
  }
}
