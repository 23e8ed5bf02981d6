/*
 * Checks that MusicTimerDetailActivity can still start playback after the screen is paused and
 * resumed before any play. The test registers media info for the piece's path and captures each
 * created player's shadow. It then opens the activity with a MusicTimer extra, cycles pause and
 * resume, taps the status icon and expects the captured player to be STARTED.
 */
package com.app.mob.ui.musictimer

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MusicTimerDetailActivityTest {
    /** The player keeps the piece ready when the screen is left before play, as a device's player does. */
    @Test
    fun leavingBeforePlayLeavesThePieceReadyToPlay() {
        val path = "/sdcard/rain.mp3"
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(60_000, 0))
        var player: ShadowMediaPlayer? = null
        // EMULATE makes a call made in the wrong player state behave as on a device rather than
        // throw; only the last created player is kept for the check.
        ShadowMediaPlayer.setCreateListener { _, shadow ->
            shadow.invalidStateBehavior = ShadowMediaPlayer.InvalidStateBehavior.EMULATE
            player = shadow
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), MusicTimerDetailActivity::class.java)
            .putExtra("", MusicTimer("Rain", null, path))
        val controller = Robolectric.buildActivity(MusicTimerDetailActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()

        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        controller.get().binding.ivMusicTimerDetailStatus.performClick()

        // player!! throws if the activity never created a MediaPlayer, which fails the test before
        // the state is compared.
        assertEquals(ShadowMediaPlayer.State.STARTED, player!!.state)
        controller.destroy()
    }
}
