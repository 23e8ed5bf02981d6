/*
 * Binds the dialog_brive_lin_guide0 layout. inflate creates the view tree and passes its root to
 * bind, which finds the title, the hint and the RecyclerView in that order and keeps them with the
 * FrameLayout root. Callers reach the views through the public final fields and the root through
 * getRoot.
 */
package com.b.w.mob.ui.brivelin.databinding;

import strings.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;

public final class DialogBriveLinGuide0Binding implements ViewBinding {
  @NonNull
  public final TextView tvBriveLinGuideDialog0Title;

  @NonNull
  public final TextView tvBriveLinGuideDialog0Hint;

  @NonNull
  public final RecyclerView rvBriveLinGuideDialog0;

  @NonNull
  private final FrameLayout rootView;

  private DialogBriveLinGuide0Binding(@NonNull FrameLayout rootView, @NonNull TextView tvBriveLinGuideDialog0Title, @NonNull TextView tvBriveLinGuideDialog0Hint, @NonNull RecyclerView rvBriveLinGuideDialog0) {
    this.rootView = rootView;
    this.tvBriveLinGuideDialog0Title = tvBriveLinGuideDialog0Title;
    this.tvBriveLinGuideDialog0Hint = tvBriveLinGuideDialog0Hint;
    this.rvBriveLinGuideDialog0 = rvBriveLinGuideDialog0;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBriveLinGuide0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBriveLinGuide0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root its layout params from parent. The
    // addView below does the attaching, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_brive_lin_guide0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBriveLinGuide0Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labelled block lets any failed lookup jump past the return while id still holds the
    // failed resource. For example, a missing hint leaves id at R.id.tvBriveLinGuideDialog0Hint,
    // and the RecyclerView is never looked up.
    missingId: {
      id = R.id.tvBriveLinGuideDialog0Title;
      TextView tvBriveLinGuideDialog0Title = ViewBindings.findChildViewById(rootView, id);
      if (tvBriveLinGuideDialog0Title == null) {
        break missingId;
      }

      id = R.id.tvBriveLinGuideDialog0Hint;
      TextView tvBriveLinGuideDialog0Hint = ViewBindings.findChildViewById(rootView, id);
      if (tvBriveLinGuideDialog0Hint == null) {
        break missingId;
      }

      id = R.id.rvBriveLinGuideDialog0;
      // findChildViewById returns the view typed as this variable. A view with this id that is not
      // a RecyclerView throws a ClassCastException rather than taking the null branch.
      RecyclerView rvBriveLinGuideDialog0 = ViewBindings.findChildViewById(rootView, id);
      if (rvBriveLinGuideDialog0 == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout.
      return new DialogBriveLinGuide0Binding((FrameLayout) rootView, tvBriveLinGuideDialog0Title, tvBriveLinGuideDialog0Hint, rvBriveLinGuideDialog0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("","").concat(missingId));
  }
}
