/*
 * Binds the item_spinner layout from this module's R. inflate creates the row view, and bind
 * checks that it holds the tvSpinnerItem TextView, keeping it together with the FrameLayout root.
 */
package com.b.w.mob.ui.chargestation.databinding;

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

import com.b.w.mob.ui.chargestation.R;

public final class ItemSpinnerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvSpinnerItem;

  private ItemSpinnerBinding(@NonNull FrameLayout rootView, @NonNull TextView tvSpinnerItem) {
    this.rootView = rootView;
    this.tvSpinnerItem = tvSpinnerItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Attaching waits for the addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerBinding bind(@NonNull View rootView) {
    int id;
    // A missing tvSpinnerItem breaks out of this block before the constructor runs. id stays set,
    // so the error below can name the resource.
    missingId: {
      id = R.id.tvSpinnerItem;
      TextView tvSpinnerItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerItem == null) {
        break missingId;
      }

      // The cast requires the row's root to be a FrameLayout.
      return new ItemSpinnerBinding((FrameLayout) rootView, tvSpinnerItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text ends with the resource name of the missing view, looked up through the
    // root's Resources.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
