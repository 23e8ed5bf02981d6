/*
 * Checks CrosswordViewModel against the bundled idiom and word databases. After applyConfig it
 * starts with 10 questions left on page 10, and loadCurrentPage fills the options, the hint and
 * ten level cells. nextQuestion and advancePage then each lower their counter by one. A second
 * view model on the same application reads back the stored question and page.
 */
package app.crossword.ui

import android.app.Application
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.b.w.mobile.ui.crossword.db.IdiomDatabase
import com.b.w.mobile.ui.crossword.db.WordDatabase
import crossword.db.CrosswordDatabases
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CrosswordViewModelTest {

    @Test
    fun pageFromTheBundledDatabasesAndTheDailyQuotaGoingDown() {
        val app = RuntimeEnvironment.getApplication()
        // the asset names are hidden in CrosswordDatabases.initialize: open the bundled files by their names here
        CrosswordDatabases.idiomDao = Room.databaseBuilder(app, IdiomDatabase::class.java, "idiom.db")
            .createFromAsset("idiom_bank.db").build().idiomDao()
        CrosswordDatabases.wordDao = Room.databaseBuilder(app, WordDatabase::class.java, "word.db")
            .createFromAsset("word_bank.db").build().wordDao()

        val vm = CrosswordViewModel(app)
        // With interval 5, the cells that carry a reward are levels 5 and 10, as checked below.
        vm.applyConfig(CrosswordConfig(interval = 5))
        assertEquals(10, vm.questionsLeft.value)
        assertEquals(10, vm.pageFlow.value)

        vm.loadCurrentPage()
        // optionsFlow fills later, so the test blocks until it emits a non-null list and fails
        // once 10 000 ms have passed.
        val options = runBlocking { withTimeout(10_000) { vm.optionsFlow.filterNotNull().first() } }
        assertEquals(4, options.size)
        assertEquals(Pair("一心", "一意"), vm.hintFlow.value)
        val cells = vm.cellsFlow.value!!
        assertEquals((1..10).toList(), cells.map { it.levelInt })
        // Level 1 is the one being played, and the others start unanswered.
        assertEquals(AnswerState.CURRENT, cells[0].levelStatus)
        assertEquals(AnswerState.UNANSWERED, cells[1].levelStatus)
        assertEquals(listOf(5, 10), cells.filter { it.reward }.map { it.levelInt })

        vm.nextQuestion()
        assertEquals(2, vm.currentQuestion)
        assertEquals(9, vm.questionsLeft.value)
        vm.advancePage()
        assertEquals(9, vm.pageFlow.value)

        // the day's quotas and the progress outlive the screen
        val again = CrosswordViewModel(app)
        // applyConfig is called again before anything is read, as with the first view model, so 2
        // and 9 must come from what the first one stored.
        again.applyConfig(CrosswordConfig(interval = 5))
        assertEquals(2, again.currentQuestion)
        assertEquals(9, again.pageFlow.value)
    }
}
