package app.config

/** The tracking module's settings, read when it starts ([load]) and again on [refresh]. */
class AppConfig {
    fun load(): AppConfig = this

    fun refresh(): AppConfig = this
}
