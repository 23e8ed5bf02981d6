package app.reward

import logging.L
import strings.StringDecoder

fun send(content: String) {
    L.forTag(StringDecoder.decode("", "")).send(content)
}
