/*
 * Gives typed access to the seven children of the dialog_reward5_rp layout and its
 * ConstraintLayout root. inflate builds the tree and passes it to bind, and bind can also wrap a
 * tree the caller already holds. bind looks up the children in a fixed order and throws at the
 * first one it cannot find. A returned binding therefore never holds a null view.
 */
package com.b.w.mobile.ui.core.databinding;

import strings.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;

public final class DialogReward5RpBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView btnReward5Open;

  @NonNull
  public final AppCompatImageView ivReward5RpBg;

  @NonNull
  public final AppCompatImageView ivReward5RpClose;

  @NonNull
  public final AppCompatImageView ivReward5RpHand;

  @NonNull
  public final AppCompatImageView ivReward5RpTitle;

  @NonNull
  public final AppCompatImageView ivReward5RpWave;

  /**
   * A ConstraintLayout Layer helper that applies transforms to its referenced views together; here
   * it is only stored.
   */
  @NonNull
  public final Layer layerReward5Rp;

  /**
   * Returned by getRoot, and typed as ConstraintLayout because bind casts the root before
   * constructing the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private, so the only route in is bind, which has already checked every argument for null.
   */
  private DialogReward5RpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnReward5Open, @NonNull AppCompatImageView ivReward5RpBg,
      @NonNull AppCompatImageView ivReward5RpClose, @NonNull AppCompatImageView ivReward5RpHand,
      @NonNull AppCompatImageView ivReward5RpTitle, @NonNull AppCompatImageView ivReward5RpWave,
      @NonNull Layer layerReward5Rp) {
    this.rootView = rootView;
    this.btnReward5Open = btnReward5Open;
    this.ivReward5RpBg = ivReward5RpBg;
    this.ivReward5RpClose = ivReward5RpClose;
    this.ivReward5RpHand = ivReward5RpHand;
    this.ivReward5RpTitle = ivReward5RpTitle;
    this.ivReward5RpWave = ivReward5RpWave;
    this.layerReward5Rp = layerReward5Rp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReward5RpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot create layout params for the root, so its layout_
    // attributes wait until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReward5RpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout's own root, which bind needs;
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_reward5_rp, parent, false);
    // Requires a non-null parent when true, because the next line calls addView on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReward5RpBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Any failed lookup breaks out of this block, past the return, to the throw below.
    missingId: {
      // id is updated before each lookup, so a break leaves it naming the absent view. For
      // example, if only layerReward5Rp is missing, six lookups pass, the seventh breaks, and that
      // id is reported.
      id = R.id.btnReward5Open;
      AppCompatImageView btnReward5Open = ViewBindings.findChildViewById(rootView, id);
      if (btnReward5Open == null) {
        break missingId;
      }

      id = R.id.ivReward5RpBg;
      AppCompatImageView ivReward5RpBg = ViewBindings.findChildViewById(rootView, id);
      if (ivReward5RpBg == null) {
        break missingId;
      }

      id = R.id.ivReward5RpClose;
      AppCompatImageView ivReward5RpClose = ViewBindings.findChildViewById(rootView, id);
      if (ivReward5RpClose == null) {
        break missingId;
      }

      id = R.id.ivReward5RpHand;
      AppCompatImageView ivReward5RpHand = ViewBindings.findChildViewById(rootView, id);
      if (ivReward5RpHand == null) {
        break missingId;
      }

      id = R.id.ivReward5RpTitle;
      AppCompatImageView ivReward5RpTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivReward5RpTitle == null) {
        break missingId;
      }

      id = R.id.ivReward5RpWave;
      AppCompatImageView ivReward5RpWave = ViewBindings.findChildViewById(rootView, id);
      if (ivReward5RpWave == null) {
        break missingId;
      }

      id = R.id.layerReward5Rp;
      Layer layerReward5Rp = ViewBindings.findChildViewById(rootView, id);
      if (layerReward5Rp == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all seven
      // children were found.
      return new DialogReward5RpBinding((ConstraintLayout) rootView, btnReward5Open, ivReward5RpBg,
          ivReward5RpClose, ivReward5RpHand, ivReward5RpTitle, ivReward5RpWave, layerReward5Rp);
    }
    // Reached only through a break; getResourceName gives the package:type/name form of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the StringDecoder.decrypt result followed by the resource name.
    throw new NullPointerException(StringDecoder.decrypt("","").concat(missingId));
  }
}
