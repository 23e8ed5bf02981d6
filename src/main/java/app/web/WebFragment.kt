package app.web

import app.base.BaseBindingFragment
import strings.StringDecoder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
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

    lateinit var agentWeb: A8m817.A2m147_2
    @JvmField
    var listener: WebPageListener? = null

    override fun onError(e: Exception) {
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
        val loadModel = arguments?.getInt(StringDecoder.decode("", "")) ?: 0
        agentWeb = A8m817.A2m147_2.A2m80(this)
            .A4m823(
                binding.flWebFragmentRoot,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            .A2m110()
            .A2m520(WebClientCallback(this@WebFragment))
            .A2m589(WebChromeCallback(loadModel, this))
            .A2m306(WebSecurityChecker())
            .A2m52(A8m817.A2m147_2.A2m241_2.STRICT_CHECK)
            .A2m225()
            .A2m147()
            .A2m13(url)
    }

    override fun shouldShowTitle(): Boolean {
        return false
    }

    fun isWebReady():Boolean{
        return this::agentWeb.isInitialized && agentWeb.A2m147()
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
        if (this::agentWeb.isInitialized) agentWeb.A2m608.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        if (this::agentWeb.isInitialized) agentWeb.A2m608.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (this::agentWeb.isInitialized) agentWeb.A2m608.onResume()
    }

}
