/*
 * Holds user and session values, each backed by a named Fridge store and cached in a nullable
 * field. The first read loads from the store, and later reads come from memory. Setters update the
 * cache and then write through. userGroupValue also makes sure MmkvStore.init has run, and
 * broadcasts when the group changes. daysSinceLastCheck turns the stored check time into whole
 * calendar days.
 */
package app.prefs

import android.content.Intent
import strings.StringDecoder
import com.b.w.ep.model.proto.Login
import com.bml.common.fridge.Fridge
import java.util.Calendar
import java.util.concurrent.TimeUnit
import logging.Logger

object UserSettings {
    val installTimeKey: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    val loginTimeKey: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    val lastCheckTimeKey: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    val sessionTokenKey: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    val agreedKey: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    val userGroupKey: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    /**
     * Null means not yet loaded; a loaded 0 or "" is a real cached value and is not read again.
     */
    private var installTime: Long? = null
    private var loginTime: Long? = null
    private var lastCheckTime: Long? = null
    private var userGroup: Int? = null
    private var sessionToken: String? = null

    /**
     * Read-only view; setSessionToken is the writer and keeps the cache in step.
     */
    val sessionTokenValue: String
        get() {
            if (sessionToken == null) {
                sessionToken = Fridge
                    .get(StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ))
                    .getString(sessionTokenKey, "")
            }
            return sessionToken!!
        }

    /**
     * A missing key reads as 0, which the cache keeps.
     */
    var installTimeValue: Long
        get() {
            if (installTime == null) {
                installTime = Fridge
                    .get(StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ))
                    .getLong(installTimeKey, 0)
            }
            return installTime!!
        }
        set(value) {
            installTime = value
            Fridge
                .get(StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ))
                .putLong(installTimeKey, value)
        }

    /**
     * Same load-once and write-through pattern as installTimeValue.
     */
    var loginTimeValue: Long
        get() {
            if (loginTime == null) {
                loginTime = Fridge
                    .get(StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ))
                    .getLong(loginTimeKey, 0)
            }
            return loginTime!!
        }
        set(value) {
            loginTime = value
            Fridge
                .get(StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ))
                .putLong(loginTimeKey, value)
        }

    var userGroupValue: Int
        get() {
            // Runs on every read, including the one inside the setter; after the first call it
            // returns at once.
            MmkvStore.init(AppContextHolder.get().context)
            if (userGroup == null) {
                userGroup = Fridge
                    .get(StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ))
                    .getInt(userGroupKey, 0)
            }
            return userGroup!!
        }
        set(value) {
            // Reading through the getter loads the persisted group if needed, so the change check
            // compares against the stored value rather than a null cache.
            val oldValue = userGroupValue
            userGroup = value
            Fridge
                .get(StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ))
                .putInt(userGroupKey, value)
            // A broadcast is sent only on a real change; writing the same value updates the store
            // silently. The action is the package name plus a decoded suffix, and the boolean
            // extra is true only for NORMAL_ATRB. Example: moving from 0 to NORMAL_ATRB sends
            // true, and moving back sends false.
            if (value != oldValue) {
                val message = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                Logger.debug(
                    message + (value == Login.ULoginRespData.UserGroup.NORMAL_ATRB.number)
                )
                AppContextHolder
                    .get()
                    .context
                    .sendBroadcast(
                        Intent(
                            AppContextHolder
                                .get()
                                .context
                                .packageName + StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        ).putExtra(StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ), value == Login.ULoginRespData.UserGroup.NORMAL_ATRB.number)
                    )
            }
        }

    /**
     * daysSinceLastCheck multiplies this by 1000, so the setter must be given seconds.
     */
    var lastCheckTimeValue: Long
        get() {
            if (lastCheckTime == null) {
                lastCheckTime = Fridge
                    .get(StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ))
                    .getLong(lastCheckTimeKey, 0)
            }
            return lastCheckTime!!
        }
        set(value) {
            lastCheckTime = value
            Fridge
                .get(StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ))
                .putLong(lastCheckTimeKey, value)
        }

    /**
     * Both times are cut to local midnight before subtracting, so calendar days are counted, not
     * 24-hour spans. Example: a check at 23:00 yesterday and now at 01:00 gives 1, though only two
     * hours passed.
     */
    fun daysSinceLastCheck(): Int {
        val now = System.currentTimeMillis()
        // the stored time is in seconds
        val lastTime = lastCheckTimeValue * 1000L

        // A time never stored (0) or one in the future gives 0 instead of a negative count.
        if (lastTime == 0L || lastTime > now) {
            return 0
        }

        val today = Calendar.getInstance().apply {
            timeInMillis = now
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        val lastDay = Calendar.getInstance().apply {
            timeInMillis = lastTime
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        val diffMs = today.timeInMillis - lastDay.timeInMillis
        return (diffMs / TimeUnit.DAYS.toMillis(1)).toInt()
    }

    /**
     * Writes only to the store; no cache field or getter for this flag exists here.
     */
    fun setAgreed(agreed: Boolean) {
        Fridge.get(StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )).putBoolean(agreedKey, agreed)
    }

    /**
     * Updates the cache so sessionTokenValue returns the new token without reading the store.
     */
    fun setSessionToken(token: String) {
        sessionToken = token
        Fridge
            .get(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            .putString(sessionTokenKey, token)
    }
}
