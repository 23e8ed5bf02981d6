/*
 * Drives CrosswordActivity under Robolectric. One test pushes options into its view model and taps
 * the first row. The other checks the hint counter's text before and after a hint is used. Both
 * reach into the activity's viewModel, adapter, optionList, hintView and hintViewModel, so those
 * members have to stay visible to tests.
 */
package app.crossword.ui

import android.os.Looper
import androidx.room.Room
import com.b.w.mobile.ui.crossword.db.IdiomDatabase
import com.b.w.mobile.ui.crossword.db.WordDatabase
import crossword.db.CrosswordDatabases
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CrosswordActivityTest {
    @Test
    fun anOptionMovesToTheNextQuestion() {
        val app = RuntimeEnvironment.getApplication()
        // the screen's own initialize stops at the hidden database names: open the bundled files here
        CrosswordDatabases.idiomDao = Room.databaseBuilder(app, IdiomDatabase::class.java, "idiom.db")
            .createFromAsset("idiom_bank.db").build().idiomDao()
        CrosswordDatabases.wordDao = Room.databaseBuilder(app, WordDatabase::class.java, "word.db")
            .createFromAsset("word_bank.db").build().wordDao()
        val activity = Robolectric.buildActivity(CrosswordActivity::class.java).setup().get()
        // The options go straight into the flow, and idling the main looper lets the screen pass
        // them to the adapter, which then has 2 rows.
        activity.viewModel.optionsFlow.value = listOf("一心", "一意")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, activity.adapter.itemCount)

        // Measuring and laying the list out by hand creates the view holder for row 0, so it can
        // be clicked.
        activity.optionList.measure(0, 0)
        activity.optionList.layout(0, 0, 480, 800)
        activity.optionList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // A single click answers question 1, so the view model moves to question 2 and the
        // remaining count drops to 9.
        assertEquals(2, activity.viewModel.currentQuestion)
        assertEquals(9, activity.viewModel.questionsLeft.value)
    }

    @Test
    fun theScreenShowsTodaysHintsLeft() {
        Robolectric.buildActivity(CrosswordActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            // The counter has to show 30 at first and 29 once useHint has run and the looper is
            // idle.
            assertTrue(activity.hintView.text.contains("30"))
            activity.hintViewModel.useHint()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(activity.hintView.text.contains("29"))
        }
    }
}
