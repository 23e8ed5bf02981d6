/*
 * Wraps the activity_music_timer layout's FrameLayout root, with no child views bound. inflate
 * builds it, and bind only checks and casts it.
 */
package com.b.w.mob.ui.musictimer.databinding;

import strings.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.b.w.mob.ui.musictimer.R;

public final class ActivityMusicTimerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityMusicTimerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, parent only provides the root's layout params. addView below does the
    // attaching, so parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_music_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicTimerBinding bind(@NonNull View rootView) {
    // A null root throws here, before the cast. A root of another class fails the cast with a
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode("", ""));
    }

    return new ActivityMusicTimerBinding((FrameLayout) rootView);
  }
}
