/*
 * Plays one music track passed in the launching intent and shows its cover, its title and a
 * progress bar driven by a countdown timer rather than by the player. initView fills the views and
 * starts asynchronous preparation. onPrepared marks the player ready and builds a timer as long as
 * the track. The play/pause button then starts or pauses the player and the timer together, and
 * onTick turns remaining time into elapsed progress. isPrepared and countDownTimer are shared
 * across these callbacks, so the button can start playback only after onPrepared has run.
 */
package com.app.mob.ui.musictimer

import android.media.AudioManager
import android.media.MediaPlayer
import androidx.activity.viewModels
import coil.load
import coil.transform.RoundedCornersTransformation
import com.b.w.mob.ui.musictimer.databinding.ActivityMusicTimerDetailBinding
import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.statusbar.StatusBarUtils
import countdown.CountDownTimer
import countdown.TimerListener
import strings.StringDecoder
import logging.Logger
import viewmodel.MusicTimerViewModel

class MusicTimerDetailActivity : BaseActivity(), MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
    MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener, MediaPlayer.OnBufferingUpdateListener,
    TimerListener {

    /**
     * The track data comes from a parcelable extra and may be null, so every use below goes
     * through ?. or falls back with ?:.
     */
    private val musicTimer by lazy {
        intent.getParcelableExtra<MusicTimer>(StringDecoder.decode("", ""))
    }
    /**
     * Created on first access, registering this activity for prepared, error, completion and info
     * events before any data source is set.
     */
    private val mediaPlayer by lazy {
        MediaPlayer().apply {
            setOnPreparedListener(this@MusicTimerDetailActivity)
            setOnErrorListener(this@MusicTimerDetailActivity)
            setOnCompletionListener(this@MusicTimerDetailActivity)
            setOnInfoListener(this@MusicTimerDetailActivity)
            setAudioStreamType(AudioManager.STREAM_MUSIC)
        }
    }
    /**
     * Set only in onPrepared; it keeps start() from being called on a player that is still
     * preparing.
     */
    private var isPrepared = false
    /**
     * Null until onPrepared, so the ?. calls do nothing on taps made before then.
     */
    private var countDownTimer: CountDownTimer? = null
    override val viewModel: MusicTimerViewModel by viewModels()
    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityMusicTimerDetailBinding.inflate(layoutInflater)
    }

    override fun activityAlias(): String = StringDecoder.decode("", "")
    override fun trackEnable(): Boolean = false

    override fun initView() {
        StatusBarUtils.setColor(this, -1, true)
        binding.titleMusicTimerDetail.apply {
            setUp()
            setTitle(musicTimer?.title ?: StringDecoder.decode("", ""))
        }

        binding.ivMusicTimerDetailCover.load(musicTimer?.img1) {
            val radius = resources.getDimension(com.b.w.mobile.ui.core.R.dimen.music_timer_cover_radius)
            transformations(RoundedCornersTransformation(radius, radius, radius, radius))
        }

        binding.tvMusicTimerDetailTitle.text = musicTimer?.title ?: StringDecoder.decode("", "")
        // A playing player pauses along with its timer; a prepared, idle player starts along with
        // its timer; any other state only logs.
        binding.ivMusicTimerDetailStatus.setOnClickListener {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.pause()
                countDownTimer?.pause()
                binding.ivMusicTimerDetailStatus.setImageResource(R.drawable.music_timer_paused)
            } else if (isPrepared) {
                mediaPlayer.start()
                countDownTimer?.start()
                binding.ivMusicTimerDetailStatus.setImageResource(R.drawable.music_timer_playing)
            } else {
                Logger.log(StringDecoder.decode("", ""))
                Logger.d(StringDecoder.decode("", ""))
            }
        }

        // These calls must run in this order; prepareAsync returns at once, and onPrepared fires
        // later.
        mediaPlayer.reset()
        mediaPlayer.setDataSource(musicTimer?.mp3Url)
        mediaPlayer.prepareAsync()

        Logger.d("${StringDecoder.decode("", "")}${musicTimer?.mp3Url}")
    }

    override fun onPrepared(mp: MediaPlayer) {
        Logger.d("${StringDecoder.decode("", "")}${mp.duration}")
        isPrepared = true
        binding.viewMusicTimerDetailProgress.setMaxProgress(mp.duration)
        // Ticks every 200 ms across the whole track length, in milliseconds.
        countDownTimer = CountDownTimer(millisInFuture = mp.duration.toLong(), countDownInterval = 200)
        countDownTimer?.setListener(this)
    }

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        Logger.d("${StringDecoder.decode("", "")}$what,$extra")
        // Returning false makes MediaPlayer go on to call onCompletion.
        return false
    }

    override fun onCompletion(mp: MediaPlayer?) {
        binding.ivMusicTimerDetailStatus.setImageResource(R.drawable.music_timer_paused)
    }

    override fun onInfo(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        Logger.d("${StringDecoder.decode("", "")}$what,$extra")
        return false
    }

    override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {
    }

    /**
     *  计时器监听回调
     */
    override fun onTick(millisUntilFinished: Long) {
        // Turns remaining time into elapsed time: a 180000 ms track with 60000 ms left sets the
        // progress to 120000.
        binding.viewMusicTimerDetailProgress.updateProgress((mediaPlayer.duration - millisUntilFinished).toInt())
    }

    override fun onFinish() {
    }

    override fun onCancel() {

    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer.release()
        countDownTimer?.release()
    }

    /**
     * Pauses both the player and the timer and shows the paused icon, so playback resumes only on
     * a new tap.
     */
    override fun onPause() {
        super.onPause()
        if (mediaPlayer.isPlaying) mediaPlayer.pause()
        countDownTimer?.pause()
        binding.ivMusicTimerDetailStatus.setImageResource(R.drawable.music_timer_paused)
    }
}
