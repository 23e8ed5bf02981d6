/*
 * Binds the activity_music_timer_detail layout, whose root is a ConstraintLayout rather than a
 * FrameLayout. inflate builds the tree, and bind finds a TitleView, an ImageView, a TextView,
 * another ImageView and a MusicProgressView in that order. The first missing view throws, so every
 * binding holds all five; callers use the final fields, and getRoot returns the ConstraintLayout.
 */
package com.b.w.mob.ui.musictimer.databinding;

import strings.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.pulse.TitleView;
import com.app.mob.ui.musictimer.MusicProgressView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mob.ui.musictimer.R;

public final class ActivityMusicTimerDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleView titleMusicTimerDetail;

  @NonNull
  public final ImageView ivMusicTimerDetailCover;

  @NonNull
  public final TextView tvMusicTimerDetailTitle;

  @NonNull
  public final ImageView ivMusicTimerDetailStatus;

  @NonNull
  public final MusicProgressView viewMusicTimerDetailProgress;

  private ActivityMusicTimerDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TitleView titleMusicTimerDetail, @NonNull ImageView ivMusicTimerDetailCover, @NonNull TextView tvMusicTimerDetailTitle, @NonNull ImageView ivMusicTimerDetailStatus, @NonNull MusicProgressView viewMusicTimerDetailProgress) {
    this.rootView = rootView;
    this.titleMusicTimerDetail = titleMusicTimerDetail;
    this.ivMusicTimerDetailCover = ivMusicTimerDetailCover;
    this.tvMusicTimerDetailTitle = tvMusicTimerDetailTitle;
    this.ivMusicTimerDetailStatus = ivMusicTimerDetailStatus;
    this.viewMusicTimerDetailProgress = viewMusicTimerDetailProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicTimerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicTimerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets parent's layout params at inflation but is attached only by the addView below,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_music_timer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicTimerDetailBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out skips the constructor and leaves id on the failed resource. For example, if
    // viewMusicTimerDetailProgress is absent, the first four lookups pass, id ends as
    // R.id.viewMusicTimerDetailProgress, and that name goes into the error.
    missingId: {
      id = R.id.titleMusicTimerDetail;
      TitleView titleMusicTimerDetail = ViewBindings.findChildViewById(rootView, id);
      if (titleMusicTimerDetail == null) {
        break missingId;
      }

      id = R.id.ivMusicTimerDetailCover;
      ImageView ivMusicTimerDetailCover = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicTimerDetailCover == null) {
        break missingId;
      }

      id = R.id.tvMusicTimerDetailTitle;
      TextView tvMusicTimerDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicTimerDetailTitle == null) {
        break missingId;
      }

      id = R.id.ivMusicTimerDetailStatus;
      ImageView ivMusicTimerDetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicTimerDetailStatus == null) {
        break missingId;
      }

      id = R.id.viewMusicTimerDetailProgress;
      // The view with this id must be a MusicProgressView, or the assignment throws a
      // ClassCastException instead of reaching the break.
      MusicProgressView viewMusicTimerDetailProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewMusicTimerDetailProgress == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout; a FrameLayout root here would
      // throw a ClassCastException.
      return new ActivityMusicTimerDetailBinding((ConstraintLayout) rootView, titleMusicTimerDetail, ivMusicTimerDetailCover, tvMusicTimerDetailTitle, ivMusicTimerDetailStatus, viewMusicTimerDetailProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text ends with the missing view's resource name, taken from the root's
    // Resources.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
