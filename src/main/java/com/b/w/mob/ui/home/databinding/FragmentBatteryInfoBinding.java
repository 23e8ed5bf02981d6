/*
 * Gives callers typed references to the views of the fragment_battery_info layout, so they can
 * skip repeated id lookups. Both inflate methods build the view tree from the layout resource, add
 * it to a parent if asked, and pass the root to bind. bind looks up every child by id in a fixed
 * order and creates an instance only when all lookups succeed, so a binding never holds a null
 * field. The constructor just stores the views it is given, and getRoot returns the root. All
 * fields are final, so one binding refers to one view tree for its whole life.
 */
package com.b.w.mob.ui.home.databinding;

import battery.BatteryView;

import app.pulse.TitleView;

import strings.StringDecoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.b.w.mob.ui.home.R;

/**
 * Implements ViewBinding so that code working with any binding can reach the root through getRoot,
 * for example to return it from a fragment's view-creation callback.
 */
public final class FragmentBatteryInfoBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot. Its ConstraintLayout type comes from the cast in
     * bind, so the layout's root element must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivBatteryInfoBatteryBg;

    /**
     * A ConstraintLayout helper, looked up like any other view. bind fails if the layout has no
     * view with this id.
     */
    @NonNull
    public final Layer layerBatteryInfo;

    /**
     * TitleView and BatteryView are project view types. bind requires the views with these ids to
     * be instances of them, because the generic lookup result is cast to the declared type when it
     * is assigned.
     */
    @NonNull
    public final TitleView titleBatteryInfo;

    /**
     * The text fields come in pairs: a label view and a matching view ending in Value. All
     * fourteen share the type AppCompatTextView, so the compiler cannot catch a mix-up between
     * them.
     */
    @NonNull
    public final AppCompatTextView tvBatteryInfoBatteryLife;

    @NonNull
    public final AppCompatTextView tvBatteryInfoBatteryLifeValue;

    @NonNull
    public final AppCompatTextView tvBatteryInfoBatteryVoltage;

    @NonNull
    public final AppCompatTextView tvBatteryInfoBatteryVoltageValue;

    @NonNull
    public final AppCompatTextView tvBatteryInfoBatteryVolume;

    @NonNull
    public final AppCompatTextView tvBatteryInfoBatteryVolumeValue;

    @NonNull
    public final AppCompatTextView tvBatteryInfoChargeStatus;

    @NonNull
    public final AppCompatTextView tvBatteryInfoChargeStatusValue;

    @NonNull
    public final AppCompatTextView tvBatteryInfoChargeTemp;

    @NonNull
    public final AppCompatTextView tvBatteryInfoChargeTempValue;

    @NonNull
    public final AppCompatTextView tvBatteryInfoHealthStatusTitle;

    @NonNull
    public final AppCompatTextView tvBatteryInfoHealthStatusValue;

    @NonNull
    public final AppCompatTextView tvBatteryInfoPowerNum;

    @NonNull
    public final AppCompatTextView tvBatteryInfoTitle;

    @NonNull
    public final BatteryView vBatteryInfoBattery;

    /**
     * Private so that only bind can build an instance, which is how every field is kept non-null.
     * The order of these parameters must match the argument order in bind's constructor call.
     * Because fourteen parameters share one type, swapping two of them still compiles but wires
     * each field to the wrong on-screen view.
     */
    private FragmentBatteryInfoBinding(@NonNull final ConstraintLayout rootView,
                                       @NonNull final AppCompatImageView ivBatteryInfoBatteryBg,
                                       @NonNull final Layer layerBatteryInfo,
                                       @NonNull final TitleView titleBatteryInfo,
                                       @NonNull final AppCompatTextView tvBatteryInfoBatteryLife,
                                       @NonNull final AppCompatTextView tvBatteryInfoBatteryLifeValue,
                                       @NonNull final AppCompatTextView tvBatteryInfoBatteryVoltage,
                                       @NonNull final AppCompatTextView tvBatteryInfoBatteryVoltageValue,
                                       @NonNull final AppCompatTextView tvBatteryInfoBatteryVolume,
                                       @NonNull final AppCompatTextView tvBatteryInfoBatteryVolumeValue,
                                       @NonNull final AppCompatTextView tvBatteryInfoChargeStatus,
                                       @NonNull final AppCompatTextView tvBatteryInfoChargeStatusValue,
                                       @NonNull final AppCompatTextView tvBatteryInfoChargeTemp,
                                       @NonNull final AppCompatTextView tvBatteryInfoChargeTempValue,
                                       @NonNull final AppCompatTextView tvBatteryInfoHealthStatusTitle,
                                       @NonNull final AppCompatTextView tvBatteryInfoHealthStatusValue,
                                       @NonNull final AppCompatTextView tvBatteryInfoPowerNum,
                                       @NonNull final AppCompatTextView tvBatteryInfoTitle,
                                       @NonNull final BatteryView vBatteryInfoBattery) {
        // Plain assignments with no checks; bind has already ruled out nulls before calling.
        this.rootView = rootView;
        this.ivBatteryInfoBatteryBg = ivBatteryInfoBatteryBg;
        this.layerBatteryInfo = layerBatteryInfo;
        this.titleBatteryInfo = titleBatteryInfo;
        this.tvBatteryInfoBatteryLife = tvBatteryInfoBatteryLife;
        this.tvBatteryInfoBatteryLifeValue = tvBatteryInfoBatteryLifeValue;
        this.tvBatteryInfoBatteryVoltage = tvBatteryInfoBatteryVoltage;
        this.tvBatteryInfoBatteryVoltageValue = tvBatteryInfoBatteryVoltageValue;
        this.tvBatteryInfoBatteryVolume = tvBatteryInfoBatteryVolume;
        this.tvBatteryInfoBatteryVolumeValue = tvBatteryInfoBatteryVolumeValue;
        this.tvBatteryInfoChargeStatus = tvBatteryInfoChargeStatus;
        this.tvBatteryInfoChargeStatusValue = tvBatteryInfoChargeStatusValue;
        this.tvBatteryInfoChargeTemp = tvBatteryInfoChargeTemp;
        this.tvBatteryInfoChargeTempValue = tvBatteryInfoChargeTempValue;
        this.tvBatteryInfoHealthStatusTitle = tvBatteryInfoHealthStatusTitle;
        this.tvBatteryInfoHealthStatusValue = tvBatteryInfoHealthStatusValue;
        this.tvBatteryInfoPowerNum = tvBatteryInfoPowerNum;
        this.tvBatteryInfoTitle = tvBatteryInfoTitle;
        this.vBatteryInfoBattery = vBatteryInfoBattery;
    }

    /**
     * Returns the same root view that was passed to bind, not a copy or a new inflation.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. The inflater then does not turn the layout_ attributes on the XML
     * root into LayoutParams, so the caller must supply them when adding the view somewhere.
     */
    @NonNull
    public static FragmentBatteryInfoBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Even when attachToParent is false, parent is passed to the inflater so the root gets
     * LayoutParams that suit that parent's type.
     */
    @NonNull
    public static FragmentBatteryInfoBinding inflate(@NonNull final LayoutInflater inflater,
                                                     @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Always passes false and adds the view manually afterwards. LayoutInflater.inflate with
        // attach set to true returns the parent rather than the inflated root, and bind needs the
        // layout root itself.
        final View root = inflater.inflate(R.layout.fragment_battery_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing child makes bind throw, so inflate either returns a complete binding or
        // fails. It never returns a partial one.
        return bind(root);
    }

    /**
     * Looks up each child by id in the same order as the constructor's parameters. The first
     * lookup that returns null skips all later ones and drops through to the exception at the end
     * of the method.
     */
    @NonNull
    public static FragmentBatteryInfoBinding bind(@NonNull final View rootView) {
        // Declared outside the nested checks so that, after a failed lookup, it still holds the id
        // of the missing view. For example, if tvBatteryInfoChargeTemp is absent, id equals
        // R.id.tvBatteryInfoChargeTemp when control reaches the error message.
        int id;
        id = R.id.ivBatteryInfoBatteryBg;
        // ViewBindings.findChildViewById searches the children of rootView and their descendants,
        // not rootView itself. It returns null when nothing matches, which each if below treats as
        // failure.
        final AppCompatImageView ivBatteryInfoBatteryBg = ViewBindings.findChildViewById(rootView, id);
        if (ivBatteryInfoBatteryBg != null) {
            id = R.id.layerBatteryInfo;
            final Layer layerBatteryInfo = ViewBindings.findChildViewById(rootView, id);
            if (layerBatteryInfo != null) {
                id = R.id.titleBatteryInfo;
                final TitleView titleBatteryInfo = ViewBindings.findChildViewById(rootView, id);
                if (titleBatteryInfo != null) {
                    id = R.id.tvBatteryInfoBatteryLife;
                    final AppCompatTextView tvBatteryInfoBatteryLife = ViewBindings.findChildViewById(rootView, id);
                    if (tvBatteryInfoBatteryLife != null) {
                        id = R.id.tvBatteryInfoBatteryLifeValue;
                        final AppCompatTextView tvBatteryInfoBatteryLifeValue = ViewBindings.findChildViewById(rootView, id);
                        if (tvBatteryInfoBatteryLifeValue != null) {
                            id = R.id.tvBatteryInfoBatteryVoltage;
                            final AppCompatTextView tvBatteryInfoBatteryVoltage = ViewBindings.findChildViewById(rootView, id);
                            if (tvBatteryInfoBatteryVoltage != null) {
                                id = R.id.tvBatteryInfoBatteryVoltageValue;
                                final AppCompatTextView tvBatteryInfoBatteryVoltageValue = ViewBindings.findChildViewById(rootView, id);
                                if (tvBatteryInfoBatteryVoltageValue != null) {
                                    id = R.id.tvBatteryInfoBatteryVolume;
                                    final AppCompatTextView tvBatteryInfoBatteryVolume = ViewBindings.findChildViewById(rootView, id);
                                    if (tvBatteryInfoBatteryVolume != null) {
                                        id = R.id.tvBatteryInfoBatteryVolumeValue;
                                        final AppCompatTextView tvBatteryInfoBatteryVolumeValue = ViewBindings.findChildViewById(rootView, id);
                                        if (tvBatteryInfoBatteryVolumeValue != null) {
                                            id = R.id.tvBatteryInfoChargeStatus;
                                            final AppCompatTextView tvBatteryInfoChargeStatus = ViewBindings.findChildViewById(rootView, id);
                                            if (tvBatteryInfoChargeStatus != null) {
                                                id = R.id.tvBatteryInfoChargeStatusValue;
                                                final AppCompatTextView tvBatteryInfoChargeStatusValue = ViewBindings.findChildViewById(rootView, id);
                                                if (tvBatteryInfoChargeStatusValue != null) {
                                                    id = R.id.tvBatteryInfoChargeTemp;
                                                    final AppCompatTextView tvBatteryInfoChargeTemp = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvBatteryInfoChargeTemp != null) {
                                                        id = R.id.tvBatteryInfoChargeTempValue;
                                                        final AppCompatTextView tvBatteryInfoChargeTempValue = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvBatteryInfoChargeTempValue != null) {
                                                            id = R.id.tvBatteryInfoHealthStatusTitle;
                                                            final AppCompatTextView tvBatteryInfoHealthStatusTitle = ViewBindings.findChildViewById(rootView, id);
                                                            if (tvBatteryInfoHealthStatusTitle != null) {
                                                                id = R.id.tvBatteryInfoHealthStatusValue;
                                                                final AppCompatTextView tvBatteryInfoHealthStatusValue = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvBatteryInfoHealthStatusValue != null) {
                                                                    id = R.id.tvBatteryInfoPowerNum;
                                                                    final AppCompatTextView tvBatteryInfoPowerNum = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvBatteryInfoPowerNum != null) {
                                                                        id = R.id.tvBatteryInfoTitle;
                                                                        final AppCompatTextView tvBatteryInfoTitle = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvBatteryInfoTitle != null) {
                                                                            id = R.id.vBatteryInfoBattery;
                                                                            // Last lookup in the chain. Only when this one also
                                                                            // succeeds are all eighteen views known to be
                                                                            // present.
                                                                            final BatteryView vBatteryInfoBattery = ViewBindings.findChildViewById(rootView, id);
                                                                            if (vBatteryInfoBattery != null) {
                                                                                // The cast happens only after every child has been
                                                                                // found. A root of any other type throws
                                                                                // ClassCastException here rather than the
                                                                                // NullPointerException used for missing children.
                                                                                return new FragmentBatteryInfoBinding((ConstraintLayout) rootView, ivBatteryInfoBatteryBg, layerBatteryInfo, titleBatteryInfo, tvBatteryInfoBatteryLife, tvBatteryInfoBatteryLifeValue, tvBatteryInfoBatteryVoltage, tvBatteryInfoBatteryVoltageValue, tvBatteryInfoBatteryVolume, tvBatteryInfoBatteryVolumeValue, tvBatteryInfoChargeStatus, tvBatteryInfoChargeStatusValue, tvBatteryInfoChargeTemp, tvBatteryInfoChargeTempValue, tvBatteryInfoHealthStatusTitle, tvBatteryInfoHealthStatusValue, tvBatteryInfoPowerNum, tvBatteryInfoTitle, vBatteryInfoBattery);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the saved id into the
        // package:type/entry form, e.g. com.b.w.mob.ui.home:id/tvBatteryInfoTitle, which names the
        // missing view in the error.
        final String resourceName = rootView.getResources().getResourceName(id);
        // The message is the decoded prefix followed by that resource name. Throwing here, instead
        // of returning null, means every caller of bind or inflate either gets a full binding or
        // gets an exception.
        throw new NullPointerException(StringDecoder.decode("", "").concat(resourceName));
    }
}
