/*
 * Binds the views of the dialog_withdraw_wait layout to typed fields so callers reach them without
 * repeated lookups. Callers get an instance from inflate, which inflates the layout and hands its
 * root to bind, or from bind directly on an already inflated view; the constructor is private.
 * bind looks up eight children by id in a fixed order and throws a NullPointerException naming the
 * first one absent, so every public field of a returned binding is non-null. The layout root must
 * be a ConstraintLayout, since bind casts it.
 */
package com.b.w.mobile.ui.core.databinding;

import strings.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;

public final class DialogWithdrawWaitBinding implements ViewBinding {
    /**
     * The inflated layout root, returned by getRoot; it is private, so callers reach it only
     * through the ViewBinding contract.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field is set once by the constructor from a lookup in bind, so it is
     * non-null for the life of the binding and refers to a view below rootView.
     */
    @NonNull
    public final AppCompatImageView ivWithdrawWaitLight;

    @NonNull
    public final AppCompatImageView ivWithdrawWaitRp;

    @NonNull
    public final AppCompatImageView ivWithdrawWaitStar1;

    @NonNull
    public final AppCompatImageView ivWithdrawWaitStar2;

    @NonNull
    public final AppCompatImageView ivWithdrawWaitStar3;

    @NonNull
    public final AppCompatImageView ivWithdrawWaitTitle;

    /**
     * Typed as a ConstraintLayout Layer helper, so the view at R.id.layer_withdraw_wait must be a
     * Layer, or its assignment in bind throws ClassCastException.
     */
    @NonNull
    public final Layer layerWithdrawWait;

    @NonNull
    public final ProgressBar progressWithdrawWaitTime;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument.
     */
    private DialogWithdrawWaitBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivWithdrawWaitLight,
            @NonNull AppCompatImageView ivWithdrawWaitRp,
            @NonNull AppCompatImageView ivWithdrawWaitStar1,
            @NonNull AppCompatImageView ivWithdrawWaitStar2,
            @NonNull AppCompatImageView ivWithdrawWaitStar3,
            @NonNull AppCompatImageView ivWithdrawWaitTitle,
            @NonNull Layer layerWithdrawWait,
            @NonNull ProgressBar progressWithdrawWaitTime) {
        this.rootView = rootView;
        this.ivWithdrawWaitLight = ivWithdrawWaitLight;
        this.ivWithdrawWaitRp = ivWithdrawWaitRp;
        this.ivWithdrawWaitStar1 = ivWithdrawWaitStar1;
        this.ivWithdrawWaitStar2 = ivWithdrawWaitStar2;
        this.ivWithdrawWaitStar3 = ivWithdrawWaitStar3;
        this.ivWithdrawWaitTitle = ivWithdrawWaitTitle;
        this.layerWithdrawWait = layerWithdrawWait;
        this.progressWithdrawWaitTime = progressWithdrawWaitTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWithdrawWaitBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root gets no layout params from a parent
        // and the caller must add it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWithdrawWaitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attachment is deferred with false and done by addView below, so bind receives the layout
        // root rather than the parent.
        View root = inflater.inflate(R.layout.dialog_withdraw_wait, parent, false);
        // parent must be non-null when attachToParent is true, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWithdrawWaitBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that, after any break, it still holds the id of
        // the lookup that returned null and can be named in the exception.
        int id;
        missingId: {
            id = R.id.iv_withdraw_wait_light;
            // Lookups run in field order; if several views are missing, only the first one is
            // reported.
            AppCompatImageView ivWithdrawWaitLight = ViewBindings.findChildViewById(rootView, id);
            if (ivWithdrawWaitLight == null) {
                break missingId;
            }

            id = R.id.iv_withdraw_wait_rp;
            AppCompatImageView ivWithdrawWaitRp = ViewBindings.findChildViewById(rootView, id);
            if (ivWithdrawWaitRp == null) {
                break missingId;
            }

            id = R.id.iv_withdraw_wait_star1;
            AppCompatImageView ivWithdrawWaitStar1 = ViewBindings.findChildViewById(rootView, id);
            if (ivWithdrawWaitStar1 == null) {
                break missingId;
            }

            id = R.id.iv_withdraw_wait_star2;
            AppCompatImageView ivWithdrawWaitStar2 = ViewBindings.findChildViewById(rootView, id);
            if (ivWithdrawWaitStar2 == null) {
                break missingId;
            }

            id = R.id.iv_withdraw_wait_star3;
            AppCompatImageView ivWithdrawWaitStar3 = ViewBindings.findChildViewById(rootView, id);
            if (ivWithdrawWaitStar3 == null) {
                break missingId;
            }

            id = R.id.iv_withdraw_wait_title;
            AppCompatImageView ivWithdrawWaitTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivWithdrawWaitTitle == null) {
                break missingId;
            }

            id = R.id.layer_withdraw_wait;
            Layer layerWithdrawWait = ViewBindings.findChildViewById(rootView, id);
            if (layerWithdrawWait == null) {
                break missingId;
            }

            id = R.id.progress_withdraw_wait_time;
            ProgressBar progressWithdrawWaitTime = ViewBindings.findChildViewById(rootView, id);
            if (progressWithdrawWaitTime == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException here, after all eight lookups have passed.
            return new DialogWithdrawWaitBinding((ConstraintLayout) rootView, ivWithdrawWaitLight,
                    ivWithdrawWaitRp, ivWithdrawWaitStar1, ivWithdrawWaitStar2, ivWithdrawWaitStar3,
                    ivWithdrawWaitTitle, layerWithdrawWait, progressWithdrawWaitTime);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package-qualified name, for example one ending in id/iv_withdraw_wait_star2, so the
        // failure points to the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
