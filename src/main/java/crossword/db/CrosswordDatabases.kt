/*
 * Builds two Room databases, each pre-filled from a bundled asset, and exposes their DAOs through
 * lateinit properties. initialize must run before either DAO is read, or access throws
 * UninitializedPropertyAccessException.
 */
package crossword.db

import android.content.Context
import androidx.room.Room
import strings.StringDecoder
import com.b.w.mobile.ui.crossword.db.IdiomDatabase
import com.b.w.mobile.ui.crossword.db.WordDatabase

object CrosswordDatabases {
    lateinit var idiomDao: IdiomDao

    lateinit var wordDao: WordDao
    /**
     * Each call builds fresh database instances and replaces both DAOs.
     */
    fun initialize(context: Context) {
        val idiomDb = Room.databaseBuilder(
            context,
            IdiomDatabase::class.java,
            StringDecoder.decode("", "")
        )
            .createFromAsset(StringDecoder.decode("", ""))
            .build()
        idiomDao =
            idiomDb.idiomDao()
        val wordDb =
            Room.databaseBuilder(context, WordDatabase::class.java, StringDecoder.decode("",
                    ""))
                .createFromAsset(StringDecoder.decode("", ""))
                .build()
        wordDao =
            wordDb.wordDao()
    }
}
