/*
 * Binds the item_flop_rp layout: it inflates the layout, finds its ImageView by id and wraps the
 * root FrameLayout and the image in one object. Every inflate path ends in bind, which casts the
 * root to FrameLayout and throws NullPointerException, with the missing view's resource name at
 * the end of the message, when the image cannot be found.
 */
package com.b.w.mobile.ui.flop.databinding;

import strings.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;

public final class ItemFlopRpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFlopRp;

  private ItemFlopRpBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivFlopRp) {
    this.rootView = rootView;
    this.ivFlopRp = ivFlopRp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlopRpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlopRpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand, so the returned binding always
    // wraps the layout's own root and not the parent; parent must not be null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_flop_rp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlopRpBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: break leaves it with id still holding the view id that was not found,
    // which the error path turns into a name.
    missingId: {
      id = R.id.ivFlopRp;
      ImageView ivFlopRp = ViewBindings.findChildViewById(rootView, id);
      if (ivFlopRp == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root throws
      // ClassCastException here.
      return new ItemFlopRpBinding((FrameLayout) rootView, ivFlopRp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
