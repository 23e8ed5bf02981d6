package app.reward

import logging.Logger as L
import strings.StringDecoder

fun send(content: String) {
    L.forTag(StringDecoder.decode("", "")).send(content)
}
