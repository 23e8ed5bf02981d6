package errors

/** An error of an ad call or of its statistics report. */
class AdError2(val code: Int, val message: String?) {
    override fun toString(): String = "AdError2(code=$code, message=$message)"
}
