/*
 * Holds one tracked action with its placement, session and two long time values. Moshi serializes
 * it, and the explicit getters return the same fields that @JvmField also exposes.
 */
package com.b.w.ep.action

import com.squareup.moshi.JsonClass

/**
 * generateAdapter makes Moshi's codegen create this class's JSON adapter at build time.
 */
@JsonClass(generateAdapter = true)
data class TrackActionCache(
    @JvmField
    var action: String,
    @JvmField
    var placement: String,
    @JvmField
    var sessionId: String,
    @JvmField
    var timestamp: Long,
    @JvmField
    var expiresAt: Long,
) {
    fun getSessionId(): String{
        return sessionId
    }
    fun getPlacement(): String{
        return placement
    }
    fun getAction(): String{
        return action
    }
    fun getExpiresAt(): Long{
        return expiresAt
    }
    fun getTimestamp(): Long{
        return timestamp
    }

}
