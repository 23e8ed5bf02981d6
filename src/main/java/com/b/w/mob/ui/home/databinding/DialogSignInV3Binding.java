/*
 * Binds the dialog_sign_in_v3 layout. inflate creates the tree, and bind looks up six children in
 * a fixed order, three of them TextViews, then stores them with the FrameLayout root. Each lookup
 * must succeed before the next one runs, and the constructor is private and called only after all
 * six pass, so every binding holds all six views.
 */
package com.b.w.mob.ui.home.databinding;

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

import com.b.w.mob.ui.home.R;

public final class DialogSignInV3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout layerSignInV3Dialog;

  @NonNull
  public final TextView ivSignInV3Close;

  @NonNull
  public final TextView tvSignInV3TimeHint;

  @NonNull
  public final ImageView icSignInV3Bg;

  @NonNull
  public final TextView ivSignInV3Open;

  @NonNull
  public final FrameLayout cardSignInV3ExpressRoot;

  @NonNull
  private final FrameLayout rootView;

  private DialogSignInV3Binding(@NonNull FrameLayout rootView, @NonNull LinearLayout layerSignInV3Dialog, @NonNull TextView ivSignInV3Close, @NonNull TextView tvSignInV3TimeHint, @NonNull ImageView icSignInV3Bg, @NonNull TextView ivSignInV3Open, @NonNull FrameLayout cardSignInV3ExpressRoot) {
    this.rootView = rootView;
    this.layerSignInV3Dialog = layerSignInV3Dialog;
    this.ivSignInV3Close = ivSignInV3Close;
    this.tvSignInV3TimeHint = tvSignInV3TimeHint;
    this.icSignInV3Bg = icSignInV3Bg;
    this.ivSignInV3Open = ivSignInV3Open;
    this.cardSignInV3ExpressRoot = cardSignInV3ExpressRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignInV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignInV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends layout params only. Attaching is left to addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_sign_in_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignInV3Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each failed lookup breaks out with id set to that view's resource. If only
    // tvSignInV3TimeHint is absent, the first two lookups pass, id ends as
    // R.id.tvSignInV3TimeHint, and the last three lookups never run.
    missingId: {
      id = R.id.layerSignInV3Dialog;
      LinearLayout layerSignInV3Dialog = ViewBindings.findChildViewById(rootView, id);
      if (layerSignInV3Dialog == null) {
        break missingId;
      }

      id = R.id.ivSignInV3Close;
      // This is typed as a TextView, so whatever view carries this id must be a TextView, or the
      // assignment throws a ClassCastException.
      TextView ivSignInV3Close = ViewBindings.findChildViewById(rootView, id);
      if (ivSignInV3Close == null) {
        break missingId;
      }

      id = R.id.tvSignInV3TimeHint;
      TextView tvSignInV3TimeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInV3TimeHint == null) {
        break missingId;
      }

      id = R.id.icSignInV3Bg;
      ImageView icSignInV3Bg = ViewBindings.findChildViewById(rootView, id);
      if (icSignInV3Bg == null) {
        break missingId;
      }

      id = R.id.ivSignInV3Open;
      TextView ivSignInV3Open = ViewBindings.findChildViewById(rootView, id);
      if (ivSignInV3Open == null) {
        break missingId;
      }

      id = R.id.cardSignInV3ExpressRoot;
      FrameLayout cardSignInV3ExpressRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardSignInV3ExpressRoot == null) {
        break missingId;
      }

      // Reached only once all six lookups have passed. The cast makes a root that is not a
      // FrameLayout fail with a ClassCastException.
      return new DialogSignInV3Binding((FrameLayout) rootView, layerSignInV3Dialog, ivSignInV3Close, tvSignInV3TimeHint, icSignInV3Bg, ivSignInV3Open, cardSignInV3ExpressRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown text ends with the missing view's resource name, as returned by getResourceName.
    throw new NullPointerException(StringDecoder.decrypt("","").concat(missingId));
  }
}
