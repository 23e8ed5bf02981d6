/*
 * Holds the views of the activity_brive_lin layout. inflate builds the layout and hands its root
 * to bind, which finds the title TextView and keeps it with the root in final fields. The root
 * must be a FrameLayout and the title must be present, or bind throws instead of returning.
 */
package com.b.w.mob.ui.brivelin.databinding;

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

import com.b.w.mobile.ui.core.R;

public final class ActivityBriveLinBinding implements ViewBinding {
  @NonNull
  public final TextView tvBriveLinTitle;

  @NonNull
  private final FrameLayout rootView;

  private ActivityBriveLinBinding(@NonNull FrameLayout rootView, @NonNull TextView tvBriveLinTitle) {
    this.rootView = rootView;
    this.tvBriveLinTitle = tvBriveLinTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBriveLinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBriveLinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root layout params from parent
    // without attaching it. Attaching happens only on request, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_brive_lin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBriveLinBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.tvBriveLinTitle;
      TextView tvBriveLinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBriveLinTitle == null) {
        break missingId;
      }

      return new ActivityBriveLinBinding((FrameLayout) rootView, tvBriveLinTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("","").concat(missingId));
  }
}
