/*
 * Gives typed access to the dialog_loading layout: its LinearLayout root and one TextView,
 * tvLoadingHint. The inflate overloads inflate the layout and call bind. bind either returns a
 * complete binding or throws when tvLoadingHint is absent.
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

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  public final TextView tvLoadingHint;

  @NonNull
  private final LinearLayout rootView;

  private DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLoadingHint) {
    this.rootView = rootView;
    this.tvLoadingHint = tvLoadingHint;
  }

  /**
   * The return type narrows ViewBinding's View to LinearLayout, matching the cast applied in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id of the failed lookup can still be read after
    // the break.
    int id;
    missingId: {
      id = R.id.tvLoadingHint;
      TextView tvLoadingHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingHint == null) {
        break missingId;
      }

      // Unlike the other bindings here, the root is cast to LinearLayout. Changing the layout's
      // root class requires changing this cast and the field type together.
      return new DialogLoadingBinding((LinearLayout) rootView, tvLoadingHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the StringDecoder.decrypt text followed by the resource name. With only one
    // lookup, that name is always the one for tvLoadingHint.
    throw new NullPointerException(StringDecoder.decrypt("","").concat(missingId));
  }
}
