/*
 * Each `play` call gets its own `MediaPlayer`, so sounds can overlap. Each player releases itself
 * when it finishes.
 */
package app.sound

import android.media.MediaPlayer
import androidx.annotation.RawRes
import app.util.AppContext

/** Plays a short sound from res/raw. */
object SoundEffect {

    @JvmStatic
    fun play(@RawRes resId: Int) {
        // When `create` returns null, nothing is played and no error is raised.
        val player = MediaPlayer.create(AppContext.getAppContext(), resId) ?: return
        player.setOnCompletionListener { it.release() }
        player.start()
    }
}
