/*
 * Binds the item_lucky_draw layout, whose root is a FrameLayout holding a background ImageView and
 * a number TextView, to typed fields. Both inflate overloads end in bind, which is also the entry
 * point for a view that is already inflated. bind looks up each child under the root and builds
 * the binding through the private constructor, so a layout missing either child fails in bind
 * rather than when a field is later used.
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

public final class ItemLuckyDrawBinding implements ViewBinding {
  @NonNull
  public final ImageView ivLuckyDrawItemBg;

  @NonNull
  public final TextView tvLuckyDrawItemNum;

  @NonNull
  private final FrameLayout rootView;

  private ItemLuckyDrawBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLuckyDrawItemBg, @NonNull TextView tvLuckyDrawItemNum) {
    this.rootView = rootView;
    this.ivLuckyDrawItemBg = ivLuckyDrawItemBg;
    this.tvLuckyDrawItemNum = tvLuckyDrawItemNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLuckyDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLuckyDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it still supplies layout params for the
    // root. Attaching is done by hand below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_lucky_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLuckyDrawBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.ivLuckyDrawItemBg;
      ImageView ivLuckyDrawItemBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyDrawItemBg == null) {
        break missingId;
      }

      id = R.id.tvLuckyDrawItemNum;
      TextView tvLuckyDrawItemNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyDrawItemNum == null) {
        break missingId;
      }

      return new ItemLuckyDrawBinding((FrameLayout) rootView, ivLuckyDrawItemBg, tvLuckyDrawItemNum);
    }
    // id still holds the id whose lookup failed, because it is set before each lookup and the
    // break skips the rest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("","").concat(missingId));
  }
}
