package errors

/** A failed statistics report: the HTTP status or the answer's code (-1 when the call itself failed) and its message. */
class ReportError(val code: Int, val message: String?) {
    override fun toString(): String = "ReportError(code=$code, message=$message)"
}
