/*
 * Plain JUnit checks, run without Robolectric, for startOfDay, TickTimer.formatSeconds,
 * ClickThrottle and FileUtil.copyFile.
 */
package app.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import java.nio.file.Files
import java.util.Calendar

class UtilsTest {
    @Test
    fun startOfDayIsLocalMidnightOfTheSameDay() {
        // Calendar months are zero-based. The milliseconds here are left from the current time, so
        // startOfDay must clear them too.
        val time = Calendar.getInstance().apply { set(2026, 5, 7, 23, 59, 58) }.timeInMillis
        val midnight = Calendar.getInstance().apply { set(2026, 5, 7, 0, 0, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
        assertEquals(midnight, startOfDay(time))
        // A time already at midnight maps to itself.
        assertEquals(midnight, startOfDay(midnight))
    }

    @Test
    fun formatSecondsPadsEachField() {
        // 3723 s is 1 h 2 min 3 s, with each field padded to two digits; 36059 s is 10 h 0 min 59
        // s.
        assertEquals("01:02:03", TickTimer.formatSeconds(3723))
        assertEquals("10:00:59", TickTimer.formatSeconds(36059))
    }

    @Test
    fun clickThrottleLetsOneClickThroughPerInterval() {
        // With the last time zeroed, the first call passes and later calls within the interval are
        // refused.
        ClickThrottle.lastClickTime = 0L
        assertTrue(ClickThrottle.allowClick())
        assertFalse(ClickThrottle.allowClick())
        assertFalse(ClickThrottle.allowClickInclusive())
        // Exactly one interval has passed, and the inclusive check lets this boundary through.
        ClickThrottle.lastClickTime = System.currentTimeMillis() - ClickThrottle.INTERVAL_MS
        assertTrue(ClickThrottle.allowClickInclusive())
    }

    @Test
    fun copyFileKeepsAnExistingDestinationUnlessToldToOverwrite() {
        val dir = Files.createTempDirectory("copy").toFile()
        val src = File(dir, "src.txt").apply { writeText("new") }
        val dest = File(dir, "dest.txt").apply { writeText("old") }
        // With overwrite false and an existing dest, the call returns false and the old text
        // stays.
        assertFalse(FileUtil.copyFile(src, dest, false))
        assertEquals("old", dest.readText())
        assertTrue(FileUtil.copyFile(src, dest, true))
        assertEquals("new", dest.readText())
        dir.deleteRecursively()
    }
}
