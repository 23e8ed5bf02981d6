/*
 * Gives typed access to the four children of the dialog_reward5_complete layout and its
 * ConstraintLayout root. inflate builds the tree and passes it to bind, while bind on its own
 * wraps a tree that already exists. bind checks each child in turn and throws at the first one it
 * cannot find, so a returned instance always holds all four.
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

public final class DialogReward5CompleteBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView btnReward5CompleteReceive;

  @NonNull
  public final AppCompatImageView ivReward5CompleteBg;

  @NonNull
  public final AppCompatImageView ivReward5CompleteClose;

  /**
   * A ConstraintLayout Layer helper that transforms its referenced views as a group; this class
   * only stores it.
   */
  @NonNull
  public final Layer layerReward5Complete;

  /**
   * Typed as ConstraintLayout because bind casts the root to that type before calling the
   * constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private DialogReward5CompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnReward5CompleteReceive,
      @NonNull AppCompatImageView ivReward5CompleteBg,
      @NonNull AppCompatImageView ivReward5CompleteClose,
      @NonNull Layer layerReward5Complete) {
    this.rootView = rootView;
    this.btnReward5CompleteReceive = btnReward5CompleteReceive;
    this.ivReward5CompleteBg = ivReward5CompleteBg;
    this.ivReward5CompleteClose = ivReward5CompleteClose;
    this.layerReward5Complete = layerReward5Complete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReward5CompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReward5CompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's root, which bind needs,
    // instead of parent.
    View root = inflater.inflate(R.layout.dialog_reward5_complete, parent, false);
    // A true flag with a null parent fails here, since parent is dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReward5CompleteBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each null lookup breaks to the throw below this block, skipping the constructor call.
    missingId: {
      id = R.id.btnReward5CompleteReceive;
      AppCompatImageView btnReward5CompleteReceive = ViewBindings.findChildViewById(rootView, id);
      if (btnReward5CompleteReceive == null) {
        break missingId;
      }

      id = R.id.ivReward5CompleteBg;
      AppCompatImageView ivReward5CompleteBg = ViewBindings.findChildViewById(rootView, id);
      if (ivReward5CompleteBg == null) {
        break missingId;
      }

      id = R.id.ivReward5CompleteClose;
      AppCompatImageView ivReward5CompleteClose = ViewBindings.findChildViewById(rootView, id);
      if (ivReward5CompleteClose == null) {
        break missingId;
      }

      id = R.id.layerReward5Complete;
      Layer layerReward5Complete = ViewBindings.findChildViewById(rootView, id);
      if (layerReward5Complete == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast, even when all four children exist.
      return new DialogReward5CompleteBinding((ConstraintLayout) rootView,
          btnReward5CompleteReceive, ivReward5CompleteBg, ivReward5CompleteClose,
          layerReward5Complete);
    }
    // id still holds the last id looked up, so this names the first missing view. For example, if
    // ivReward5CompleteClose is absent, the third lookup breaks and its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the StringDecoder.decrypt result with the resource name appended.
    throw new NullPointerException(StringDecoder.decrypt("","").concat(missingId));
  }
}
