/*
 * Immutable record of seven Int, two Boolean and one String value, compared and copied by
 * data-class rules.
 */
package com.b.w.mob.ui.brivelin.db

data class BriveLinDayTask(
    val id: Int,
    val day: Int,
    val coins: Int,
    val done: Boolean,
    val level: Int,
    val title: String,
    val progress: Int,
    val target: Int,
    val claimed: Boolean,
    val bonus: Int
)
