/*
 * Gives typed access to the four children of the dialog_sig_progress layout and its
 * ConstraintLayout root. inflate builds the tree and passes it to bind, and bind alone wraps a
 * tree the caller already holds. bind looks up each child in order and throws at the first one it
 * cannot find, so a returned instance holds them all.
 */
package com.b.w.mobile.ui.core.databinding;

import strings.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;

public final class DialogSigProgressBinding implements ViewBinding {
  @NonNull
  public final ImageView btnKnow;

  /**
   * A ConstraintLayout found by id inside the layout, distinct from the root ConstraintLayout
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout centerContent;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView sigProBg;

  @NonNull
  private final ConstraintLayout rootView;

  private DialogSigProgressBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnKnow,
      @NonNull ConstraintLayout centerContent, @NonNull ImageView icClose,
      @NonNull ImageView sigProBg) {
    this.rootView = rootView;
    this.btnKnow = btnKnow;
    this.centerContent = centerContent;
    this.icClose = icClose;
    this.sigProBg = sigProBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSigProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSigProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's root instead of parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.dialog_sig_progress, parent, false);
    // A true flag with a null parent fails here, because parent is dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSigProgressBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A failed lookup breaks out of this block to the throw, with id naming the absent view. For
    // example, if icClose is missing, the third lookup breaks and its name is reported.
    missingId: {
      id = R.id.btnKnow;
      ImageView btnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnKnow == null) {
        break missingId;
      }

      id = R.id.centerContent;
      ConstraintLayout centerContent = ViewBindings.findChildViewById(rootView, id);
      if (centerContent == null) {
        break missingId;
      }

      id = R.id.icClose;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.sigProBg;
      ImageView sigProBg = ViewBindings.findChildViewById(rootView, id);
      if (sigProBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here.
      return new DialogSigProgressBinding((ConstraintLayout) rootView, btnKnow, centerContent,
          icClose, sigProBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the StringDecoder.decrypt result followed by the resource name of the missing
    // view.
    throw new NullPointerException(StringDecoder.decrypt("","").concat(missingId));
  }
}
