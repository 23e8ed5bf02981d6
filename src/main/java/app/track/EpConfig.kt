/*
 * Holds an immutable set of tracking settings: host, package name, channel, app key, a debug flag
 * and an OAID privacy flag. Each Builder setter stores its value and returns the same Builder so
 * calls chain, and build() hands the Builder to the private constructor, whose init block copies
 * each field. Unset strings stay null and unset flags stay false.
 */
package app.track

class EpConfig private constructor(builder: Builder) {
    val host: String?
    val pkgName: String?
    val channel: String?
    val appKey: String?
    val debug: Boolean
    val privacyOAID: Boolean


    class Builder {
        var host: String? = null
        var pkgName: String? = null
        var channel: String? = null
        var appKey: String? = null
        var debug: Boolean = false
        var privacyOAID: Boolean = false

        fun host(host: String): Builder {
            this.host = host
            return this
        }

        fun pkgName(pkgName: String): Builder {
            this.pkgName = pkgName
            return this
        }

        fun channel(channel: String): Builder {
            this.channel = channel
            return this
        }

        fun appKey(appKey: String): Builder {
            this.appKey = appKey
            return this
        }

        fun privacyOAID(privacyOAID: Boolean): Builder {
            this.privacyOAID = privacyOAID
            return this
        }

        fun debug(isDebug: Boolean): Builder {
            debug = isDebug
            return this
        }

        /**
         * Each call yields a new EpConfig, and later setter calls on this Builder leave already
         * built configs unchanged.
         */
        fun build(): EpConfig {
            return EpConfig(this)
        }
    }

    init {
        host = builder.host
        pkgName = builder.pkgName
        channel = builder.channel
        appKey = builder.appKey
        debug = builder.debug
        privacyOAID = builder.privacyOAID
    }
}
