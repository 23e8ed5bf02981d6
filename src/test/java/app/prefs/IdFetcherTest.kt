/*
 * Checks that a failed id fetch does not block a later one. The cache is cleared, a fetch without
 * a context runs first, and then a fetch with a context and a stored ANDROID_ID must fill the
 * cache.
 */
package app.prefs

import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IdFetcherTest {
    @Test
    fun aFailedFetchLetsTheNextOneFetch() {
        val app = RuntimeEnvironment.getApplication()
        // Clearing the cache makes the result depend only on the two fetches below.
        IdFetcher.setCachedId(null)
        IdFetcher.fetchId(null) {}   // no context: the id service fails

        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        IdFetcher.fetchId(app) {}

        assertEquals("device-1", IdFetcher.getCachedId())
    }
}
