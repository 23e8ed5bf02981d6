/*
 * Shows a vertical list and asks FeedAdFactory for a loader covering the ad positions. Each ad
 * that renders is inserted as a row at its position, or at the end while the list is still
 * shorter. The loading layout is hidden on a successful render, and show and click events are
 * ignored. The loader and the binding are released in onDestroyView.
 */
package app.feedad

import ad.core.FeedContent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.b.w.mobile.ui.core.databinding.FragmentFeedBinding
import nativead.AdEventListener
import nativead.AdLoader
import nativead.AdRenderCallback
import nativead.AdWrapper

/** The feed: a list whose rows are the native ads rendered for its ad positions. */
class FeedFragment : Fragment() {
    private var binding: FragmentFeedBinding? = null
    private var adLoader: AdLoader? = null
    val adapter = FeedAdAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentFeedBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Nothing is set up if there is no binding.
        val binding = binding ?: return
        binding.rvFeed.layoutManager = LinearLayoutManager(requireContext())
        binding.rvFeed.adapter = adapter
        adLoader = FeedAdFactory.createFeedAd(AD_POSITIONS, object : AdRenderCallback {
            override fun onRenderSuccess(position: Int, ad: AdWrapper) {
                // An ad without a view is dropped.
                val adView = ad.getView() ?: return
                // Reads the fragment's current binding, which is null after onDestroyView, so a
                // late render does not touch a destroyed view.
                this@FeedFragment.binding?.feedLoadingLayout?.visibility = View.GONE
                // The position is clamped to the list size. For example, an ad for position 6 that
                // arrives while 2 rows exist is added at index 2.
                adapter.addData(minOf(position, adapter.data.size), FeedItem(FeedContent(adView, ad), 1003))
            }
        }, object : AdEventListener {
            override fun onShow(ad: AdWrapper) {}

            override fun onClick(ad: AdWrapper) {}
        })
        adLoader?.loadAd()
    }

    override fun onDestroyView() {
        // The loader is destroyed before the binding is dropped.
        adLoader?.destroy()
        adLoader = null
        binding = null
        super.onDestroyView()
    }

    companion object {
        /** The list positions that get an ad. */
        val AD_POSITIONS = listOf(0, 3, 6)
    }
}
