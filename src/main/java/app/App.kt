package app

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import app.ad.flyweight.AdLoaderRegistry
import app.config.ConfigManager
import app.prefs.MmkvStore
import app.track.EpConfig
import app.track.EventTracker
import app.util.AppContext
import app.wallet.withdraw.WalletManager
import com.b.w.ep.model.proto.Cfg
import com.b.w.mobile.ui.core.ActivityTracker
import com.b.w.mobile.ui.core.ApplicationLifecycleObserver
import servertime.ServerTimeSync

/**
 * The app's start: sets up the shared context, the stores and tracking, registers the activity and
 * app lifecycle observers, fetches config and server time, and registers the ad workshops. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppContext.setAppContext(this)
        EventTracker.init(this, EpConfig.Builder().pkgName(packageName).build())
        MmkvStore.init(this)
        registerActivityLifecycleCallbacks(ActivityTracker.instance)
        ProcessLifecycleOwner.get().lifecycle.addObserver(ApplicationLifecycleObserver.instance)
        ConfigManager.fetchConfig(Cfg.CfgType.CONFIG_PERSONALIZED_APP)
        ConfigManager.fetchConfig(Cfg.CfgType.CONFIG_OUT_APP_BODY)
        ServerTimeSync.fetchServerTime()
        AdLoaderRegistry.init(this)
        WalletManager.init()
    }
}
