package app.feedad

import ad.core.CrosswordConfig
import com.chad.library.adapter.base.entity.MultiItemEntity

data class FeedItem(
    var realFeedData: CrosswordConfig<*>?,
    val feedItemType: Int,
    var isAlreadyShow: Boolean = false
) : MultiItemEntity {

    override fun getItemType(): Int {
        return feedItemType
    }
}
