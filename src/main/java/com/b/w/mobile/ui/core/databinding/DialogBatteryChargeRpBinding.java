/*
 * Binds the dialog_battery_charge_rp layout to six typed views under a FrameLayout root: a
 * LinearLayout, four TextViews and one ImageView. Both inflate overloads build the tree and call
 * bind, which fetches each view by id in declaration order. bind returns a binding only when all
 * six exist and throws otherwise. Each field is final and assigned once in the private
 * constructor.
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

public final class DialogBatteryChargeRpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout layerOBatteryCharge;

  @NonNull
  public final TextView ivOBatteryChargeClose;

  @NonNull
  public final ImageView ivOBatteryChargeRpLight;

  @NonNull
  public final TextView tvOBatteryChargeNum;

  @NonNull
  public final TextView tvOBatteryChargeTime;

  @NonNull
  public final TextView btnOBatteryChargeDraw;

  @NonNull
  private final FrameLayout rootView;

  private DialogBatteryChargeRpBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layerOBatteryCharge, @NonNull TextView ivOBatteryChargeClose, @NonNull ImageView ivOBatteryChargeRpLight, @NonNull TextView tvOBatteryChargeNum, @NonNull TextView tvOBatteryChargeTime, @NonNull TextView btnOBatteryChargeDraw) {
    this.rootView = rootView;
    this.layerOBatteryCharge = layerOBatteryCharge;
    this.ivOBatteryChargeClose = ivOBatteryChargeClose;
    this.ivOBatteryChargeRpLight = ivOBatteryChargeRpLight;
    this.tvOBatteryChargeNum = tvOBatteryChargeNum;
    this.tvOBatteryChargeTime = tvOBatteryChargeTime;
    this.btnOBatteryChargeDraw = btnOBatteryChargeDraw;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBatteryChargeRpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build params from, so the layout_ attributes on
    // the root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatteryChargeRpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent but no attaching, the inflater still builds layout params from the parent.
    // addView below then attaches the root using them and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_battery_charge_rp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBatteryChargeRpBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup so that a break leaves it naming the view that failed.
      // If ivOBatteryChargeClose is missing, the checks stop there and later views are not
      // searched.
      id = R.id.layerOBatteryCharge;
      LinearLayout layerOBatteryCharge = ViewBindings.findChildViewById(rootView, id);
      if (layerOBatteryCharge == null) {
        break missingId;
      }

      id = R.id.ivOBatteryChargeClose;
      TextView ivOBatteryChargeClose = ViewBindings.findChildViewById(rootView, id);
      if (ivOBatteryChargeClose == null) {
        break missingId;
      }

      id = R.id.ivOBatteryChargeRpLight;
      ImageView ivOBatteryChargeRpLight = ViewBindings.findChildViewById(rootView, id);
      if (ivOBatteryChargeRpLight == null) {
        break missingId;
      }

      id = R.id.tvOBatteryChargeNum;
      TextView tvOBatteryChargeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOBatteryChargeNum == null) {
        break missingId;
      }

      id = R.id.tvOBatteryChargeTime;
      TextView tvOBatteryChargeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOBatteryChargeTime == null) {
        break missingId;
      }

      id = R.id.btnOBatteryChargeDraw;
      TextView btnOBatteryChargeDraw = ViewBindings.findChildViewById(rootView, id);
      if (btnOBatteryChargeDraw == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new DialogBatteryChargeRpBinding((FrameLayout) rootView, layerOBatteryCharge, ivOBatteryChargeClose, ivOBatteryChargeRpLight, tvOBatteryChargeNum, tvOBatteryChargeTime, btnOBatteryChargeDraw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its package:type/entry name, which is appended to
    // the message.
    throw new NullPointerException(StringDecoder.decrypt("","").concat(missingId));
  }
}
