/*
 * Holds one ad event's identifiers, price and activity time, with every field nullable.
 */
package app.reward.task

data class AdRecord(
    val uuid: String?,
    val slotId: Int?,
    val platformId: Int?,
    val adId: String?,
    val price: Long?,
    val adActivityTime: Long?
)
