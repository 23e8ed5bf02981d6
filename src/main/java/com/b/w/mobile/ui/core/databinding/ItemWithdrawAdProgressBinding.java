/*
 * Binds the views of the withdraw-ad-progress item layout. inflate builds the tree from
 * R.layout.item_withdraw_ad_progress and hands the root to bind, which finds four child views by
 * id and wraps them with the root. bind can also be called on a view inflated elsewhere. If any
 * child is absent, it throws at the first missing id instead of returning a partial binding.
 */
package com.b.w.mobile.ui.core.databinding;

import app.pulse.DashedDividerView;

import strings.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;

/**
 * Every field is final and set once by the private constructor, so a binding keeps the views found
 * at bind time.
 */
public final class ItemWithdrawAdProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvWithdrawAdProgressHint;

  @NonNull
  public final AppCompatTextView tvWithdrawAdProgressTimes;

  @NonNull
  public final DashedDividerView vWithdrawAdProgressDottedLine;

  @NonNull
  public final View vWithdrawAdProgressLine;

  private ItemWithdrawAdProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvWithdrawAdProgressHint,
      @NonNull AppCompatTextView tvWithdrawAdProgressTimes,
      @NonNull DashedDividerView vWithdrawAdProgressDottedLine, @NonNull View vWithdrawAdProgressLine) {
    this.rootView = rootView;
    this.tvWithdrawAdProgressHint = tvWithdrawAdProgressHint;
    this.tvWithdrawAdProgressTimes = tvWithdrawAdProgressTimes;
    this.vWithdrawAdProgressDottedLine = vWithdrawAdProgressDottedLine;
    this.vWithdrawAdProgressLine = vWithdrawAdProgressLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawAdProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent, so it has no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawAdProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. Attaching is done by hand below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_withdraw_ad_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawAdProgressBinding bind(@NonNull View rootView) {
    // Breaking out of this block reports the id of the missing view below.
    int id;
    missingId: {
      // id is set before each lookup so that on a break it still holds the failed id. For example,
      // if the hint exists but the times view does not, id equals
      // R.id.tv_withdraw_ad_progress_times when the block is left.
      id = R.id.tv_withdraw_ad_progress_hint;
      AppCompatTextView tvWithdrawAdProgressHint = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawAdProgressHint == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_ad_progress_times;
      AppCompatTextView tvWithdrawAdProgressTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawAdProgressTimes == null) {
        break missingId;
      }

      id = R.id.v_withdraw_ad_progress_dotted_line;
      DashedDividerView vWithdrawAdProgressDottedLine = ViewBindings.findChildViewById(rootView, id);
      if (vWithdrawAdProgressDottedLine == null) {
        break missingId;
      }

      id = R.id.v_withdraw_ad_progress_line;
      View vWithdrawAdProgressLine = ViewBindings.findChildViewById(rootView, id);
      if (vWithdrawAdProgressLine == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemWithdrawAdProgressBinding((ConstraintLayout) rootView,
          tvWithdrawAdProgressHint, tvWithdrawAdProgressTimes, vWithdrawAdProgressDottedLine,
          vWithdrawAdProgressLine);
    }
    // getResourceName turns the failed id into its full resource name, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("",
                    "").concat(missingId));
  }
}
