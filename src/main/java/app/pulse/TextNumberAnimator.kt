/*
 * Animates a TextView's number from a start value to an end value. Each frame's float is formatted
 * through a built format string whose final conversion is 'f'.
 */
package app.pulse

import strings.StringDecoder

import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import android.widget.TextView

fun TextView.animateNumber(
    startNumber: Number = 0f,
    endNumber: Number,
    duration: Long,
) {
    val animator = ValueAnimator.ofFloat(startNumber.toFloat(), endNumber.toFloat())
        .setDuration(duration)

    val format = buildString {
        append(StringDecoder.decode("", ""))
        // Only the type of endNumber selects the middle piece of the format.
        if (endNumber is Float) {
            append(StringDecoder.decode("", ""))
        } else {
            append(StringDecoder.decode("", ""))
        }
        append('f')
    }

    // Counting starts slowly and speeds up toward endNumber.
    animator.interpolator = AccelerateInterpolator()
    animator.addUpdateListener(NumberUpdateListener(this, format))

    animator.start()
}

/** Shows the animated value in [textView] through [format]. */
class NumberUpdateListener(private val textView: TextView, private val format: String) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // animatedValue is a Float because the animator is built with ofFloat.
        textView.text = String.format(format, animation.animatedValue)
    }
}
