/*
 * Implements the Room database that backs withdraw items: it builds the SQLite open helper, the
 * invalidation tracker, table clearing and one lazily created DAO. createOpenHelper wraps a
 * RoomOpenHelper delegate for schema version 1. That delegate creates and drops tables, checks one
 * table's schema against the file on disk, and passes lifecycle events on to any registered
 * callbacks. The DAO is shared across threads through a volatile field and double-checked locking.
 * clearAllTables has to be called off the main thread.
 */
package com.b.w.mobile.ui.core.wallet;

import app.wallet.withdraw.WalletItemDao;
import app.wallet.withdraw.WalletItemDao_Impl;

import strings.StringDecoder;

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

public final class WithdrawItemDatabase_Impl extends WithdrawItemDatabase {
    /**
     * Volatile so that the unlocked read in getWithdrawItemDao sees a DAO only once it has been
     * fully constructed.
     */
    public volatile WalletItemDao withdrawItemDao;

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate declares schema version 1, and RoomOpenHelper compares it with the version
        // stored in the file. The two decoded strings after the delegate become RoomOpenHelper's
        // identity-hash arguments.
        SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Three SQL statements from StringDecoder.decode run in sequence when
                // RoomOpenHelper creates a fresh database.
                _db.execSQL(StringDecoder.decode("", ""));
                _db.execSQL(StringDecoder.decode("", ""));
                _db.execSQL(StringDecoder.decode("", ""));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // After the drop statement, each registered callback is told about the destructive
                // migration. mCallbacks is null when none were registered, hence the guard.
                _db.execSQL(StringDecoder.decode("", ""));
                if (WithdrawItemDatabase_Impl.this.mCallbacks != null) {
                    int _size = WithdrawItemDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        WithdrawItemDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (WithdrawItemDatabase_Impl.this.mCallbacks != null) {
                    int _size = WithdrawItemDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        WithdrawItemDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before the invalidation tracker is initialised, so the tracker
                // and later transaction calls use this connection. Callbacks run last.
                WithdrawItemDatabase_Impl.this.mDatabase = _db;
                WithdrawItemDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (WithdrawItemDatabase_Impl.this.mCallbacks != null) {
                    int _size = WithdrawItemDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        WithdrawItemDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes FTS sync triggers before any migration step touches the schema.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The expected columns, with capacity 8 for the eight entries below. The arguments
                // are name, type, notNull, primary-key position, default value and creation
                // source. Only the first column is the primary key (position 1), and only the
                // third allows null.
                HashMap<String, TableInfo.Column> _columnsWithdrawItem = new HashMap<>(8);
                _columnsWithdrawItem.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, 1));
                _columnsWithdrawItem.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                _columnsWithdrawItem.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, 1));
                _columnsWithdrawItem.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                _columnsWithdrawItem.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                _columnsWithdrawItem.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                _columnsWithdrawItem.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                _columnsWithdrawItem.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
                // No foreign keys or indices are expected, so any found on disk makes the
                // comparison below fail.
                Set<TableInfo.ForeignKey> _foreignKeysWithdrawItem = new HashSet<>(0);
                Set<TableInfo.Index> _indicesWithdrawItem = new HashSet<>(0);
                TableInfo _infoWithdrawItem = new TableInfo(StringDecoder.decode("", ""), _columnsWithdrawItem, _foreignKeysWithdrawItem, _indicesWithdrawItem);
                // Reads the table as it actually exists in the file. A mismatch returns false with
                // the expected and found descriptions joined into the message, and RoomOpenHelper
                // treats that as a failed open.
                TableInfo _existingWithdrawItem = TableInfo.read(_db, StringDecoder.decode("", ""));
                if (_infoWithdrawItem.equals(_existingWithdrawItem)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("", "") + _infoWithdrawItem + StringDecoder.decode("", "") + _existingWithdrawItem);
            }
        }, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        // The framework configuration carries the context, the database file name and the callback
        // built above. The configured factory then turns it into the real helper.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // Both view and shadow-table maps are empty, and one decoded table name is tracked for
        // change notifications.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), StringDecoder.decode("", ""));
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws if called on the main thread, because the statements below block.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The clearing statement runs inside a transaction. The finally block ends that
            // transaction whether or not the statement succeeded.
            super.beginTransaction();
            _db.execSQL(StringDecoder.decode("", ""));
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A second decoded statement is run as a query and its cursor is closed at once. The
            // third statement runs only if the connection is no longer inside a transaction, for
            // example when an outer transaction is still open after endTransaction.
            _db.query(StringDecoder.decode("", "")).close();
            if (!_db.inTransaction()) {
                _db.execSQL(StringDecoder.decode("", ""));
            }
        }
    }

    @Override
    public WalletItemDao getWithdrawItemDao() {
        WalletItemDao walletItemDao;
        // Fast path: once the DAO exists, no lock is taken.
        if (this.withdrawItemDao != null) {
            return this.withdrawItemDao;
        }
        synchronized (this) {
            // Checked again under the lock, so two threads racing past the first check still
            // create only one WalletItemDao_Impl.
            if (this.withdrawItemDao == null) {
                this.withdrawItemDao = new WalletItemDao_Impl(this);
            }
            walletItemDao = this.withdrawItemDao;
        }
        return walletItemDao;
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // The DAO needs no type converters, so its entry is an empty list.
        _typeConvertersMap.put(WalletItemDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No automatic migrations are defined.
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are required.
        return new HashSet();
    }
}
