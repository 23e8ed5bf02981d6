/*
 * Shows a timer screen by inflating its view binding on first use and placing a TimerFragment into
 * fragment_container from initView.
 */
package com.app.mob.ui.musictimer

import strings.StringDecoder

import android.annotation.SuppressLint

import androidx.activity.viewModels

import com.b.w.mob.ui.musictimer.databinding.ActivityMusicTimerBinding
import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.BaseViewModel

class MusicTimerActivity : BaseActivity() {

  /**
   * A synchronized lazy keeps a single binding instance, however often and from whichever thread
   * binding is read.
   */
  private val bindingLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    ActivityMusicTimerBinding.inflate(layoutInflater)
  }

  override val binding: ActivityMusicTimerBinding
    get() = bindingLazy.value

  override fun activityAlias(): String {
    return StringDecoder.decode("", "")
  }

  override val viewModel by viewModels<BaseViewModel>()

  @SuppressLint("")
  override fun initView() {
    // commitAllowingStateLoss does not throw after state is saved, but the added fragment may then
    // be lost on restore.
    supportFragmentManager.beginTransaction().add(R.id.fragment_container, TimerFragment()).commitAllowingStateLoss()
  }

  override fun trackEnable(): Boolean = false
}
