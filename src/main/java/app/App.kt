package app

import android.app.Application
import app.ad.flyweight.AdLoaderRegistry
import app.config.ConfigManager
import app.prefs.MmkvStore
import app.track.EpConfig
import app.track.EventTracker
import app.util.AppContext
import com.b.w.ep.model.proto.Cfg
import com.b.w.mobile.ui.core.ActivityTracker
import servertime.ServerTimeSync

/** The app's start: sets up the shared context, the stores and tracking, and registers the activity tracker. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppContext.setAppContext(this)
        EventTracker.init(this, EpConfig.Builder().pkgName(packageName).build())
        MmkvStore.init(this)
        registerActivityLifecycleCallbacks(ActivityTracker.instance)
        ConfigManager.fetchConfig(Cfg.CfgType.CONFIG_PERSONALIZED_APP)
        ConfigManager.fetchConfig(Cfg.CfgType.CONFIG_OUT_APP_BODY)
        ServerTimeSync.fetchServerTime()
        AdLoaderRegistry.init(this)
    }
}
