/*
 * Wraps String.contains as an extension that takes the ignoreCase flag positionally.
 */
package app.util

object StringChecks {
    fun String.containsText(text: String, ignoreCase: Boolean): Boolean = this.contains(text, ignoreCase)
}
