/*
 * Gives typed access to the two children of the dialog_rule_explain layout and its
 * ConstraintLayout root. inflate builds the tree and passes it to bind, which looks up both
 * children and throws at the first one missing, so a returned instance holds both.
 */
package com.b.w.mobile.ui.core.databinding;

import strings.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;

public final class DialogRuleExplainBinding implements ViewBinding {
  @NonNull
  public final TextView btnKnown;

  /**
   * A LinearLayout inside the layout, separate from the ConstraintLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout dreRoot;

  @NonNull
  private final ConstraintLayout rootView;

  private DialogRuleExplainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnKnown,
      @NonNull LinearLayout dreRoot) {
    this.rootView = rootView;
    this.btnKnown = btnKnown;
    this.dreRoot = dreRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRuleExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRuleExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's root rather than parent; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rule_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRuleExplainBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A null lookup breaks to the throw below, with id still naming the view that was not found.
    missingId: {
      id = R.id.btnKnown;
      TextView btnKnown = ViewBindings.findChildViewById(rootView, id);
      if (btnKnown == null) {
        break missingId;
      }

      id = R.id.dreRoot;
      LinearLayout dreRoot = ViewBindings.findChildViewById(rootView, id);
      if (dreRoot == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and otherwise throws ClassCastException.
      return new DialogRuleExplainBinding((ConstraintLayout) rootView, btnKnown, dreRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the StringDecoder.decrypt result with the resource name of the missing id
    // appended.
    throw new NullPointerException(StringDecoder.decrypt("","").concat(missingId));
  }
}
