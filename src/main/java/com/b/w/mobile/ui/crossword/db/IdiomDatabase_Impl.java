/*
 * Implements IdiomDatabase for Room. It builds the SQLite open helper whose callbacks create,
 * drop, open and validate the single idiom_bank table, sets up change tracking for that table, and
 * hands out one lazily created IdiomDao_Impl. On open, Room compares the stored identity hash with
 * the one given here and checks the live table against the expected columns, so this class, the
 * entity and the stored schema must agree. clearAllTables deletes every idiom row and then
 * compacts the file.
 */
package com.b.w.mobile.ui.crossword.db;

import crossword.db.IdiomDao;
import crossword.db.IdiomDao_Impl;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class IdiomDatabase_Impl extends IdiomDatabase {
    /**
     * volatile makes the DAO written inside the synchronized block visible to threads that read it
     * outside the lock in idiomDao.
     */
    private volatile IdiomDao _idiomDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The open helper compares this version with the file's stored version to decide between
        // creating, migrating or opening the file as is.
        SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `idiom_bank` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `first_word` TEXT NOT NULL, `second_word` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the schema identity hash so later opens can tell whether the file was
                // created from this same schema.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b2f6c0e4a1d9e3c7f8a2b6d1c0e9f4a')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // After the table is dropped, each registered callback gets onDestructiveMigration
                // with the same database.
                _db.execSQL("DROP TABLE IF EXISTS `idiom_bank`");
                if (IdiomDatabase_Impl.this.mCallbacks != null) {
                    int _size = IdiomDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        IdiomDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (IdiomDatabase_Impl.this.mCallbacks != null) {
                    int _size = IdiomDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        IdiomDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before the invalidation tracker is initialised and before user
                // onOpen callbacks run, so both see the open database.
                IdiomDatabase_Impl.this.mDatabase = _db;
                IdiomDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (IdiomDatabase_Impl.this.mCallbacks != null) {
                    int _size = IdiomDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        IdiomDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsidiom_bank = new HashMap<>(3);
                // The 1 marks id as the first primary-key column; 0 means the word columns are not
                // part of the key.
                _columnsidiom_bank.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsidiom_bank.put("first_word", new TableInfo.Column("first_word", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsidiom_bank.put("second_word", new TableInfo.Column("second_word", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                Set<TableInfo.ForeignKey> _foreignKeysidiom_bank = new HashSet<>(0);
                Set<TableInfo.Index> _indicesidiom_bank = new HashSet<>(0);
                TableInfo _infoidiom_bank = new TableInfo("idiom_bank", _columnsidiom_bank, _foreignKeysidiom_bank, _indicesidiom_bank);
                // TableInfo.read loads the table as it exists in the file, and equals compares its
                // columns, foreign keys and indices with the expected ones.
                TableInfo _existingidiom_bank = TableInfo.read(_db, "idiom_bank");
                if (_infoidiom_bank.equals(_existingidiom_bank)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // A mismatch is reported with both the expected and the found descriptions, and
                // Room fails the open with this message.
                return new RoomOpenHelper.ValidationResult(false, "idiom_bank(IdiomDatabase).\n Expected:\n" + _infoidiom_bank + "\n Found:\n" + _existingidiom_bank);
            }
        }, "5b2f6c0e4a1d9e3c7f8a2b6d1c0e9f4a", "5b2f6c0e4a1d9e3c7f8a2b6d1c0e9f4a");
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "idiom_bank");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries,
        // since the delete, checkpoint and VACUUM all block.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `idiom_bank`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes pending pages back to the
            // main file. VACUUM, which cannot run inside a transaction, then shrinks the file; it
            // is skipped if an outer transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public IdiomDao idiomDao() {
        // Double-checked locking: the unlocked read serves the common case, and the locked recheck
        // ensures at most one IdiomDao_Impl is created even when threads race.
        if (this._idiomDao != null) {
            return this._idiomDao;
        }
        synchronized (this) {
            if (this._idiomDao == null) {
                this._idiomDao = new IdiomDao_Impl(this);
            }
            return this._idiomDao;
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Lists the type converters IdiomDao_Impl needs, so Room can check they were supplied when
        // the database was built.
        _typeConvertersMap.put(IdiomDao.class, IdiomDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }
}
