/*
 * Runs the id lookup against idiom_bank and maps each row to an IdiomEntity built from id,
 * first_word and second_word. Each call borrows a pooled statement, binds the id, runs a blocking
 * query and releases both the cursor and the statement in finally, even when mapping a row throws.
 */
package crossword.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class IdiomDao_Impl implements IdiomDao {
    private final RoomDatabase __db;

    public IdiomDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public List<IdiomEntity> queryIdiomsById(final int id) {
        final String _sql = "SELECT * FROM idiom_bank WHERE id=?";
        // Borrows a statement from Room's shared pool with one argument slot; the release in
        // finally hands it back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // SQLite argument indexes start at 1, and the int id is widened to long for binding.
        _statement.bindLong(1, id);
        // Refuses to run this blocking query from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // Passing false means the cursor is not copied into memory first, so it reads from the
        // live database until it is closed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are resolved once per call, and a column missing from the result throws
            // IllegalArgumentException before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "first_word");
            final int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "second_word");
            // Pre-sized to the row count; no rows gives an empty list, never null.
            final List<IdiomEntity> _result = new ArrayList<IdiomEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Cursor getString returns null for a NULL column, and that null is passed to
                // IdiomEntity unchanged.
                _result.add(new IdiomEntity(_cursor.getInt(_cursorIndexOfId),
                        _cursor.getString(_cursorIndexOfFirst), _cursor.getString(_cursorIndexOfSecond)));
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
