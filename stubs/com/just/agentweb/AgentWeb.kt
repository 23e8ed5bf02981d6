package com.just.agentweb

import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

/*
 * Stand-in for AgentWeb, the WebView container library the web page uses (not in the tree): its builder puts a plain
 * WebView into the given parent with the given clients and loads the url; its lifecycle follows the page's.
 */
class AgentWeb private constructor(private val webView: WebView) {

    val webLifeCycle = WebLifeCycle(webView)

    /** whether the page has been handed its url */
    fun hasUrl(): Boolean = webView.url != null

    class WebLifeCycle(private val webView: WebView) {
        fun onPause() = webView.onPause()

        fun onResume() = webView.onResume()

        fun onDestroy() = webView.destroy()
    }

    /** the security check levels */
    enum class SecurityType { STRICT_CHECK }

    class Builder internal constructor(private val fragment: Fragment) {
        private lateinit var webView: WebView

        fun setAgentWebParent(parent: ViewGroup, params: ViewGroup.LayoutParams): Builder {
            webView = WebView(fragment.requireContext())
            parent.addView(webView, params)
            return this
        }

        /** the default progress indicator: the plain WebView shows none */
        fun useDefaultIndicator(): Builder = this

        fun setWebViewClient(client: WebViewClient): Builder = apply { webView.webViewClient = client }

        fun setWebChromeClient(client: WebChromeClient): Builder = apply { webView.webChromeClient = client }

        fun setPermissionInterceptor(permissionInterceptor: Any): Builder = this

        fun setSecurityType(type: SecurityType): Builder = this

        /** builds the container */
        fun createAgentWeb(): Builder = this

        /** readies it */
        fun ready(): Builder = this

        fun go(url: String?): AgentWeb {
            if (url != null) webView.loadUrl(url)
            return AgentWeb(webView)
        }
    }

    companion object {
        @JvmStatic
        fun with(fragment: Fragment): Builder = Builder(fragment)
    }
}
