/*
 * Binds the item_sign layout to typed public fields: a FrameLayout root holding two TextViews
 * (signDay, signNum) and four ImageViews (signMark, signMark7, signLight, signReceived). Inflating
 * always goes through bind, which finds each child by id under the root and passes them all to the
 * private constructor. A binding therefore exists only when all six views were found. getRoot
 * returns the same FrameLayout the binding was built from.
 */
package com.b.w.mobile.ui.core.databinding;

import strings.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;

public final class ItemSignBinding implements ViewBinding {
  @NonNull
  public final TextView signDay;

  @NonNull
  public final ImageView signMark;

  @NonNull
  public final ImageView signMark7;

  @NonNull
  public final ImageView signLight;

  @NonNull
  public final TextView signNum;

  @NonNull
  public final ImageView signReceived;

  @NonNull
  private final FrameLayout rootView;

  private ItemSignBinding(@NonNull FrameLayout rootView, @NonNull TextView signDay, @NonNull ImageView signMark, @NonNull ImageView signMark7, @NonNull ImageView signLight, @NonNull TextView signNum, @NonNull ImageView signReceived) {
    this.rootView = rootView;
    this.signDay = signDay;
    this.signMark = signMark;
    this.signMark7 = signMark7;
    this.signLight = signLight;
    this.signNum = signNum;
    this.signReceived = signReceived;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by inflate so that bind always receives the
    // layout root. Passing true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.item_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in the order of the fields, so when several views are missing only the first
      // of them in this order is reported.
      id = R.id.signDay;
      TextView signDay = ViewBindings.findChildViewById(rootView, id);
      if (signDay == null) {
        break missingId;
      }

      id = R.id.signMark;
      ImageView signMark = ViewBindings.findChildViewById(rootView, id);
      if (signMark == null) {
        break missingId;
      }

      id = R.id.signMark7;
      ImageView signMark7 = ViewBindings.findChildViewById(rootView, id);
      if (signMark7 == null) {
        break missingId;
      }

      id = R.id.signLight;
      ImageView signLight = ViewBindings.findChildViewById(rootView, id);
      if (signLight == null) {
        break missingId;
      }

      id = R.id.signNum;
      TextView signNum = ViewBindings.findChildViewById(rootView, id);
      if (signNum == null) {
        break missingId;
      }

      id = R.id.signReceived;
      ImageView signReceived = ViewBindings.findChildViewById(rootView, id);
      if (signReceived == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a FrameLayout, as the layout's root is;
      // any other view type throws ClassCastException.
      return new ItemSignBinding((FrameLayout) rootView, signDay, signMark, signMark7, signLight, signNum, signReceived);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("","").concat(missingId));
  }
}
