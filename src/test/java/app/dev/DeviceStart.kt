package app.dev

import androidx.core.content.FileProvider
import androidx.lifecycle.ProcessLifecycleOwner
import javax.inject.Inject
import javax.inject.Named
import org.robolectric.android.internal.AndroidTestEnvironment
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.ShadowProvider
import org.robolectric.manifest.AndroidManifest
import org.robolectric.pluginapi.Sdk
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.pluginapi.config.ConfigurationStrategy.Configuration
import org.robolectric.util.ReflectionHelpers

/**
 * Starts the app in every Robolectric run (tests and RunApp) as a device starts its process: the manifest's content
 * providers, the process lifecycle's among them, are installed before the Application's onCreate. Robolectric
 * finds this through META-INF/services.
 */
class DeviceStartSpec : AndroidSandbox.TestEnvironmentSpec(DeviceStartEnvironment::class.java)

class DeviceStartEnvironment @Inject constructor(
    @Named("runtimeSdk") runtimeSdk: Sdk,
    @Named("compileSdk") compileSdk: Sdk,
    shadowProviders: Array<ShadowProvider>,
    lifecyclePlugins: Array<TestEnvironmentLifecyclePlugin>,
) : AndroidTestEnvironment(runtimeSdk, compileSdk, shadowProviders, lifecyclePlugins) {
    init {
        setInstallContentProviders(true)
    }

    override fun setUpApplicationState(testName: String, configuration: Configuration, appManifest: AndroidManifest) {
        // each test is a new process, but statics that the providers fill outlive it: the process lifecycle counts
        // from no activity again, and FileProvider forgets the folders of the last test's data directory
        val owner = ProcessLifecycleOwner.get()
        ReflectionHelpers.setField(owner, "mStartedCounter", 0)
        ReflectionHelpers.setField(owner, "mResumedCounter", 0)
        ReflectionHelpers.setField(owner, "mPauseSent", true)
        ReflectionHelpers.setField(owner, "mStopSent", true)
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
        super.setUpApplicationState(testName, configuration, appManifest)
    }
}
