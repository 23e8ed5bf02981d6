/*
 * Binds the charge beep fragment layout, whose root is a ConstraintLayout, to typed fields for its
 * RecyclerView and TitleView. Each inflate overload inflates the layout, optionally adds it to a
 * parent, and hands the root to bind, which fails with a NullPointerException naming the first
 * child it cannot find.
 */
package com.b.w.mob.ui.chargebeep.databinding;

import app.pulse.TitleView;

import strings.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mob.ui.chargebeep.R;

public final class FragmentChargeBeepBinding implements ViewBinding
{

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvChargeBeep;

    @NonNull
    public final TitleView titleChargeBeep;

    private FragmentChargeBeepBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvChargeBeep, @NonNull TitleView titleChargeBeep)
    {
        this.rootView = rootView;
        this.rvChargeBeep = rvChargeBeep;
        this.titleChargeBeep = titleChargeBeep;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return rootView;
    }

    /**
     * Looks up rvChargeBeep before titleChargeBeep, so when both are absent the error names
     * rvChargeBeep.
     */
    @NonNull
    public static FragmentChargeBeepBinding bind(@NonNull View rootView)
    {

        int id;
        missingId:
        {
            id = R.id.rvChargeBeep;
            RecyclerView rvChargeBeep = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvChargeBeep == null)
            {
                break missingId;
            }

            id = R.id.titleChargeBeep;
            TitleView titleChargeBeep = (TitleView) ViewBindings.findChildViewById(rootView, id);
            if (titleChargeBeep == null)
            {
                break missingId;
            }

            return new FragmentChargeBeepBinding((ConstraintLayout) rootView, rvChargeBeep,
                    titleChargeBeep);
        }
        // id still holds the identifier set just before the failed lookup, and getResourceName
        // turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("",
                "").concat(missingId));
    }

    @NonNull
    public static FragmentChargeBeepBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChargeBeepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent)
    {
        // Inflating unattached lets the parent supply layout parameters while still returning the
        // layout's own root; passing true for attachToParent then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragmentChargeBeep, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }
}
