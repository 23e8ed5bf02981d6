package com.b.w.mobile.ui.core.anim

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.OvershootInterpolator

/** A button's endless pulse. */
fun getCommonButtonAnim(view: View): Animator =
    ObjectAnimator.ofPropertyValuesHolder(
        view,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0.9f, 1f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0.9f, 1f)
    ).apply {
        duration = 800
        repeatCount = ValueAnimator.INFINITE
    }

/** A dialog's entry: it grows in and fades in. */
fun getCommonDialogEnterAnim(view: View): Animator =
    ObjectAnimator.ofPropertyValuesHolder(
        view,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 0.3f, 1f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.3f, 1f),
        PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
    ).apply {
        duration = 300
        interpolator = OvershootInterpolator()
    }

/** The hand taps over and over while the wave under it spreads out. */
fun createHandWaveAnim(hand: View, wave: View): AnimatorSet =
    AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofFloat(hand, View.TRANSLATION_Y, 0f, 20f, 0f).apply {
                duration = 800
                repeatCount = ValueAnimator.INFINITE
            },
            ObjectAnimator.ofPropertyValuesHolder(
                wave,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0.5f, 1.5f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.5f, 1.5f),
                PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)
            ).apply {
                duration = 800
                repeatCount = ValueAnimator.INFINITE
            }
        )
    }
