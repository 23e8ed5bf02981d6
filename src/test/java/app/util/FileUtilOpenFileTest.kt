/*
 * Writes a cache file, asks FileUtil.openFile to open it, and inspects the activity that was
 * started. The intent must carry a content URI and read permission, and that URI must resolve back
 * to the file's text.
 */
package app.util

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileUtilOpenFileTest {
    @Test
    fun opensTheFileThroughAContentUri() {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, "note.txt").apply { writeText("hi") }
        FileUtil.openFile(app, file)
        val started = shadowOf(app).nextStartedActivity
        assertEquals("content", started.data!!.scheme)
        assertTrue(started.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // Reading through the resolver shows the URI maps to this very file, not just that its
        // scheme is right.
        assertEquals("hi", app.contentResolver.openInputStream(started.data!!)!!.reader().readText())
    }
}
