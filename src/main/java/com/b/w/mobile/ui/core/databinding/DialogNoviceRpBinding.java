/*
 * Gives typed access to the views of the dialog_novice_rp layout, so callers use final fields
 * instead of repeated findViewById calls. Callers either call inflate, which builds the view tree
 * and passes it to bind, or call bind on a tree they already hold. bind looks up the ten children
 * by id in a fixed order and throws at the first one it cannot find. As a result, any instance
 * that exists holds every child and the ConstraintLayout root, all non-null.
 */
package com.b.w.mobile.ui.core.databinding;

import app.pulse.StyledTypefaceTextView;

import strings.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.b.w.mobile.ui.core.R;

public final class DialogNoviceRpBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView btnNoviceRpOpen;

  @NonNull
  public final AppCompatImageView ivNoviceRpBg;

  @NonNull
  public final AppCompatImageView ivNoviceRpHand;

  @NonNull
  public final AppCompatImageView ivNoviceRpTip;

  @NonNull
  public final AppCompatImageView ivNoviceRpWave;

  /**
   * A ConstraintLayout Layer helper, which applies transforms such as rotation or scale to the
   * views it references as one group; here it is only looked up and stored.
   */
  @NonNull
  public final Layer layerNoviceRp;

  /**
   * A Lottie view that plays an animation; nothing in this class loads or starts the animation.
   */
  @NonNull
  public final LottieAnimationView lottieNoviceRp;

  /**
   * StyledTypefaceTextView comes from app.pulse; this class only looks it up and stores it, like
   * the other children.
   */
  @NonNull
  public final StyledTypefaceTextView tvNoviceRpNum;

  @NonNull
  public final StyledTypefaceTextView tvNoviceRpNumUnit;

  @NonNull
  public final AppCompatTextView tvNoviceRpTimeHint;

  /**
   * Root of the layout, typed as ConstraintLayout because bind casts the root to that type;
   * callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private DialogNoviceRpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnNoviceRpOpen, @NonNull AppCompatImageView ivNoviceRpBg,
      @NonNull AppCompatImageView ivNoviceRpHand, @NonNull AppCompatImageView ivNoviceRpTip,
      @NonNull AppCompatImageView ivNoviceRpWave, @NonNull Layer layerNoviceRp,
      @NonNull LottieAnimationView lottieNoviceRp, @NonNull StyledTypefaceTextView tvNoviceRpNum,
      @NonNull StyledTypefaceTextView tvNoviceRpNumUnit,
      @NonNull AppCompatTextView tvNoviceRpTimeHint) {
    this.rootView = rootView;
    this.btnNoviceRpOpen = btnNoviceRpOpen;
    this.ivNoviceRpBg = ivNoviceRpBg;
    this.ivNoviceRpHand = ivNoviceRpHand;
    this.ivNoviceRpTip = ivNoviceRpTip;
    this.ivNoviceRpWave = ivNoviceRpWave;
    this.layerNoviceRp = layerNoviceRp;
    this.lottieNoviceRp = lottieNoviceRp;
    this.tvNoviceRpNum = tvNoviceRpNum;
    this.tvNoviceRpNumUnit = tvNoviceRpNumUnit;
    this.tvNoviceRpTimeHint = tvNoviceRpTimeHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoviceRpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoviceRpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attaching is requested, so it returns the
    // layout's own root rather than parent, and bind needs that root; parent still supplies the
    // layout params.
    View root = inflater.inflate(R.layout.dialog_novice_rp, parent, false);
    // Passing true requires a non-null parent, because parent is dereferenced on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoviceRpBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A failed lookup breaks out of this labelled block to the error path below it, so the return
    // inside the block runs only when all ten lookups succeed.
    missingId: {
      // id is set before each lookup, so after a break it still names the view that was missing.
      // For example, if only ivNoviceRpHand is absent, the first two lookups pass, id becomes
      // R.id.ivNoviceRpHand, the break fires, and the message names that view.
      id = R.id.btnNoviceRpOpen;
      AppCompatImageView btnNoviceRpOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnNoviceRpOpen == null) {
        break missingId;
      }

      id = R.id.ivNoviceRpBg;
      AppCompatImageView ivNoviceRpBg = ViewBindings.findChildViewById(rootView, id);
      if (ivNoviceRpBg == null) {
        break missingId;
      }

      id = R.id.ivNoviceRpHand;
      AppCompatImageView ivNoviceRpHand = ViewBindings.findChildViewById(rootView, id);
      if (ivNoviceRpHand == null) {
        break missingId;
      }

      id = R.id.ivNoviceRpTip;
      AppCompatImageView ivNoviceRpTip = ViewBindings.findChildViewById(rootView, id);
      if (ivNoviceRpTip == null) {
        break missingId;
      }

      id = R.id.ivNoviceRpWave;
      AppCompatImageView ivNoviceRpWave = ViewBindings.findChildViewById(rootView, id);
      if (ivNoviceRpWave == null) {
        break missingId;
      }

      id = R.id.layerNoviceRp;
      Layer layerNoviceRp = ViewBindings.findChildViewById(rootView, id);
      if (layerNoviceRp == null) {
        break missingId;
      }

      id = R.id.lottieNoviceRp;
      LottieAnimationView lottieNoviceRp = ViewBindings.findChildViewById(rootView, id);
      if (lottieNoviceRp == null) {
        break missingId;
      }

      id = R.id.tvNoviceRpNum;
      StyledTypefaceTextView tvNoviceRpNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNoviceRpNum == null) {
        break missingId;
      }

      id = R.id.tvNoviceRpNumUnit;
      StyledTypefaceTextView tvNoviceRpNumUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvNoviceRpNumUnit == null) {
        break missingId;
      }

      id = R.id.tvNoviceRpTimeHint;
      AppCompatTextView tvNoviceRpTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNoviceRpTimeHint == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even when every child was found.
      return new DialogNoviceRpBinding((ConstraintLayout) rootView, btnNoviceRpOpen, ivNoviceRpBg,
          ivNoviceRpHand, ivNoviceRpTip, ivNoviceRpWave, layerNoviceRp, lottieNoviceRp,
          tvNoviceRpNum, tvNoviceRpNumUnit, tvNoviceRpTimeHint);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the string from StringDecoder.decrypt with the resource name appended. The
    // exception is a NullPointerException because the missing view would otherwise become null in
    // a field marked @NonNull.
    throw new NullPointerException(StringDecoder.decrypt("","").concat(missingId));
  }
}
