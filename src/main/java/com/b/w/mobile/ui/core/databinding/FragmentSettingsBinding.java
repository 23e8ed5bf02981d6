/*
 * Binds the fragment_settings layout, made of a ConstraintLayout root, three SwitchButton widgets
 * from the kyleduo library and seven plain View fields. Callers get an instance from inflate,
 * which inflates the layout without attaching it and passes the root to bind, or from bind on an
 * already inflated view. bind resolves ten ids in a fixed order and throws a NullPointerException
 * carrying the resource name of the first missing one, so every field of a returned binding is
 * non-null. Apart from the SwitchButton fields the views are typed only as View, so bind places no
 * type requirement on them.
 */
package com.b.w.mobile.ui.core.databinding;

import com.kyleduo.switchbutton.SwitchButton;

import strings.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mobile.ui.core.R;

public final class FragmentSettingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each SwitchButton field requires its view to be a SwitchButton; a different widget at that
     * id makes the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final SwitchButton sbBulletScreens;

    @NonNull
    public final SwitchButton sbNotification;

    @NonNull
    public final SwitchButton sbVibrate;

    /**
     * Typed as plain View, so any widget at these ids satisfies bind; callers that need a specific
     * subclass must cast it themselves.
     */
    @NonNull
    public final View vSettingAbout;

    @NonNull
    public final View vSettingBulletScreens;

    @NonNull
    public final View vSettingBulletScreensLine;

    @NonNull
    public final View vSettingNotification;

    @NonNull
    public final View vSettingNotificationLine;

    @NonNull
    public final View vSettingVibrate;

    @NonNull
    public final View vSettingVibrateLine;

    /**
     * Private; bind is the only caller and passes references it has already null-checked.
     */
    private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull SwitchButton sbBulletScreens,
            @NonNull SwitchButton sbNotification,
            @NonNull SwitchButton sbVibrate,
            @NonNull View vSettingAbout,
            @NonNull View vSettingBulletScreens,
            @NonNull View vSettingBulletScreensLine,
            @NonNull View vSettingNotification,
            @NonNull View vSettingNotificationLine,
            @NonNull View vSettingVibrate,
            @NonNull View vSettingVibrateLine) {
        this.rootView = rootView;
        this.sbBulletScreens = sbBulletScreens;
        this.sbNotification = sbNotification;
        this.sbVibrate = sbVibrate;
        this.vSettingAbout = vSettingAbout;
        this.vSettingBulletScreens = vSettingBulletScreens;
        this.vSettingBulletScreensLine = vSettingBulletScreensLine;
        this.vSettingNotification = vSettingNotification;
        this.vSettingNotificationLine = vSettingNotificationLine;
        this.vSettingVibrate = vSettingVibrate;
        this.vSettingVibrateLine = vSettingVibrateLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attach false, leaving the root detached and without parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout root rather than
        // the parent; attaching happens through addView below.
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        // Requires a non-null parent whenever attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that a break leaves it holding the id whose
        // lookup returned null.
        int id;
        missingId: {
            id = R.id.sb_bullet_screens;
            // Lookups follow field order, so with several views missing the exception names only
            // the first: if both sb_vibrate and v_setting_about are absent, sb_vibrate is
            // reported.
            SwitchButton sbBulletScreens = ViewBindings.findChildViewById(rootView, id);
            if (sbBulletScreens == null) {
                break missingId;
            }

            id = R.id.sb_notification;
            SwitchButton sbNotification = ViewBindings.findChildViewById(rootView, id);
            if (sbNotification == null) {
                break missingId;
            }

            id = R.id.sb_vibrate;
            SwitchButton sbVibrate = ViewBindings.findChildViewById(rootView, id);
            if (sbVibrate == null) {
                break missingId;
            }

            id = R.id.v_setting_about;
            View vSettingAbout = ViewBindings.findChildViewById(rootView, id);
            if (vSettingAbout == null) {
                break missingId;
            }

            id = R.id.v_setting_bullet_screens;
            View vSettingBulletScreens = ViewBindings.findChildViewById(rootView, id);
            if (vSettingBulletScreens == null) {
                break missingId;
            }

            id = R.id.v_setting_bullet_screens_line;
            View vSettingBulletScreensLine = ViewBindings.findChildViewById(rootView, id);
            if (vSettingBulletScreensLine == null) {
                break missingId;
            }

            id = R.id.v_setting_notification;
            View vSettingNotification = ViewBindings.findChildViewById(rootView, id);
            if (vSettingNotification == null) {
                break missingId;
            }

            id = R.id.v_setting_notification_line;
            View vSettingNotificationLine = ViewBindings.findChildViewById(rootView, id);
            if (vSettingNotificationLine == null) {
                break missingId;
            }

            id = R.id.v_setting_vibrate;
            View vSettingVibrate = ViewBindings.findChildViewById(rootView, id);
            if (vSettingVibrate == null) {
                break missingId;
            }

            id = R.id.v_setting_vibrate_line;
            View vSettingVibrateLine = ViewBindings.findChildViewById(rootView, id);
            if (vSettingVibrateLine == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other root type fails here, after all
            // ten lookups have succeeded.
            return new FragmentSettingsBinding((ConstraintLayout) rootView, sbBulletScreens,
                    sbNotification, sbVibrate, vSettingAbout, vSettingBulletScreens,
                    vSettingBulletScreensLine, vSettingNotification, vSettingNotificationLine,
                    vSettingVibrate, vSettingVibrateLine);
        }
        // Reached only by a break; the numeric id is turned into its resource name so the message
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
