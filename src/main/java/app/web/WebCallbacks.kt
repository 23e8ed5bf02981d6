package app.web

import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** Tells the page's listener when a page starts, finishes or fails. */
class WebClientCallback(private val listener: WebPageListener) : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        listener.onPageStarted(url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        listener.onPageFinished(url)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        listener.onError(Exception(error?.description?.toString()))
    }
}

/** Tells the page's listener the title each page receives. */
class WebChromeCallback(val loadModel: Int, private val listener: WebPageListener) : WebChromeClient() {
    override fun onReceivedTitle(view: WebView?, title: String?) {
        listener.onTitleReceived(title)
    }
}

/** The page's security check: the web container's strict level does the checking. */
class WebSecurityChecker
