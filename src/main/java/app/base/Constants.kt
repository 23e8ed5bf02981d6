/*
 * Holds a shared numeric limit as a compile-time constant.
 */
package app.base

object Constants {
    const val MAX_COUNT = 10000
}
