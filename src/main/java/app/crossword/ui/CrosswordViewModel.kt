/*
 * Drives a crossword-style quiz screen by exposing its state as StateFlows: the current question
 * id, a daily count of questions left, a daily page counter, the ten-cell strip holding the
 * current question, a hint pair and up to four answer options. applyConfig restores the two daily
 * counters from Fridge under keys prefixed with the start of the server day, so a new day reads
 * the defaults. loadCurrentPage then builds cells, hint and options on the IO dispatcher from
 * currentQuestion. nextQuestion and advancePage change the counters and write them straight back
 * to Fridge.
 */
package app.crossword.ui

import android.app.Application

import androidx.lifecycle.viewModelScope

import app.util.startOfDay

import servertime.ServerTimeSync

import strings.StringDecoder

import com.b.w.mobile.ui.core.BaseViewModel
import com.bml.common.fridge.Fridge

import crossword.db.CrosswordDatabases

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CrosswordViewModel(application: Application) : BaseViewModel(application) {
    val configFlow = MutableStateFlow<CrosswordConfig?>(null)
    /**
     * Random option ids are drawn from 1 up to this value inclusive.
     */
    private val idUpperBound = 2500

    /**
     * 每答一题减一，翻页时重置为10
     */
    val questionsLeft = MutableStateFlow(0)
    /**
     * 每次翻页减一
     */
    val pageFlow = MutableStateFlow(0)

    /**
     * 存储提示词
     * Pair的first：提示词1，second：提示词2
     */
    val hintFlow = MutableStateFlow<Pair<String, String>?>(null)
    val optionsFlow = MutableStateFlow<List<String>?>(null)

    /**
     * 存储当前关卡需要玩的题目
     */
    val cellsFlow = MutableStateFlow<List<CrosswordCell>?>(null)

    /**
     * Used when nothing is stored for today, and also the value advancePage resets questionsLeft
     * to.
     */
    private val defaultQuestionsLeft = 10
    private val defaultPage = 10

    /**
     * 与当天日期拼接，用于从Fridge中存取getIdUpperBound的key
     */
    private val questionsLeftKey: String = StringDecoder.decode("", "")

    /**
     * 与当天日期拼接，用于从Fridge中存取pageFlow的key
     */
    private val pageKey: String = StringDecoder.decode("", "")

    /**
     * Unlike the two counter keys, this key gets no date prefix, so currentQuestion carries over
     * from one day to the next.
     */
    private val progressKey: String = StringDecoder.decode("", "")

    private val reservedKey: String = StringDecoder.decode("", "")

    /**
     * 当前在游玩的题目id
     */
    var currentQuestion = Fridge.get().getInt(progressKey, 1)
        private set

    private val animationDelay = 300

    /**
     * Run this before loadCurrentPage so the configured interval applies to the cells; without a
     * config, an interval of 5 is used.
     */
    fun applyConfig(config: CrosswordConfig) {
        configFlow.value = config
        questionsLeft.value = Fridge.get()
            .getInt(
                startOfDay(ServerTimeSync.getServerTime()).toString() + questionsLeftKey,
                defaultQuestionsLeft
            )
        pageFlow.value = Fridge.get()
            .getInt(
                startOfDay(ServerTimeSync.getServerTime()).toString() + pageKey,
                defaultPage
            )
    }

    /**
     * 拉取本轮的content
     */
    fun loadCurrentPage() {
        viewModelScope.launch(Dispatchers.IO) {
            // 向上取整到10的倍数
            val page = (currentQuestion / 10 + if (currentQuestion % 10 == 0) 0 else 1) * 10
            // For example, currentQuestion 23 gives page 30 and cells 21..30, while 20 gives page
            // 20 and cells 11..20, so a multiple of ten stays on its own page. Ids below the
            // current one are ANSWERED and ids above it are UNANSWERED.
            cellsFlow.value = (page - 9..page).toList().map {
                // The third argument flags every id divisible by the interval, for example 25 and
                // 30 on the page 21..30 when the interval is 5.
                CrosswordCell(
                    it, if (it > currentQuestion) {
                        AnswerState.UNANSWERED
                    } else if (it == currentQuestion) {
                        AnswerState.CURRENT
                    } else {
                        AnswerState.ANSWERED
                    }, it % (configFlow.value?.interval ?: 5) == 0
                )
            }
            val content = CrosswordDatabases.idiomDao
                .queryIdiomsById(currentQuestion)
            // If the query returns nothing, hintFlow keeps the previous pair.
            if (content.isNotEmpty()) {
                hintFlow.value = Pair(content[0].first, content[0].second)
            }

            // Four distinct random ids are drawn, and an id with no word is skipped, so the
            // options can hold fewer than four.
            val wordIds = (1..idUpperBound).shuffled().take(4)
            val options = mutableListOf<String>()
            wordIds.forEach {
                val word = CrosswordDatabases.wordDao.queryWordsById(it)
                if (word.isNotEmpty()) {
                    options.add(word[0])
                }
            }
            optionsFlow.value = options
        }
    }


    /**
     * Leaves cellsFlow, the hint and the options untouched, so loadCurrentPage has to run again to
     * rebuild them for the new id.
     */
    fun nextQuestion() {
        currentQuestion++
        questionsLeft.value = questionsLeft.value - 1
        Fridge.get().putInt(
            startOfDay(ServerTimeSync.getServerTime()).toString() + questionsLeftKey,
            questionsLeft.value
        )
        Fridge.get().putInt(progressKey, currentQuestion)
    }

    /**
     * Starts a new batch of ten: lowers the daily page counter by one, restores questionsLeft to
     * its default and saves both under today's keys.
     */
    fun advancePage() {
        pageFlow.value -= 1
        questionsLeft.value = defaultQuestionsLeft
        Fridge.get().putInt(
            startOfDay(ServerTimeSync.getServerTime()).toString() + questionsLeftKey,
            questionsLeft.value
        )
        Fridge.get().putInt(
            startOfDay(ServerTimeSync.getServerTime()).toString() + pageKey,
            pageFlow.value
        )
    }
}
