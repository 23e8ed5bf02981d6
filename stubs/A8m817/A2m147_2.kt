package A8m817

import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

/*
 * Stand-in for the embedded web container library the web page uses (not in the tree): its builder puts a plain
 * WebView into the given parent with the given clients and loads the url; its lifecycle follows the page's.
 */
class A2m147_2 private constructor(private val webView: WebView) {

    @JvmField
    val A2m608 = WebLifeCycle(webView)

    /** whether the page has been handed its url */
    fun A2m147(): Boolean = webView.url != null

    class WebLifeCycle(private val webView: WebView) {
        fun onPause() = webView.onPause()

        fun onResume() = webView.onResume()

        fun onDestroy() = webView.destroy()
    }

    /** the security check levels */
    enum class A2m241_2 { STRICT_CHECK }

    class Builder internal constructor(private val fragment: Fragment) {
        private lateinit var webView: WebView

        fun A4m823(parent: ViewGroup, params: ViewGroup.LayoutParams): Builder {
            webView = WebView(fragment.requireContext())
            parent.addView(webView, params)
            return this
        }

        /** the default progress indicator: the plain WebView shows none */
        fun A2m110(): Builder = this

        fun A2m520(client: WebViewClient): Builder = apply { webView.webViewClient = client }

        fun A2m589(client: WebChromeClient): Builder = apply { webView.webChromeClient = client }

        fun A2m306(checker: Any): Builder = this

        fun A2m52(level: A2m241_2): Builder = this

        /** builds the container */
        fun A2m225(): Builder = this

        /** readies it */
        fun A2m147(): Builder = this

        fun A2m13(url: String?): A2m147_2 {
            if (url != null) webView.loadUrl(url)
            return A2m147_2(webView)
        }
    }

    companion object {
        @JvmStatic
        fun A2m80(fragment: Fragment): Builder = Builder(fragment)
    }
}
