package viewmodel

import android.app.Application
import com.b.w.mobile.ui.core.BaseViewModel

/** The music timer's screen model. */
class MusicTimerViewModel(application: Application) : BaseViewModel(application)
