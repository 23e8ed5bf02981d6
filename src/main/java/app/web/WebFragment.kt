/*
 * Shows a web page inside a fragment using AgentWeb, loading the URL that newInstance stores in
 * the arguments Bundle. setupViews builds the AgentWeb view inside flWebFragmentRoot and passes
 * this fragment as the WebPageListener to WebClientCallback and WebChromeCallback, so page events
 * come back to the overrides here. Those overrides hand each event on to the outer listener only
 * while the fragment is resumed. The fragment's pause, resume and destroy callbacks are passed on
 * to AgentWeb's web lifecycle once agentWeb exists.
 */
package app.web

import app.base.BaseBindingFragment
import strings.StringDecoder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.just.agentweb.AgentWeb
import com.b.w.mobile.ui.core.databinding.FragmentWebBinding

class WebFragment : BaseBindingFragment<FragmentWebBinding>(),
    WebPageListener {
    companion object {
        @JvmStatic
        fun newInstance(url:String, loadModel: Int=0): WebFragment {
            val fragment = WebFragment()
            val bundle = Bundle()
            bundle.putString(StringDecoder.decode("", ""), url)
            bundle.putInt(StringDecoder.decode("", ""), loadModel)
            fragment.arguments = bundle
            return fragment
        }
    }

    lateinit var agentWeb: AgentWeb
    @JvmField
    var listener: WebPageListener? = null

    override fun onError(e: Exception) {
        // Events that arrive while the fragment is not resumed are dropped rather than queued.
        if(isResumed) listener?.onError(e)
    }

    override fun onPageStarted(url: String?) {
        if(isResumed) listener?.onPageStarted(url)
    }

    override fun onTitleReceived(title: String?) {
        if(isResumed) listener?.onTitleReceived(title)
    }

    override fun onPageFinished(url: String?) {
        if(isResumed) listener?.onPageFinished(url)
    }

    override fun getPageTag(): String {
        return StringDecoder.decode("", "")
    }

    override fun setupViews() {
        val url = arguments?.getString(StringDecoder.decode("", ""))
        // If arguments is null, loadModel falls back to 0, the same default that newInstance uses,
        // and url stays null when it is passed to go.
        val loadModel = arguments?.getInt(StringDecoder.decode("", "")) ?: 0
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                binding.flWebFragmentRoot,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            .useDefaultIndicator()
            .setWebViewClient(WebClientCallback(this@WebFragment))
            .setWebChromeClient(WebChromeCallback(loadModel, this))
            .setPermissionInterceptor(WebSecurityChecker())
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .createAgentWeb()
            .ready()
            .go(url)
    }

    override fun shouldShowTitle(): Boolean {
        return false
    }

    fun isWebReady():Boolean{
        // Checking isInitialized first keeps this from throwing on the lateinit field before
        // setupViews has run.
        return this::agentWeb.isInitialized && agentWeb.hasUrl()
    }

    fun setWebPageListener(webPageListener: WebPageListener) {
        listener = webPageListener
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentWebBinding {
        return FragmentWebBinding.inflate(inflater, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard skips lifecycle calls made while agentWeb has not been created yet.
        if (this::agentWeb.isInitialized) agentWeb.webLifeCycle.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        if (this::agentWeb.isInitialized) agentWeb.webLifeCycle.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (this::agentWeb.isInitialized) agentWeb.webLifeCycle.onResume()
    }

}
