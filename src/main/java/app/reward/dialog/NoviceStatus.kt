/*
 * Wraps one read-only flag, isNovice, set once at construction.
 */
package app.reward.dialog

class NoviceStatus(val isNovice: Boolean)
