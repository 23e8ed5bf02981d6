package errors

/** An ad failure: the SDK's or the framework's code and message. */
open class AdError(val code: Int, val message: String?) {
    override fun toString(): String = "$code $message"
}

/** No workshop for the slot's platform. */
class AdNotLoadedError : AdError(1, null)

/** The platform answered with no ad. */
class NoAdError : AdError(2, null)

class AdTimeoutError : AdError(3, null)

class AdRenderError : AdError(4, null)

class AdErrorUnknown : AdError(5, null)
