package app.dev

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the server stand-in and the app's LAUNCHER activity under Robolectric, lets it run, prints its view tree and
 * writes a screenshot. Not a test (no *Test name, so surefire skips it); run with
 *   mvn -q test-compile exec:java@app            (-Dapp.seconds=5 to let it run longer)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RunApp {
    @Test fun launch() {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no MAIN/LAUNCHER activity in the manifest")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        println("Launching ${cls.name} of ${app.packageName}")
        Robolectric.buildActivity(cls, intent).setup().use { controller ->
            val end = System.currentTimeMillis() + 1000 * (System.getProperty("app.seconds") ?: "2").toLong()
            while (System.currentTimeMillis() < end) {   // let handlers, coroutines and animations run
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10)
            }
            val activity = controller.get()
            val decor = activity.window.decorView
            println("title: ${activity.title}")
            dump(decor, 0)
            val bmp = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
            decor.draw(Canvas(bmp))
            val out = File(System.getProperty("app.screenshot") ?: "target/run/${cls.simpleName}.png").absoluteFile
            out.parentFile.mkdirs()
            out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: $out (${bmp.width}x${bmp.height})")
        }
    }

    private fun dump(v: View, depth: Int) {
        if (v.visibility != View.VISIBLE) return
        val id = if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("0x" + Integer.toHexString(v.id)) else ""
        val text = (v as? TextView)?.text?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + v.javaClass.simpleName + (if (id.isEmpty()) "" else " #$id") + text)
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }

    companion object {
        @JvmStatic fun main(args: Array<String>) {
            server.StandInServer.ensureStarted()   // the app's server stand-in, on this machine (-Dstub.port, default 1443)
            val result = JUnitCore.runClasses(RunApp::class.java)
            result.failures.forEach { System.err.println(it.trace) }
            System.out.flush()
            // Robolectric's "SDK 35 Main Thread" is not a daemon: exit, or exec:java waits for it forever
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
