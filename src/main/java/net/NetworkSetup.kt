package net

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Prepares the thread the ep module's requests run on; safe to call again. */
object NetworkSetup {
    @Volatile
    internal var executor: ExecutorService? = null

    @JvmStatic
    fun prepare() {
        if (executor == null) {
            synchronized(this) {
                if (executor == null) executor = Executors.newSingleThreadExecutor()
            }
        }
    }
}
