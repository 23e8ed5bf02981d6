/*
 * Returns the word column for rows of word_bank with the given id, using the same borrow, bind,
 * query and release-in-finally pattern. Because id is word_bank's primary key, the list holds at
 * most one word.
 */
package crossword.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WordDao_Impl implements WordDao {
    private final RoomDatabase __db;

    public WordDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public List<String> queryWordsById(final int id) {
        // Selects only the word column, so the cursor has a single column, at index 0.
        final String _sql = "SELECT word FROM word_bank WHERE id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Maps a NULL column to null even though the table declares word NOT NULL.
                _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
