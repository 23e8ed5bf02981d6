package json

import com.squareup.moshi.Moshi

/** The app's one shared Moshi instance; it finds the hand-written adapters of the @JsonClass models. */
object JsonHelper {
    @JvmStatic
    val instance: Moshi by lazy { Moshi.Builder().build() }
}
