/*
 * Binds the item_home_func layout. inflate builds the tree, and bind looks up a CardView, two
 * ImageViews and two TextViews in that order under the FrameLayout root. The first absent one ends
 * the search with an error naming it; otherwise all five are kept in final fields next to the
 * root.
 */
package com.b.w.mob.ui.home.databinding;

import strings.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.FrameLayout;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.b.w.mob.ui.home.R;

public final class ItemHomeFuncBinding implements ViewBinding {
  @NonNull
  public final CardView cardHomeFunc;

  @NonNull
  public final ImageView ivHomeFunc;

  @NonNull
  public final ImageView ivHomeFuncAdorn;

  @NonNull
  public final TextView tvHomeFuncTitle;

  @NonNull
  public final TextView tvHomeFuncHint;

  @NonNull
  private final FrameLayout rootView;

  private ItemHomeFuncBinding(@NonNull FrameLayout rootView, @NonNull CardView cardHomeFunc, @NonNull ImageView ivHomeFunc, @NonNull ImageView ivHomeFuncAdorn, @NonNull TextView tvHomeFuncTitle, @NonNull TextView tvHomeFuncHint) {
    this.rootView = rootView;
    this.cardHomeFunc = cardHomeFunc;
    this.ivHomeFunc = ivHomeFunc;
    this.ivHomeFuncAdorn = ivHomeFuncAdorn;
    this.tvHomeFuncTitle = tvHomeFuncTitle;
    this.tvHomeFuncHint = tvHomeFuncHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but attached only by the addView
    // below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFuncBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so on a break it names the view that failed. With only
    // ivHomeFuncAdorn absent, the card and icon are found, id is R.id.ivHomeFuncAdorn, and the two
    // TextViews are never looked up.
    missingId: {
      id = R.id.cardHomeFunc;
      // Each result is cast to its declared class. A child with this id that is not a CardView
      // throws a ClassCastException rather than reaching the break.
      CardView cardHomeFunc = ViewBindings.findChildViewById(rootView, id);
      if (cardHomeFunc == null) {
        break missingId;
      }

      id = R.id.ivHomeFunc;
      ImageView ivHomeFunc = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeFunc == null) {
        break missingId;
      }

      id = R.id.ivHomeFuncAdorn;
      ImageView ivHomeFuncAdorn = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeFuncAdorn == null) {
        break missingId;
      }

      id = R.id.tvHomeFuncTitle;
      TextView tvHomeFuncTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeFuncTitle == null) {
        break missingId;
      }

      id = R.id.tvHomeFuncHint;
      TextView tvHomeFuncHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeFuncHint == null) {
        break missingId;
      }

      // Reached only after all five lookups pass, and the root must be a FrameLayout.
      return new ItemHomeFuncBinding((FrameLayout) rootView, cardHomeFunc, ivHomeFunc, ivHomeFuncAdorn, tvHomeFuncTitle, tvHomeFuncHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("","").concat(missingId));
  }
}
