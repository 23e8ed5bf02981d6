/*
 * Gives typed access to the dialog_novice_reward_v2 layout: a LinearLayout, two TextViews and two
 * ImageViews under a FrameLayout root. The inflate overloads inflate the layout and call bind.
 * bind resolves the five children by id in order. It builds the binding only when all five exist,
 * and otherwise throws a NullPointerException naming the first missing id.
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

public final class DialogNoviceRewardV2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout layerNoviceRewardV2;

  @NonNull
  public final TextView tvNoviceRewardV2Num;

  @NonNull
  public final TextView btnNoviceRewardV2Open;

  @NonNull
  public final ImageView ivNoviceRewardV2Hand;

  @NonNull
  public final ImageView ivNoviceRewardV2Wave;

  @NonNull
  private final FrameLayout rootView;

  /**
   * Two TextView parameters and two ImageView parameters each come in adjacent pairs. Swapping
   * within a pair compiles and misassigns the views.
   */
  private DialogNoviceRewardV2Binding(@NonNull FrameLayout rootView, @NonNull LinearLayout layerNoviceRewardV2, @NonNull TextView tvNoviceRewardV2Num, @NonNull TextView btnNoviceRewardV2Open, @NonNull ImageView ivNoviceRewardV2Hand, @NonNull ImageView ivNoviceRewardV2Wave) {
    this.rootView = rootView;
    this.layerNoviceRewardV2 = layerNoviceRewardV2;
    this.tvNoviceRewardV2Num = tvNoviceRewardV2Num;
    this.btnNoviceRewardV2Open = btnNoviceRewardV2Open;
    this.ivNoviceRewardV2Hand = ivNoviceRewardV2Hand;
    this.ivNoviceRewardV2Wave = ivNoviceRewardV2Wave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoviceRewardV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoviceRewardV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; attaching happens only through addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_novice_reward_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoviceRewardV2Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Every break out of this block skips the constructor, so a partly resolved binding is never
    // returned.
    missingId: {
      id = R.id.layerNoviceRewardV2;
      LinearLayout layerNoviceRewardV2 = ViewBindings.findChildViewById(rootView, id);
      if (layerNoviceRewardV2 == null) {
        break missingId;
      }

      id = R.id.tvNoviceRewardV2Num;
      TextView tvNoviceRewardV2Num = ViewBindings.findChildViewById(rootView, id);
      if (tvNoviceRewardV2Num == null) {
        break missingId;
      }

      // This lookup is cast to TextView, so the layout must declare this id on a TextView or a
      // subclass.
      id = R.id.btnNoviceRewardV2Open;
      TextView btnNoviceRewardV2Open = ViewBindings.findChildViewById(rootView, id);
      if (btnNoviceRewardV2Open == null) {
        break missingId;
      }

      id = R.id.ivNoviceRewardV2Hand;
      ImageView ivNoviceRewardV2Hand = ViewBindings.findChildViewById(rootView, id);
      if (ivNoviceRewardV2Hand == null) {
        break missingId;
      }

      // Example: if only ivNoviceRewardV2Wave is missing, the four earlier lookups succeed, the
      // break happens here, and the exception names R.id.ivNoviceRewardV2Wave.
      id = R.id.ivNoviceRewardV2Wave;
      ImageView ivNoviceRewardV2Wave = ViewBindings.findChildViewById(rootView, id);
      if (ivNoviceRewardV2Wave == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all five lookups succeed.
      return new DialogNoviceRewardV2Binding((FrameLayout) rootView, layerNoviceRewardV2, tvNoviceRewardV2Num, btnNoviceRewardV2Open, ivNoviceRewardV2Hand, ivNoviceRewardV2Wave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The StringDecoder.decrypt text is concatenated with the missing view's resource name and
    // thrown as a NullPointerException.
    throw new NullPointerException(StringDecoder.decrypt("","").concat(missingId));
  }
}
