/*
 * Binds one charge beep list item, a ConstraintLayout root, to typed fields for its three text
 * views and three image views. inflate produces the root and hands it to bind, which resolves the
 * six children in a fixed order and, if one is absent, throws a NullPointerException carrying that
 * child's resource name. A binding is only constructed after all six lookups return non-null
 * views.
 */
package com.b.w.mob.ui.chargebeep.databinding;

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

import com.b.w.mob.ui.chargebeep.R;

public final class ItemChargeBeepBinding implements ViewBinding
{

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnChargeBeepTime;

    @NonNull
    public final AppCompatImageView ivChargeBeepClock;

    @NonNull
    public final AppCompatImageView ivChargeBeepItem;

    @NonNull
    public final AppCompatImageView ivChargeBeepOperation;

    @NonNull
    public final AppCompatTextView tvChargeBeepName;

    @NonNull
    public final AppCompatTextView tvChargeBeepTimeLength;

    /**
     * Private, so instances come only from bind, which has already checked each child for null.
     */
    private ItemChargeBeepBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnChargeBeepTime, @NonNull AppCompatImageView ivChargeBeepClock, @NonNull AppCompatImageView ivChargeBeepItem, @NonNull AppCompatImageView ivChargeBeepOperation, @NonNull AppCompatTextView tvChargeBeepName, @NonNull AppCompatTextView tvChargeBeepTimeLength)
    {
        this.rootView = rootView;
        this.btnChargeBeepTime = btnChargeBeepTime;
        this.ivChargeBeepClock = ivChargeBeepClock;
        this.ivChargeBeepItem = ivChargeBeepItem;
        this.ivChargeBeepOperation = ivChargeBeepOperation;
        this.tvChargeBeepName = tvChargeBeepName;
        this.tvChargeBeepTimeLength = tvChargeBeepTimeLength;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return rootView;
    }

    /**
     * Requires rootView to be a ConstraintLayout, since the successful path casts it; a root of
     * another type throws ClassCastException after all six lookups succeed.
     */
    @NonNull
    public static ItemChargeBeepBinding bind(@NonNull View rootView)
    {

        int id;
        // Each step writes id before searching, so breaking out of this labeled block leaves id on
        // the first missing child. For example, if the first two lookups succeed and
        // ivChargeBeepItem is absent, id is R.id.ivChargeBeepItem, 2131231462, and the last three
        // lookups are skipped.
        missingId:
        {
            // The view found under this id is cast to AppCompatTextView; a view of another type
            // throws ClassCastException instead of reaching the null check.
            id = R.id.btnChargeBeepTime;
            AppCompatTextView btnChargeBeepTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnChargeBeepTime == null)
            {
                break missingId;
            }

            id = R.id.ivChargeBeepClock;
            AppCompatImageView ivChargeBeepClock = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivChargeBeepClock == null)
            {
                break missingId;
            }

            id = R.id.ivChargeBeepItem;
            AppCompatImageView ivChargeBeepItem = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivChargeBeepItem == null)
            {
                break missingId;
            }

            id = R.id.ivChargeBeepOperation;
            AppCompatImageView ivChargeBeepOperation = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivChargeBeepOperation == null)
            {
                break missingId;
            }

            id = R.id.tvChargeBeepName;
            AppCompatTextView tvChargeBeepName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvChargeBeepName == null)
            {
                break missingId;
            }

            id = R.id.tvChargeBeepTimeLength;
            AppCompatTextView tvChargeBeepTimeLength = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvChargeBeepTimeLength == null)
            {
                break missingId;
            }

            return new ItemChargeBeepBinding((ConstraintLayout) rootView, btnChargeBeepTime,
                    ivChargeBeepClock, ivChargeBeepItem, ivChargeBeepOperation, tvChargeBeepName,
                    tvChargeBeepTimeLength);
        }
        // Converts the saved id to its resource name, which concat appends to the decoded prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("",
                "").concat(missingId));
    }

    @NonNull
    public static ItemChargeBeepBinding inflate(@NonNull LayoutInflater inflater)
    {
        // With a null parent and attachToParent false, the view is inflated unattached and
        // parent.addView is never reached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChargeBeepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent)
    {
        // Inflating with false keeps the returned view as the item's own root, the one bind
        // expects; addView runs afterwards only when asked.
        View root = inflater.inflate(R.layout.itemChargeBeep, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }
}
