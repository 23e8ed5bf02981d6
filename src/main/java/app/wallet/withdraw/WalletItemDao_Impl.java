/*
 * Implements WalletItemDao on a RoomDatabase: insert and delete reuse statements prepared by
 * adapters built in the constructor, and each write runs in its own transaction. getAllItems wraps
 * the SELECT in a Flow that Room re-runs after writes to withdraw_item, while getByFlag runs once
 * and blocks. Both reads map rows through readItems, whose argument order must follow the
 * WalletItemEntity constructor.
 */
package app.wallet.withdraw;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class WalletItemDao_Impl implements WalletItemDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<WalletItemEntity> __insertionAdapterOfWalletItemEntity;

    private final EntityDeletionOrUpdateAdapter<WalletItemEntity> __deletionAdapterOfWalletItemEntity;

    public WalletItemDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWalletItemEntity = new EntityInsertionAdapter<WalletItemEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so SQLite assigns a fresh key; any other id
                // is stored as given, and a clash with an existing row aborts with a constraint
                // exception. Example: id 0 gets the next key, while id 7 fails when row 7 already
                // exists.
                return "INSERT OR ABORT INTO `withdraw_item` (`id`,`cash`,`flag`,`weight`,`is_novice`,`is_withdrawn`,`is_selected`,`is_fake_novice`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WalletItemEntity value) {
                // Placeholders follow the INSERT column order; booleans go in as 1 or 0, and a
                // null flag goes in as SQL NULL.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getCash());
                if (value.getFlag() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getFlag());
                }
                stmt.bindLong(4, value.getWeight());
                stmt.bindLong(5, value.isNovice() ? 1 : 0);
                stmt.bindLong(6, value.isWithdrawn() ? 1 : 0);
                stmt.bindLong(7, value.isSelected() ? 1 : 0);
                stmt.bindLong(8, value.isFakeNovice() ? 1 : 0);
            }
        };
        this.__deletionAdapterOfWalletItemEntity = new EntityDeletionOrUpdateAdapter<WalletItemEntity>(__db) {
            @Override
            public String createQuery() {
                // Only the id is compared; the entity's other fields play no part.
                return "DELETE FROM `withdraw_item` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WalletItemEntity value) {
                stmt.bindLong(1, value.getId());
            }
        };
    }

    @Override
    public void insert(final WalletItemEntity item) {
        // Room rejects this blocking call inside a suspending transaction; if the insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfWalletItemEntity.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final WalletItemEntity item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfWalletItemEntity.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Flow<List<WalletItemEntity>> getAllItems() {
        final String _sql = "SELECT * FROM withdraw_item";
        // The statement is acquired once and reused for every re-query; it is released in
        // finalize, when the callable is garbage-collected, not when collection of the Flow stops.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false runs each query outside a transaction; the table array tells Room which writes
        // trigger a new emission.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"withdraw_item"}, new Callable<List<WalletItemEntity>>() {
            @Override
            public List<WalletItemEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    return readItems(_cursor);
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public List<WalletItemEntity> getByFlag(final String flag) {
        final String _sql = "SELECT * FROM withdraw_item WHERE flag = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // flag = NULL is never true in SQL, so a null flag yields an empty list rather than the
        // rows whose flag is null.
        if (flag == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, flag);
        }
        // Each call acquires its own statement and releases it in finally, after the cursor has
        // closed.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            return readItems(_cursor);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    private static List<WalletItemEntity> readItems(Cursor _cursor) {
        // Indexes are looked up by name, so the mapping does not depend on the order in which
        // SELECT * returns columns; a missing column throws.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfCash = CursorUtil.getColumnIndexOrThrow(_cursor, "cash");
        final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
        final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
        final int _cursorIndexOfIsNovice = CursorUtil.getColumnIndexOrThrow(_cursor, "is_novice");
        final int _cursorIndexOfIsWithdrawn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_withdrawn");
        final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selected");
        final int _cursorIndexOfIsFakeNovice = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fake_novice");
        final List<WalletItemEntity> _result = new ArrayList<WalletItemEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
            final String _tmpFlag = _cursor.isNull(_cursorIndexOfFlag) ? null : _cursor.getString(_cursorIndexOfFlag);
            // Arguments follow the constructor order id, cash, flag, weight, then the four
            // booleans, each true for any nonzero value.
            _result.add(new WalletItemEntity(_cursor.getInt(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfCash),
                    _tmpFlag, _cursor.getInt(_cursorIndexOfWeight), _cursor.getInt(_cursorIndexOfIsNovice) != 0,
                    _cursor.getInt(_cursorIndexOfIsWithdrawn) != 0, _cursor.getInt(_cursorIndexOfIsSelected) != 0,
                    _cursor.getInt(_cursorIndexOfIsFakeNovice) != 0));
        }
        return _result;
    }

    public static List<Class<?>> getRequiredConverters() {
        // The list is empty because every column is an int, a string, or a boolean stored as an
        // int.
        return Collections.emptyList();
    }
}
