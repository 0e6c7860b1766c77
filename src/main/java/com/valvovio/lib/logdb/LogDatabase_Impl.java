/*
 * Backs LogDatabase with a single log table and serves its DAO. createOpenHelper gives Room a
 * delegate that creates or drops the table, passes first creation on to the callbacks in
 * mCallbacks, and stores the database once it is opened. clearAllTables empties the table inside a
 * transaction, and logDao creates one LogDaoImpl on first use.
 */
package com.valvovio.lib.logdb;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.log.db.dao.LogDao;
import app.log.db.dao.LogDaoImpl;

import java.util.HashMap;
import java.util.Set;

/**
 * Room implementation of LogDatabase, in the form Room's compiler generates; it hands out the
 * hand-written LogDaoImpl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LogDatabase_Impl extends LogDatabase {
    // volatile, so the double-checked creation in logDao publishes a fully built DAO to other
    // threads.
    private volatile LogDao _logDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1 matches the @Database annotation. The two identity strings given after the
        // delegate equal the value createAllTables writes into room_master_table, so a later open
        // of the same file finds them matching.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT, `time` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'log-database-1')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `log`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The schema is always reported valid, so an existing file opens without its
                // columns being checked.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "log-database-1", "log-database-1");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only the log table is tracked, with no shadow tables or views, so both maps are empty.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "log");
    }

    @Override
    public void clearAllTables() {
        // Unless the builder allowed main-thread queries, a call from the main thread throws here
        // before anything is deleted.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `log`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached, so a failed
            // DELETE leaves the rows in place.
            super.endTransaction();
        }
    }

    @Override
    public LogDao logDao() {
        if (_logDao == null) {
            synchronized (this) {
                // Checked again under the lock, because another thread may have created the DAO
                // between the first check and entering the block.
                if (_logDao == null) {
                    _logDao = new LogDaoImpl(this);
                }
            }
        }
        return _logDao;
    }
}
