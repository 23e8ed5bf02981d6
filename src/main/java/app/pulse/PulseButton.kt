/*
 * Pulses a button by scaling it through keyframes and repeating on a timer. startPulse builds
 * zoomSet once, starts it, and sends a message to pulseHandler that calls startPulse again after
 * zoomInterval plus a style delay. stopPulse removes that message and cancels zoomSet. In bounce
 * style, an end listener on zoomSet alternates, via toggle, between replaying zoomSet and playing
 * bounceSet. bounceStyle must be set before the first startPulse to choose the shape, because
 * zoomSet is never rebuilt.
 */
package app.pulse

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatButton
import strings.StringDecoder

/**
 * Button with pulse animation effect.
 *
 */
class PulseButton : AppCompatButton {
    /**
     * A null context fails the !! assertion with a NullPointerException before the superclass
     * constructor runs.
     */
    constructor(context: Context?): super(context!!)
    constructor(context: Context?, attr: AttributeSet?): super(context!!, attr)
    constructor(context: Context?, attr: AttributeSet?, defStyleAttr: Int): super(context!!, attr, defStyleAttr)

    // Not named "handler": that would clash with View.getHandler()
    val pulseHandler : Handler
    var zoomSet : AnimatorSet ?= null
    var bounceSet : AnimatorSet ?= null
    var bounceStyle = false
    /**
     * Alternation flag for bounce style: a zoom end with false replays zoomSet and sets true, and
     * an end with true plays bounceSet and sets false, so each cycle runs zoom, zoom, bounce.
     */
    var toggle = false
    /**
     * Milliseconds of rest added to the style delay; with the default of 2500, a plain pulse
     * restarts every 4500 ms.
     */
    var zoomInterval = 2500L

    init {
        // The no-argument Handler uses the Looper of the thread that constructs the view;
        // handleMessage serves only sent messages, while posted runnables run their own blocks.
        pulseHandler = object : Handler() {
            override fun handleMessage(msg: Message) {
                startPulse()
            }
        }
    }

    /**
     * Start pulse and bounce animation of the button.
     */
    fun startPulse() {
        if (zoomSet == null) {
            if (!bounceStyle) {
                val scaleX = ObjectAnimator.ofFloat(this, StringDecoder.decode("", ""), 1.0f, 1.15f, 1.0f)
                val scaleY = ObjectAnimator.ofFloat(this, StringDecoder.decode("", ""), 1.0f, 1.15f, 1.0f)
                scaleX.setRepeatCount(1)
                scaleY.setRepeatCount(1)
                zoomSet = AnimatorSet()
                zoomSet!!.setInterpolator(LinearInterpolator())
                zoomSet!!.playTogether(scaleX, scaleY)
                // AnimatorSet duration applies to each child, so with one repeat a plain pulse
                // lasts 2 × 1000 = 2000 ms, matching its delay below.
                zoomSet!!.setDuration(1000)
            } else {
                val scaleX = ObjectAnimator.ofFloat(this, StringDecoder.decode("", ""), 1.0f, 1.1f, 0.97f, 1.02f, 1.0f)
                val scaleY = ObjectAnimator.ofFloat(this, StringDecoder.decode("", ""), 1.0f, 1.1f, 0.97f, 1.02f, 1.0f)
                scaleX.setInterpolator(LinearInterpolator())
                scaleY.setInterpolator(LinearInterpolator())
                zoomSet = AnimatorSet()
                zoomSet!!.playTogether(scaleX, scaleY)
                zoomSet!!.setDuration(500)
                zoomSet!!.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        if (bounceSet == null) {
                            val scaleX =
                                ObjectAnimator.ofFloat(
                                    this@PulseButton,
                                    StringDecoder.decode("", ""),
                                    1.0f,
                                    1.08f,
                                    0.97f,
                                    1.025f,
                                    1.0f
                                )
                            val scaleY =
                                ObjectAnimator.ofFloat(
                                    this@PulseButton,
                                    StringDecoder.decode("", ""),
                                    1.0f,
                                    1.08f,
                                    0.97f,
                                    1.025f,
                                    1.0f
                                )
                            scaleX.setInterpolator(LinearInterpolator())
                            scaleY.setInterpolator(LinearInterpolator())
                            bounceSet = AnimatorSet()
                            bounceSet!!.playTogether(scaleX, scaleY)
                            bounceSet!!.setDuration(600)
                        }
                        // Timing from a zoom start at 0 ms: it ends at 500, replays at 650, ends
                        // at 1150, and bounce starts at 1350 and finishes by 1950.
                        if (toggle) {
                            toggle = false
                            pulseHandler.postDelayed({ bounceSet!!.start() }, 200)
                        } else {
                            pulseHandler.postDelayed({ zoomSet!!.start() }, 150)
                            toggle = true
                        }
                    }
                })
            }
        }

        // A running pulse makes this call return without scheduling another message.
        if (zoomSet!!.isStarted) {
            return
        }
        zoomSet!!.start()
        // In bounce style, the default 2500 + 1450 gives a 3950 ms period.
        val delay = if (bounceStyle) 1450 else 2000
        pulseHandler.sendEmptyMessageDelayed(0, zoomInterval + delay)
    }

    /**
     * Stop pulse and bounce animation.
     */
    fun stopPulse() {
        pulseHandler.removeMessages(0)
        if (zoomSet != null && zoomSet!!.isStarted) {
            zoomSet!!.cancel()
        }
    }
}
