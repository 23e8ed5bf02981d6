/*
 * Binds FeedItem rows in a multi-type list whose three registered types share one layout,
 * refilling its ad_container on every bind. Type 1003 attaches the view carried by the item's
 * content as is. Other types cast the content's data to IBasicCPUData, wrap it in a new
 * BaiduCpuAdView, report an impression against the container and register the container for child
 * clicks.
 */
package app.feedad

import android.view.ViewGroup
import android.widget.RelativeLayout
import com.b.w.ad.baidu.BaiduCpuAdView
import com.b.w.mobile.ui.core.R
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class FeedAdAdapter : BaseMultiItemQuickAdapter<FeedItem, BaseViewHolder>(null) {

    init {
        addItemType(
            1001,
            R.layout.feed_ad_item
        )
        addItemType(
            1002,
            R.layout.feed_ad_item
        )
        addItemType(
            1003,
            R.layout.feed_ad_item
        )
    }

    override fun convert(helper: BaseViewHolder?, item: FeedItem?) {
        // A null item is skipped, leaving whatever the recycled holder last showed.
        item ?: return
        when (item.feedItemType) {
            // 1003：直接添加广告数据自带的视图
            1003 -> {
                renderNativeAd(helper, item)
            }
            else -> {
                // Types 1001 and 1002 land here.
                renderBaiduCpuAd(helper, item)
            }
        }
    }

    fun renderNativeAd(helper: BaseViewHolder?, item: FeedItem) {
        helper?.run {
            val adContainer = getView<ViewGroup>(R.id.ad_container).apply {
                // Holders are recycled, so the previous row's ad view must be removed first.
                removeAllViews()
            }
            val content = item.realFeedData
            // With null content the container is left empty.
            if (content != null) {
                adContainer.addView(content.view)
            }
        }
    }

    fun renderBaiduCpuAd(helper: BaseViewHolder?, item: FeedItem) {
        helper?.run {
            // 百度 CPU 内容数据
            val baiduCPUData = item.realFeedData?.data as IBasicCPUData
            val adContainer = getView<RelativeLayout>(R.id.ad_container).apply {
                if (childCount > 0) {
                    removeAllViews()
                }
            }
            BaiduCpuAdView(mContext).apply {
                parent?.run {
                    (this as ViewGroup).removeView(this@apply)
                }
                setData(baiduCPUData)
            }.also { baiduListView ->
                adContainer.addView(baiduListView)
            }
            // The impression is reported on every bind, including when a row scrolls back into
            // view.
            baiduCPUData.onImpression(adContainer)
            // Container clicks reach the adapter's child click listener.
            addOnClickListener(R.id.ad_container)
        }
    }
}
