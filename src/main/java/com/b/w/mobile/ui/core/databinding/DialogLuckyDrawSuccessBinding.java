/*
 * Gives typed access to the dialog_lucky_draw_success layout: a LinearLayout, four ImageViews and
 * two TextViews under a FrameLayout root. The inflate overloads inflate the layout and pass the
 * root to bind. bind looks up the seven children in order and throws at the first one that is
 * absent. Only a fully resolved set reaches the private constructor. Fields are final and public,
 * so callers read the views directly and getRoot returns the container.
 */
package com.b.w.mobile.ui.core.databinding;

import strings.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;

public final class DialogLuckyDrawSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout layerLuckyDrawSuccess;

  @NonNull
  public final ImageView ivLuckyDrawSuccessLight;

  @NonNull
  public final ImageView ivLuckyDrawSuccessStar1;

  @NonNull
  public final ImageView ivLuckyDrawSuccessStar2;

  @NonNull
  public final ImageView ivLuckyDrawSuccessStar3;

  @NonNull
  public final TextView btnLuckyDrawSuccessWithdraw;

  @NonNull
  public final TextView tvLuckyDrawSuccessNotYet;

  /**
   * This is the view bind received, kept as a FrameLayout so that getRoot can return that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Four ImageView parameters are adjacent (Light and Star1 to Star3). Any reordering among them
   * compiles, but each view would then end up in the wrong field.
   */
  private DialogLuckyDrawSuccessBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layerLuckyDrawSuccess, @NonNull ImageView ivLuckyDrawSuccessLight, @NonNull ImageView ivLuckyDrawSuccessStar1, @NonNull ImageView ivLuckyDrawSuccessStar2, @NonNull ImageView ivLuckyDrawSuccessStar3, @NonNull TextView btnLuckyDrawSuccessWithdraw, @NonNull TextView tvLuckyDrawSuccessNotYet) {
    this.rootView = rootView;
    this.layerLuckyDrawSuccess = layerLuckyDrawSuccess;
    this.ivLuckyDrawSuccessLight = ivLuckyDrawSuccessLight;
    this.ivLuckyDrawSuccessStar1 = ivLuckyDrawSuccessStar1;
    this.ivLuckyDrawSuccessStar2 = ivLuckyDrawSuccessStar2;
    this.ivLuckyDrawSuccessStar3 = ivLuckyDrawSuccessStar3;
    this.btnLuckyDrawSuccessWithdraw = btnLuckyDrawSuccessWithdraw;
    this.tvLuckyDrawSuccessNotYet = tvLuckyDrawSuccessNotYet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyDrawSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller has to add getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckyDrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the layout's own root. parent only
    // supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_lucky_draw_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyDrawSuccessBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labeled block routes every failed lookup past the constructor to the throw at its end.
    missingId: {
      id = R.id.layerLuckyDrawSuccess;
      LinearLayout layerLuckyDrawSuccess = ViewBindings.findChildViewById(rootView, id);
      if (layerLuckyDrawSuccess == null) {
        break missingId;
      }

      id = R.id.ivLuckyDrawSuccessLight;
      ImageView ivLuckyDrawSuccessLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyDrawSuccessLight == null) {
        break missingId;
      }

      id = R.id.ivLuckyDrawSuccessStar1;
      ImageView ivLuckyDrawSuccessStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyDrawSuccessStar1 == null) {
        break missingId;
      }

      // Example: if Star2 and Star3 are both missing, the break happens here with id equal to
      // R.id.ivLuckyDrawSuccessStar2. Only Star2 is reported, because the Star3 lookup never runs.
      id = R.id.ivLuckyDrawSuccessStar2;
      ImageView ivLuckyDrawSuccessStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyDrawSuccessStar2 == null) {
        break missingId;
      }

      id = R.id.ivLuckyDrawSuccessStar3;
      ImageView ivLuckyDrawSuccessStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyDrawSuccessStar3 == null) {
        break missingId;
      }

      id = R.id.btnLuckyDrawSuccessWithdraw;
      TextView btnLuckyDrawSuccessWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnLuckyDrawSuccessWithdraw == null) {
        break missingId;
      }

      id = R.id.tvLuckyDrawSuccessNotYet;
      // Held as a TextView, so the layout must use TextView or a subclass for this id.
      TextView tvLuckyDrawSuccessNotYet = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyDrawSuccessNotYet == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups succeed. A non-FrameLayout root fails
      // here.
      return new DialogLuckyDrawSuccessBinding((FrameLayout) rootView, layerLuckyDrawSuccess, ivLuckyDrawSuccessLight, ivLuckyDrawSuccessStar1, ivLuckyDrawSuccessStar2, ivLuckyDrawSuccessStar3, btnLuckyDrawSuccessWithdraw, tvLuckyDrawSuccessNotYet);
    }
    // getResourceName turns the id of the failed lookup into its package:type/entry name, and that
    // name is appended to the StringDecoder.decrypt text in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("","").concat(missingId));
  }
}
