package com.melsaro.mobile.ui.flop

import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.BaseViewModel
import crossword.ui.FlopListener
import crossword.ui.FlopState
import crossword.ui.FlopCard
import logging.Logger

/** The flip cards: nine face-down cards pulsing in turn; a tap flips one. */
class FlopActivity : BaseActivity(), FlopListener {

    override val viewModel: BaseViewModel by viewModels()

    val cardList by lazy { RecyclerView(this) }
    override val binding by lazy { ViewBinding { cardList } }

    val adapter by lazy { FlopAdapter(this, this) }

    override fun activityAlias(): String = javaClass.simpleName

    override fun trackEnable(): Boolean = false

    override fun initView() {
        cardList.layoutManager = GridLayoutManager(this, 3)
        cardList.itemAnimator = null   // a card's pulse is made for its view: a changed card keeps its view
        cardList.adapter = adapter
        adapter.addItems(List(9) { FlopCard(false, FlopState.STILLNESS) }, true)
        // the first pulse starts once the list has bound its cards
        cardList.post { adapter.startFirstItem() }
    }

    override fun onFlopped(index: Int) {
        Logger.log(index)
    }
}
