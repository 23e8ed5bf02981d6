/*
 * Binds the guide layout, a LinearLayout root holding one TextView for the hint. inflate creates
 * the views from R.layout.layout_guide and passes the root to bind. bind finds the hint by id and
 * throws if it is absent, so a returned binding always has both fields set.
 */
package com.b.w.mobile.ui.core.databinding;

import strings.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;

public final class LayoutGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGuideHint;

  private LayoutGuideBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGuideHint) {
    this.rootView = rootView;
    this.tvGuideHint = tvGuideHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideBinding bind(@NonNull View rootView) {
    // Breaking out of this block reports the id of the missing view below.
    int id;
    // With a single lookup, the only id that can reach the throw below is R.id.tv_guide_hint.
    missingId: {
      id = R.id.tv_guide_hint;
      TextView tvGuideHint = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideHint == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new LayoutGuideBinding((LinearLayout) rootView, tvGuideHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("",
                    "").concat(missingId));
  }
}
