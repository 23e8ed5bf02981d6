/*
 * Forwards content to a Logger obtained for a decoded tag.
 */
package app.reward

import logging.Logger
import strings.StringDecoder

fun send(content: String) {
    Logger.forTag(StringDecoder.decode("", "")).send(content)
}
