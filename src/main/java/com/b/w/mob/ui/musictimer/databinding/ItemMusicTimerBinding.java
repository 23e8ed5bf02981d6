/*
 * Binds the item_music_timer layout: it inflates the layout, looks up its one TextView by id and
 * keeps both the FrameLayout root and that view for the caller. Both inflate overloads end in
 * bind, which throws if the TextView is absent.
 */
package com.b.w.mob.ui.musictimer.databinding;

import strings.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mob.ui.musictimer.R;

public final class ItemMusicTimerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvMusicTimerTitle;

  private ItemMusicTimerBinding(@NonNull FrameLayout rootView, @NonNull TextView tvMusicTimerTitle) {
    this.rootView = rootView;
    this.tvMusicTimerTitle = tvMusicTimerTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed without attaching so the inflater can build layout params from the
    // parent's type. The view is then added by hand only when asked, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_music_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicTimerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvMusicTimerTitle;
      TextView tvMusicTimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicTimerTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a FrameLayout.
      return new ItemMusicTimerBinding((FrameLayout) rootView, tvMusicTimerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
