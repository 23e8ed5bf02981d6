/*
 * Holds one lazily created AppConfig, built on the first read of config.value.
 */
package app.context

import app.config.AppConfig

object AppConfigHolder {
    @JvmField
    val config = lazy { AppConfig() }
}
