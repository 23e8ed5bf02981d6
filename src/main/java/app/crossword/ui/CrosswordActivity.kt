/*
 * Builds its layout in code: a hint text above a two-column option grid. The view model's hint
 * flow is combined with the hint view model's remaining count to fill the text. Each non-null
 * option list replaces the adapter's items. Tapping any option advances to the next question and
 * reloads the page. The crossword database is initialized before the first page load; if that
 * throws, the error is logged and no page is loaded.
 */
package app.crossword.ui

import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.b.w.mobile.ui.core.BaseActivity
import com.b.w.mobile.ui.core.R
import crossword.ui.HintViewModel
import crossword.db.CrosswordDatabases
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import logging.Logger

/** The idiom crossword: the current question's two hint words over four options; an option moves to the next one. */
class CrosswordActivity : BaseActivity() {

    override val viewModel: CrosswordViewModel by viewModels()

    val hintViewModel: HintViewModel by viewModels()

    val hintView by lazy { TextView(this) }
    val optionList by lazy { RecyclerView(this) }
    /**
     * The root is built on first access, which also creates hintView and optionList and adds them
     * to it.
     */
    override val binding by lazy {
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(hintView)
            addView(optionList)
        }
        ViewBinding { root }
    }

    val adapter by lazy { OptionAdapter(this) }

    override fun activityAlias(): String = javaClass.simpleName

    override fun trackEnable(): Boolean = false

    override fun initView() {
        optionList.layoutManager = GridLayoutManager(this, 2)
        optionList.adapter = adapter
        // Any option tap advances; the chosen item is not checked here.
        adapter.setItemClickListener {
            viewModel.nextQuestion()
            viewModel.loadCurrentPage()
        }
        lifecycleScope.launch {
            // combine emits once both flows have a value, and again whenever either changes. A
            // null hint leaves only the hints-left text.
            viewModel.hintFlow.combine(hintViewModel.hintCount) { hint, count ->
                (hint?.let { "${it.first} ${it.second}  " } ?: "") + getString(R.string.crossword_hints_left, count)
            }.collect { hintView.text = it }
        }
        lifecycleScope.launch { viewModel.optionsFlow.filterNotNull().collect { adapter.addItems(it, true) } }
        // Applied before the loadCurrentPage call below.
        viewModel.applyConfig(CrosswordConfig(interval = 5))
        runCatching { CrosswordDatabases.initialize(applicationContext) }
            .onSuccess { viewModel.loadCurrentPage() }.onFailure { Logger.log(it.toString()) }
    }
}
