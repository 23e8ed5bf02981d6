/*
 * Builds, without starting, the property animators the dialogs use. Each call returns a new
 * animator on the given views, which the caller starts and, for the repeating ones, cancels.
 */
package com.b.w.mobile.ui.core.anim

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.OvershootInterpolator

/** The dialogs' button: a pulse that repeats until cancelled. */
fun getCommonButtonAnim(view: View): Animator =
    ObjectAnimator.ofPropertyValuesHolder(
        view,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0.9f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0.9f)
    ).apply {
        // REVERSE makes each 350 ms pass alternate between shrinking to 90% and growing back, so
        // one full pulse takes 700 ms.
        duration = 350
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
    }

/** The dialogs' entrance: grows and fades in. */
fun getCommonDialogEnterAnim(view: View): Animator =
    ObjectAnimator.ofPropertyValuesHolder(
        view,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 0.3f, 1f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.3f, 1f),
        PropertyValuesHolder.ofFloat(View.ALPHA, 0.3f, 1f)
    ).apply {
        duration = 300
        // The overshoot carries the values briefly past their end before they settle, giving a
        // bounce as the 300 ms ends.
        interpolator = OvershootInterpolator()
    }

/** A hand tapping at a button while the wave under it spreads, repeated until cancelled. */
fun getHandWaveAnim(hand: View, wave: View): AnimatorSet {
    // The hand slides 50 px right and down and then back, while the wave shrinks from full size to
    // nothing and back.
    val handAnim = ObjectAnimator.ofPropertyValuesHolder(
        hand,
        PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, 50f),
        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, 50f)
    ).apply {
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
    }
    val waveAnim = ObjectAnimator.ofPropertyValuesHolder(
        wave,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0f)
    ).apply {
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
    }
    return AnimatorSet().apply {
        // Set on the AnimatorSet, the 350 ms goes to both children. Since they repeat forever, the
        // set ends only when cancelled.
        duration = 350
        playTogether(handAnim, waveAnim)
    }
}
