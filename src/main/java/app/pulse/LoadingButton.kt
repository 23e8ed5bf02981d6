/*
 * A button whose background is a ProgressDrawable kept in step with the button's enabled and
 * pressed state. Touch events, setEnabled and setVisibility each push a state code to the
 * drawable. startLoading and stopLoading call the drawable's start and stop.
 */
package app.pulse

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.widget.AppCompatButton

// Button state codes passed to the drawable: 1 normal, 2 pressed, 3 disabled
class LoadingButton : AppCompatButton {
    private var progressDrawable: ProgressDrawable = ProgressDrawable()

    constructor(context: Context) : super(context) {
        setupDrawable()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupDrawable()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setupDrawable()
    }

    private fun setupDrawable() {
        // The initial state follows isEnabled as it stands after the super constructor has run.
        background = progressDrawable
        val buttonState: Int =
            if (isEnabled) {
                1
            } else {
                3
            }
        progressDrawable.setButtonState(buttonState)

        // Fixed white 18 sp text is applied after the super constructor, overriding any text color
        // or size from XML attributes.
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
    }

    fun startLoading() {
        progressDrawable.start()
    }

    fun stopLoading() {
        progressDrawable.stop()
    }

    /**
     * Only ACTION_UP and ACTION_CANCEL return to normal; any other event, including moves, marks
     * the button pressed. A disabled button leaves the state untouched.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (isEnabled) {
            if (event != null && (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL)) {
                progressDrawable.setButtonState(1)
            } else {
                progressDrawable.setButtonState(2)
            }
        }

        return super.onTouchEvent(event)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // may be called by the super constructor before the field is set
        if (progressDrawable == null) return
        if (enabled) {
            progressDrawable.setButtonState(1)
        } else {
            // Disabling also halts any running loading animation.
            progressDrawable.setButtonState(3)
            progressDrawable.stop()
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (progressDrawable == null) return
        // Hiding stops a running animation; becoming visible again does not restart it.
        if (!progressDrawable.isRunning) return
        if (visibility == View.INVISIBLE || visibility == View.GONE) {
            progressDrawable.stop()
        }
    }
}
