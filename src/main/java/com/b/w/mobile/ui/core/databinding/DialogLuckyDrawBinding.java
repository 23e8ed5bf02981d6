/*
 * Gives typed access to the dialog_lucky_draw layout: a FrameLayout root, a LinearLayout, a
 * TextView close control, two ImageViews, a RecyclerView and a start TextView. The inflate
 * overloads inflate the layout and pass the root to bind. bind looks the six children up by id in
 * declaration order and constructs the binding only when every one is present. Otherwise it
 * throws, naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;

public final class DialogLuckyDrawBinding implements ViewBinding {
  @NonNull
  public final LinearLayout layerLuckyDraw;

  @NonNull
  public final TextView ivLuckyDrawClose;

  @NonNull
  public final ImageView ivLuckyDrawPanelBubble0;

  @NonNull
  public final ImageView ivLuckyDrawPanelBubble1;

  /**
   * The binding only exposes the RecyclerView; nothing here sets its adapter or layout manager, so
   * that is left to the caller.
   */
  @NonNull
  public final RecyclerView rvLuckyDraw;

  @NonNull
  public final TextView btnLuckyDrawStart;

  @NonNull
  private final FrameLayout rootView;

  /**
   * The two ImageView parameters are adjacent, so exchanging them at the call site would compile
   * and swap which view each field refers to.
   */
  private DialogLuckyDrawBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layerLuckyDraw, @NonNull TextView ivLuckyDrawClose, @NonNull ImageView ivLuckyDrawPanelBubble0, @NonNull ImageView ivLuckyDrawPanelBubble1, @NonNull RecyclerView rvLuckyDraw, @NonNull TextView btnLuckyDrawStart) {
    this.rootView = rootView;
    this.layerLuckyDraw = layerLuckyDraw;
    this.ivLuckyDrawClose = ivLuckyDrawClose;
    this.ivLuckyDrawPanelBubble0 = ivLuckyDrawPanelBubble0;
    this.ivLuckyDrawPanelBubble1 = ivLuckyDrawPanelBubble1;
    this.rvLuckyDraw = rvLuckyDraw;
    this.btnLuckyDrawStart = btnLuckyDrawStart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root has no container layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckyDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; when attachToParent is true, parent must be non-null for the
    // addView that follows.
    View root = inflater.inflate(R.layout.dialog_lucky_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyDrawBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this block to the throw, skipping the constructor, so no
    // partly filled binding can escape.
    missingId: {
      id = R.id.layerLuckyDraw;
      LinearLayout layerLuckyDraw = ViewBindings.findChildViewById(rootView, id);
      if (layerLuckyDraw == null) {
        break missingId;
      }

      id = R.id.ivLuckyDrawClose;
      TextView ivLuckyDrawClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyDrawClose == null) {
        break missingId;
      }

      id = R.id.ivLuckyDrawPanelBubble0;
      ImageView ivLuckyDrawPanelBubble0 = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyDrawPanelBubble0 == null) {
        break missingId;
      }

      id = R.id.ivLuckyDrawPanelBubble1;
      ImageView ivLuckyDrawPanelBubble1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyDrawPanelBubble1 == null) {
        break missingId;
      }

      id = R.id.rvLuckyDraw;
      // The layout must declare this id on a RecyclerView or a subclass; any other view class
      // causes a ClassCastException in this assignment.
      RecyclerView rvLuckyDraw = ViewBindings.findChildViewById(rootView, id);
      if (rvLuckyDraw == null) {
        break missingId;
      }

      id = R.id.btnLuckyDrawStart;
      TextView btnLuckyDrawStart = ViewBindings.findChildViewById(rootView, id);
      if (btnLuckyDrawStart == null) {
        break missingId;
      }

      // The FrameLayout cast is reached only after all six lookups succeed.
      return new DialogLuckyDrawBinding((FrameLayout) rootView, layerLuckyDraw, ivLuckyDrawClose, ivLuckyDrawPanelBubble0, ivLuckyDrawPanelBubble1, rvLuckyDraw, btnLuckyDrawStart);
    }
    // Example: if rvLuckyDraw is missing, the four earlier lookups have succeeded, id is
    // R.id.rvLuckyDraw, and btnLuckyDrawStart is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("","").concat(missingId));
  }
}
