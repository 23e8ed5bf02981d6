package errors

/** A failed server call: the HTTP status or the answer's code, and its message. */
class RequestError(val code: Int, override val message: String?) : Exception(message) {
    override fun toString(): String = "RequestError(code=$code, message=$message)"
}
