/*
 * Shows a list of charge beep items, each with a rounded background image, title, length, a play
 * icon and a time button, and plays their audio through one shared MediaPlayer. A play tap clears
 * the row that was playing, stores the new row in playingPosition and prepares the player
 * asynchronously; onPrepared then flags that row and starts audio, and onCompletion or onError
 * clear it again. The time button toggles selectedPosition, and playSelected plays the selected
 * item's audio without flagging any row. Both positions are indexes into items found with indexOf,
 * and RecyclerView.NO_POSITION (-1) means none.
 */
package com.b.w.mob.ui.chargebeep

import app.base.BaseListAdapter
import coil.load
import coil.request.ImageRequest
import coil.request.ImageResult
import logging.Logger
import strings.StringDecoder
import coil.transform.RoundedCornersTransformation
import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.drawable.toBitmap
import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target
import androidx.recyclerview.widget.RecyclerView
import com.b.w.mob.ui.chargebeep.databinding.ItemChargeBeepBinding

/**
 * Implements the MediaPlayer listener interfaces itself, so the player's callbacks land back in
 * the adapter, where they can update items and notify rows.
 */
class ChargeBeepAdapter(context: Context) :
    BaseListAdapter<ChargeBeep, ItemChargeBeepBinding>(context),
    MediaPlayer.OnPreparedListener,
    MediaPlayer.OnErrorListener,
    MediaPlayer.OnCompletionListener,
    MediaPlayer.OnInfoListener,
    MediaPlayer.OnBufferingUpdateListener {

    /**
     * Keeping the Lazy object lets callers test isInitialized() without creating a player; the
     * player is built only on first access to player.
     */
    val playerLazy = lazy {
        MediaPlayer().apply {
            setOnPreparedListener(this@ChargeBeepAdapter)
            setOnErrorListener(this@ChargeBeepAdapter)
            setOnCompletionListener(this@ChargeBeepAdapter)
            setOnInfoListener(this@ChargeBeepAdapter)
            // STREAM_MUSIC puts playback on the media volume stream.
            setAudioStreamType(AudioManager.STREAM_MUSIC)
        }
    }
    val player by playerLazy
    /**
     * Index of the row whose time button is selected, or NO_POSITION when none is selected.
     */
    var selectedPosition = RecyclerView.NO_POSITION
    /**
     * Set when a row is tapped, before preparing, so onPrepared, onCompletion and onError know
     * which row's playing flag to change.
     */
    var playingPosition = RecyclerView.NO_POSITION

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ) = ItemChargeBeepBinding.inflate(LayoutInflater.from(context), parent, false)

    override fun bindItem(
        viewBinding: ItemChargeBeepBinding,
        data: ChargeBeep
    ) {
        viewBinding.ivChargeBeepItem.apply {
            // All four corners use the same core dimen, so every corner of the background image
            // gets one radius.
            load(data.bgImg) {
                               transformations(
                                   RoundedCornersTransformation(this@ChargeBeepAdapter.context.resources.getDimension(com.b.w.mobile.ui.core.R.dimen.cornerRadius),
                                                   this@ChargeBeepAdapter.context.resources.getDimension(com.b.w.mobile.ui.core.R.dimen.cornerRadius),
                                                   this@ChargeBeepAdapter.context.resources.getDimension(com.b.w.mobile.ui.core.R.dimen.cornerRadius),
                                                   this@ChargeBeepAdapter.context.resources.getDimension(com.b.w.mobile.ui.core.R.dimen.cornerRadius)))
                               .apply {
                                   listener(object : ImageRequest.Listener {
                                       override fun onStart(loadRequest: ImageRequest) {}
                                       override fun onSuccess(
                                           loadRequest: ImageRequest,
                                           result: ImageResult.Metadata
                                       ) {
                                           // The loaded drawable is read back from the ImageView;
                                           // !! throws if it is null. When the palette finds no
                                           // swatch, the text color falls back to 0, a fully
                                           // transparent ARGB int.
                                           drawable!!.toBitmap().let { bitmap ->
                                               Palette.Builder(bitmap).generate()
                                           }.let { palette ->
                                               val lightVibrantSwatch =
                                                   palette.getSwatchForTarget(Target.LIGHT_VIBRANT)?.rgb
                                               val vibrantSwatch =
                                                   palette.getSwatchForTarget(Target.VIBRANT)?.rgb
                                               val darkVibrantSwatch =
                                                   palette.getSwatchForTarget(Target.DARK_VIBRANT)?.rgb
                                               val lightMutedSwatch =
                                                   palette.getSwatchForTarget(Target.LIGHT_MUTED)?.rgb
                                               val mutedSwatch =
                                                   palette.getSwatchForTarget(Target.MUTED)?.rgb
                                               val darkMutedSwatch =
                                                   palette.getSwatchForTarget(Target.DARK_MUTED)?.rgb
                                               // First swatch the palette found, in this order of preference
                                               lightVibrantSwatch
                                                   ?: vibrantSwatch
                                                   ?: darkVibrantSwatch
                                                   ?: lightMutedSwatch
                                                   ?: mutedSwatch
                                                   ?: darkMutedSwatch
                                                   ?: 0
                                           }.let { color ->
                                               viewBinding.btnChargeBeepTime.setTextColor(color)
                                           }
                                       }

                                       override fun onError(
                                           loadRequest: ImageRequest,
                                           result: Throwable
                                       ) {
                                       }

                                       override fun onCancel(loadRequest: ImageRequest) {}
                                   })
                               }
            }
        }
        // The selected row shows a decoded string instead of btnText. indexOf uses equals, so with
        // equal duplicates only the first match counts as selected.
        viewBinding.btnChargeBeepTime.text =
            if (items.indexOf(data) != selectedPosition) data.btnText
            else StringDecoder.decode("", "")
        viewBinding.ivChargeBeepOperation.setImageResource(
            if (data.playing) R.drawable.chargeBeepIconOn
            else R.drawable.chargeBeepIconOff
        )
        viewBinding.tvChargeBeepName.text = data.title
        viewBinding.tvChargeBeepTimeLength.text = data.time
        // The old row is cleared at once with payload 1, but the new row is flagged only after
        // onPrepared. Tapping the row that is already playing restarts it from the start.
        viewBinding.ivChargeBeepOperation.setOnClickListener { view ->
            if (playingPosition >= 0) {
                items[playingPosition].playing = false
                notifyItemChanged(playingPosition, 1)
            }
            playingPosition = items.indexOf(data)
            // reset returns the player to idle, which setDataSource needs. prepareAsync returns at
            // once, and onPrepared or onError follows later.
            player.reset()
            player.setDataSource(data.mp3Url)
            player.prepareAsync()
        }
        // Example: with row 2 selected, tapping row 5 sets selectedPosition to 5 and rebinds rows
        // 5 and 2 with payload 2. Tapping row 5 again sets selectedPosition to NO_POSITION and
        // rebinds only row 5.
        viewBinding.btnChargeBeepTime.setOnClickListener { view ->
            if (items.indexOf(data) != selectedPosition) {
                val previousSelectedPosition = selectedPosition
                selectedPosition = items.indexOf(data)
                notifyItemChanged(selectedPosition, 2)
                if (previousSelectedPosition >= 0) notifyItemChanged(
                    previousSelectedPosition,
                    2
                )
                Logger.log(StringDecoder.decode("", ""))
            } else {
                val oldSelectedPosition = selectedPosition
                selectedPosition = RecyclerView.NO_POSITION
                notifyItemChanged(oldSelectedPosition, 2)
                Logger.log(StringDecoder.decode("", ""))
            }
        }
    }

    // Payload 1 refreshes the play icon, payload 2 the selection text
    override fun bindPayload(
        viewBinding: ItemChargeBeepBinding,
        data: ChargeBeep,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is read.
        if (payloads[0] == 1)
            viewBinding.ivChargeBeepOperation.setImageResource(
                if (data.playing) R.drawable.chargeBeepIconOn
                else R.drawable.chargeBeepIconOff
            )
        if (payloads[0] == 2) {
            viewBinding.btnChargeBeepTime.text =
                if (items.indexOf(data) != selectedPosition) data.btnText
                else StringDecoder.decode("", "")
        }
    }

    /**
     * Does nothing when no row is selected. playingPosition is set to NO_POSITION, so onPrepared
     * starts audio without flagging any row, and completion has no row to clear.
     */
    fun playSelected() {
        if (selectedPosition >= 0) {
            if (playingPosition >= 0) {
                items[playingPosition].playing = false
                notifyItemChanged(playingPosition, 1)
            }
            playingPosition = RecyclerView.NO_POSITION
            player.reset()
            player.setDataSource(items[selectedPosition].mp3Url)
            player.prepareAsync()
        }
    }

    /**
     * Touching player here creates it first if it was never used.
     */
    fun releasePlayer() = player.release()

    /**
     * Flags the tapped row as playing and refreshes only its icon, then starts playback.
     */
    override fun onPrepared(mp: MediaPlayer) {
        if (playingPosition >= 0) {
            items[playingPosition].playing = true
            notifyItemChanged(playingPosition, 1)
        }
        mp.start()
    }

    /**
     * Returning false leaves every info event unhandled.
     */
    override fun onInfo(
        mp: MediaPlayer?,
        what: Int,
        extra: Int
    ) = false

    override fun onBufferingUpdate(
        mp: MediaPlayer?,
        percent: Int
    ) {
    }

    /**
     * Clears the row's playing flag and icon, then forgets the position so a later callback
     * changes nothing.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        if (playingPosition >= 0) {
            items[playingPosition].playing = false
            notifyItemChanged(playingPosition, 1)
        }
        playingPosition = RecyclerView.NO_POSITION
    }

    /**
     * Returning false tells MediaPlayer the error was not handled, so onCompletion is also called.
     * By then playingPosition is already NO_POSITION, so it changes nothing more.
     */
    override fun onError(
        mp: MediaPlayer?,
        what: Int,
        extra: Int
    ): Boolean {
        if (playingPosition >= 0) {
            items[playingPosition].playing = false
            notifyItemChanged(playingPosition, 1)
        }
        playingPosition = RecyclerView.NO_POSITION
        return false
    }
}
