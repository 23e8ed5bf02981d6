/*
 * Holds the four views of the withdraw-record item layout, one image and three texts. inflate
 * creates the tree from R.layout.item_withdraw_record and delegates to bind. bind resolves each
 * child by id in a fixed order and builds the binding only when all four are found. Otherwise it
 * throws for the first id that is absent.
 */
package com.b.w.mobile.ui.core.databinding;

import strings.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;

public final class ItemWithdrawRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivWithdrawRecord;

  @NonNull
  public final AppCompatTextView tvWithdrawRecordHint;

  @NonNull
  public final AppCompatTextView tvWithdrawRecordStatus;

  @NonNull
  public final AppCompatTextView tvWithdrawRecordTime;

  private ItemWithdrawRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivWithdrawRecord,
      @NonNull AppCompatTextView tvWithdrawRecordHint,
      @NonNull AppCompatTextView tvWithdrawRecordStatus,
      @NonNull AppCompatTextView tvWithdrawRecordTime) {
    this.rootView = rootView;
    this.ivWithdrawRecord = ivWithdrawRecord;
    this.tvWithdrawRecordHint = tvWithdrawRecordHint;
    this.tvWithdrawRecordStatus = tvWithdrawRecordStatus;
    this.tvWithdrawRecordTime = tvWithdrawRecordTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach, so the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when the caller asked to. The addView below does the
    // attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_withdraw_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawRecordBinding bind(@NonNull View rootView) {
    // Breaking out of this block reports the id of the missing view below.
    int id;
    missingId: {
      // Lookups run image, hint, status, time. If both status and time were missing, only the
      // status id would be reported, because the block is left at the first null.
      id = R.id.iv_withdraw_record;
      AppCompatImageView ivWithdrawRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivWithdrawRecord == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_record_hint;
      AppCompatTextView tvWithdrawRecordHint = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawRecordHint == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_record_status;
      AppCompatTextView tvWithdrawRecordStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawRecordStatus == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_record_time;
      AppCompatTextView tvWithdrawRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawRecordTime == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind fails with ClassCastException if it is given
      // a view of another type.
      return new ItemWithdrawRecordBinding((ConstraintLayout) rootView, ivWithdrawRecord,
          tvWithdrawRecordHint, tvWithdrawRecordStatus, tvWithdrawRecordTime);
    }
    // The message ends with the resource name of the id last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("",
                    "").concat(missingId));
  }
}
