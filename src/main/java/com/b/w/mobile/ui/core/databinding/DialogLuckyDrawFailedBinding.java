/*
 * Gives typed access to the dialog_lucky_draw_failed layout, including a ProgressBar and several
 * TextViews. The inflate overloads inflate the layout and call bind. bind resolves seven children
 * by id in a fixed order and builds the binding from them and the root, which is cast to
 * FrameLayout. The first absent id ends bind with a NullPointerException, so a binding that exists
 * always has all seven fields set. The classes declared in the layout must match the field types,
 * because every lookup result is cast on assignment.
 */
package com.b.w.mobile.ui.core.databinding;

import strings.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;

public final class DialogLuckyDrawFailedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout layerLuckyDrawFailed;

  @NonNull
  public final TextView ivLuckyDrawFailedClose;

  @NonNull
  public final ImageView ivLuckyDrawFailedHint;

  /**
   * Exposed as a plain ProgressBar; this binding neither sets nor reads its progress.
   */
  @NonNull
  public final ProgressBar progressLuckyDrawFailedNext;

  @NonNull
  public final TextView tvLuckyDrawFailedNextGeneralWatch;

  @NonNull
  public final TextView tvLuckyDrawFailedNextAlreadyWatch;

  @NonNull
  public final TextView btnLuckyDrawFailedContinue;

  @NonNull
  private final FrameLayout rootView;

  /**
   * The last three parameters are all TextViews, so reordering them at the call site would compile
   * and mismatch fields and views without any error.
   */
  private DialogLuckyDrawFailedBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layerLuckyDrawFailed, @NonNull TextView ivLuckyDrawFailedClose, @NonNull ImageView ivLuckyDrawFailedHint, @NonNull ProgressBar progressLuckyDrawFailedNext, @NonNull TextView tvLuckyDrawFailedNextGeneralWatch, @NonNull TextView tvLuckyDrawFailedNextAlreadyWatch, @NonNull TextView btnLuckyDrawFailedContinue) {
    this.rootView = rootView;
    this.layerLuckyDrawFailed = layerLuckyDrawFailed;
    this.ivLuckyDrawFailedClose = ivLuckyDrawFailedClose;
    this.ivLuckyDrawFailedHint = ivLuckyDrawFailedHint;
    this.progressLuckyDrawFailedNext = progressLuckyDrawFailedNext;
    this.tvLuckyDrawFailedNextGeneralWatch = tvLuckyDrawFailedNextGeneralWatch;
    this.tvLuckyDrawFailedNextAlreadyWatch = tvLuckyDrawFailedNextAlreadyWatch;
    this.btnLuckyDrawFailedContinue = btnLuckyDrawFailedContinue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyDrawFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root returns detached and
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckyDrawFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated layout root itself is returned. A true
    // attachToParent requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_lucky_draw_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyDrawFailedBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Any break out of this labeled block skips the constructor call and falls through to the
    // throw, with id still holding the lookup that failed.
    missingId: {
      id = R.id.layerLuckyDrawFailed;
      LinearLayout layerLuckyDrawFailed = ViewBindings.findChildViewById(rootView, id);
      if (layerLuckyDrawFailed == null) {
        break missingId;
      }

      id = R.id.ivLuckyDrawFailedClose;
      TextView ivLuckyDrawFailedClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyDrawFailedClose == null) {
        break missingId;
      }

      id = R.id.ivLuckyDrawFailedHint;
      ImageView ivLuckyDrawFailedHint = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyDrawFailedHint == null) {
        break missingId;
      }

      id = R.id.progressLuckyDrawFailedNext;
      // The cast to ProgressBar requires the layout to use ProgressBar or a subclass for this id.
      ProgressBar progressLuckyDrawFailedNext = ViewBindings.findChildViewById(rootView, id);
      // Example: if the first three views exist but progressLuckyDrawFailedNext does not, id is
      // R.id.progressLuckyDrawFailedNext when the break occurs. The three TextView lookups after
      // it never run.
      if (progressLuckyDrawFailedNext == null) {
        break missingId;
      }

      id = R.id.tvLuckyDrawFailedNextGeneralWatch;
      TextView tvLuckyDrawFailedNextGeneralWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyDrawFailedNextGeneralWatch == null) {
        break missingId;
      }

      id = R.id.tvLuckyDrawFailedNextAlreadyWatch;
      TextView tvLuckyDrawFailedNextAlreadyWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyDrawFailedNextAlreadyWatch == null) {
        break missingId;
      }

      id = R.id.btnLuckyDrawFailedContinue;
      TextView btnLuckyDrawFailedContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnLuckyDrawFailedContinue == null) {
        break missingId;
      }

      // Built only after all seven lookups succeed. A root that is not a FrameLayout fails at this
      // cast.
      return new DialogLuckyDrawFailedBinding((FrameLayout) rootView, layerLuckyDrawFailed, ivLuckyDrawFailedClose, ivLuckyDrawFailedHint, progressLuckyDrawFailedNext, tvLuckyDrawFailedNextGeneralWatch, tvLuckyDrawFailedNextAlreadyWatch, btnLuckyDrawFailedContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The StringDecoder.decrypt text is prefixed to the resource name of the missing view. The
    // result is thrown as a NullPointerException rather than returned as null.
    throw new NullPointerException(StringDecoder.decrypt("","").concat(missingId));
  }
}
