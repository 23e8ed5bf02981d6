/*
 * Binds the item_crossword_option layout, a FrameLayout root holding one TextView, to a typed
 * field. Its layout and id come from com.b.w.mobile.ui.core.R. Both inflate overloads inflate
 * without attaching, attach by hand when asked, and call bind. bind finds the text view and
 * constructs the binding, or throws with the missing view's resource name.
 */
package com.b.w.mobile.ui.crossword.databinding;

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

public final class ItemCrosswordOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCrosswordOption;

  private ItemCrosswordOptionBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCrosswordOption) {
    this.rootView = rootView;
    this.tvCrosswordOption = tvCrosswordOption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrosswordOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrosswordOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout root, which bind
    // needs; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_crossword_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrosswordOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvCrosswordOption;
      TextView tvCrosswordOption = ViewBindings.findChildViewById(rootView, id);
      if (tvCrosswordOption == null) {
        break missingId;
      }

      return new ItemCrosswordOptionBinding((FrameLayout) rootView, tvCrosswordOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
