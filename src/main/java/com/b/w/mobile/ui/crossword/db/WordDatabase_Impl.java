/*
 * Implements the word database: it builds the SQLite open helper, tracks changes to the single
 * word_bank table, empties that table on request and creates the word DAO lazily. Room's open
 * helper drives the delegate below. It calls createAllTables and then onCreate for a new file, and
 * onValidateSchema to compare the file's table with the expected columns. It calls onOpen on every
 * open, which stores the connection and starts change tracking before any registered callback
 * runs. The identity hash written into room_master_table is the same string handed to the helper,
 * so a file written by this schema is accepted on open.
 */
package com.b.w.mobile.ui.crossword.db;

import crossword.db.WordDao;
import crossword.db.WordDao_Impl;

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

public final class WordDatabase_Impl extends WordDatabase {
    /**
     * Volatile so that the lock-free first check in wordDao sees a fully built DAO that another
     * thread published.
     */
    private volatile WordDao _wordDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's version 1 matches the version declared on WordDatabase.
        SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The id column autoincrements, and word is NOT NULL; onValidateSchema expects
                // exactly these two columns with these nullabilities.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `word_bank` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word` TEXT NOT NULL)");
                // Room's bookkeeping table holds one row, with id 42, whose identity_hash is
                // compared with the expected hash when the file is opened.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8d3e1f7a2c6b9e0d4f5a1b7c3e9d2f6a')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops the table before the callbacks are told of the destructive migration, so
                // they see the database without word_bank.
                _db.execSQL("DROP TABLE IF EXISTS `word_bank`");
                // mCallbacks is null when no callback was registered, so every callback loop
                // checks it first.
                if (WordDatabase_Impl.this.mCallbacks != null) {
                    int _size = WordDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        WordDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (WordDatabase_Impl.this.mCallbacks != null) {
                    int _size = WordDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        WordDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Order matters: the connection is stored and change tracking is started on it
                // before user onOpen callbacks run, so writes made by those callbacks are tracked.
                WordDatabase_Impl.this.mDatabase = _db;
                WordDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (WordDatabase_Impl.this.mCallbacks != null) {
                    int _size = WordDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        WordDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes FTS sync triggers before a migration runs, so the migration can alter
                // tables freely.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsword_bank = new HashMap<>(2);
                // Column arguments are name, SQL type, notNull, position in the primary key and
                // default value: id is the first key column (1), and word is not part of the key
                // (0).
                _columnsword_bank.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsword_bank.put("word", new TableInfo.Column("word", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                Set<TableInfo.ForeignKey> _foreignKeysword_bank = new HashSet<>(0);
                Set<TableInfo.Index> _indicesword_bank = new HashSet<>(0);
                TableInfo _infoword_bank = new TableInfo("word_bank", _columnsword_bank, _foreignKeysword_bank, _indicesword_bank);
                // Reads the real table layout from SQLite, so a migration that changed a column
                // type or nullability fails this check.
                TableInfo _existingword_bank = TableInfo.read(_db, "word_bank");
                if (_infoword_bank.equals(_existingword_bank)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // On a mismatch, the message shows both the expected and the found layout to
                // pinpoint the differing column.
                return new RoomOpenHelper.ValidationResult(false, "word_bank(WordDatabase).\n Expected:\n" + _infoword_bank + "\n Found:\n" + _existingword_bank);
            }
        }, "8d3e1f7a2c6b9e0d4f5a1b7c3e9d2f6a", "8d3e1f7a2c6b9e0d4f5a1b7c3e9d2f6a");
        // The helper opens the file named in the configuration; with a null name
        // SupportSQLiteOpenHelper gives an in-memory database.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views: only word_bank is observed for invalidation.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "word_bank");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the delete and the VACUUM below block.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction goes through the RoomDatabase methods so that Room's own transaction
            // bookkeeping and invalidation stay in step.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `word_bank`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after the commit so the WAL contents reach the main file before VACUUM reclaims
            // the freed pages.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside a transaction, so it is skipped when the caller still holds an
            // outer transaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public WordDao wordDao() {
        // Double-checked locking: the fast path reads the volatile field without a lock, and the
        // second check under the lock ensures only one WordDao_Impl is ever built.
        if (this._wordDao != null) {
            return this._wordDao;
        }
        synchronized (this) {
            if (this._wordDao == null) {
                this._wordDao = new WordDao_Impl(this);
            }
            return this._wordDao;
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Registers the DAO's required type converters, which WordDao_Impl reports as an empty
        // list.
        _typeConvertersMap.put(WordDao.class, WordDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No auto-migrations are declared, so Room gets an empty list.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are needed, matching the empty migration list above.
        return new HashSet();
    }
}
