/*
 * Draws two pulse drawables into bitmaps and checks sample pixels. One is a gradient arc built
 * from thirteen colours. The other is a LoadingButton's background after a pressed touch is
 * cancelled.
 */
package app.pulse

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Native graphics mode makes Canvas calls write real pixels, which the getPixel checks need.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PulseDrawablesTest {
    @Test
    fun gradientArcDrawsWithThirteenColors() {
        // Colour i is rgb(20i, 0, 255 − 20i), so the first is pure blue 255 and the last is
        // rgb(240, 0, 15).
        val drawable = GradientArcDrawable(10, *IntArray(13) { Color.rgb(it * 20, 0, 255 - it * 20) })
        drawable.setBounds(0, 0, 100, 100)
        val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        drawable.draw(Canvas(bitmap))
        // (50, 0) is the top centre of the 100 px bounds. Only the first colour has blue above
        // 250, so the arc must start there.
        assertTrue(Color.blue(bitmap.getPixel(50, 0)) > 250)
    }

    @Test
    fun aCancelledTouchLeavesTheButtonNormal() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val button = LoadingButton(activity)
        val now = SystemClock.uptimeMillis()
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // DOWN followed by CANCEL at the same time and place is a press that ends without a
        // release.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 1f, 1f, 0))

        val bitmap = Bitmap.createBitmap(200, 60, Bitmap.Config.ARGB_8888)
        button.background.setBounds(0, 0, 200, 60)
        button.background.draw(Canvas(bitmap))
        // The centre pixel of the 200×60 background must be the opaque 0xFF1E88E5 the test expects
        // for the normal state.
        assertEquals(0xFF1E88E5.toInt(), bitmap.getPixel(100, 30))
    }
}
