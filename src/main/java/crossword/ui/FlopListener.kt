/*
 * Single-method callback taking an index, so it can be passed as a lambda.
 */
package crossword.ui

fun interface FlopListener {
    fun onFlopped(index: Int)
}
