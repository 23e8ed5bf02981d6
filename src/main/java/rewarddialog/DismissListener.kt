/*
 * A single callback with no arguments, told that a dismissal happened.
 */
package rewarddialog

interface DismissListener {
    fun onDismiss()
}
