/*
 * One feed row: nullable ad content, the view type reported to the adapter, and a mutable shown
 * flag.
 */
package app.feedad

import ad.core.FeedContent
import com.chad.library.adapter.base.entity.MultiItemEntity

data class FeedItem(
    var realFeedData: FeedContent<*>?,
    val feedItemType: Int,
    var isAlreadyShow: Boolean = false
) : MultiItemEntity {

    override fun getItemType(): Int {
        return feedItemType
    }
}
