package app.config

/** The tracking module's settings: [load] reads them once, [refresh] reads them again. */
class AppConfig {
    var loadCount = 0
        private set

    fun load(): AppConfig {
        if (loadCount == 0) refresh()
        return this
    }

    fun refresh(): AppConfig {
        loadCount++
        return this
    }
}
