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
        if (endNumber is Float) {
            append(StringDecoder.decode("", ""))
        } else {
            append(StringDecoder.decode("", ""))
        }
        append('f')
    }

    animator.interpolator = AccelerateInterpolator()
    animator.addUpdateListener {
        text = String.format(format, it.animatedValue)
    }

    animator.start()
}
