/*
 * Builds the SQLite side of AppDatabase. createOpenHelper gives Room a callback that creates the
 * cache and city tables, records a fixed identity hash and reports the schema valid without
 * inspecting it. createInvalidationTracker watches both tables, and clearAllTables empties them in
 * one transaction. The DAO getters create CacheDaoImpl and CityDaoImpl on first use, once per
 * database object, and return the same object afterwards.
 */
package com.valvovio.dsgsdfgdfgh.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.cache.dao.CacheDao;
import app.cache.dao.CacheDaoImpl;
import app.cache.dao.CityDao;
import app.cache.dao.CityDaoImpl;

import java.util.HashMap;
import java.util.Set;

/**
 * Room implementation of AppDatabase, written in the form Room's compiler generates; it hands out
 * the hand-written DAO implementations.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    private volatile CacheDao _cacheDao;
    private volatile CityDao _cityDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) is schema version 1, the same as the @Database version. The two
        // "app-database-1" strings passed below are the identity hashes checked against
        // room_master_table when the database opens.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // key and cityId are primary keys, so inserting a row with an existing key
                // conflicts. data and cityName may be null, while dead_line and isLocal may not.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `cache` (`key` TEXT NOT NULL, `data` BLOB, `dead_line` INTEGER NOT NULL, PRIMARY KEY(`key`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `city` (`cityId` TEXT NOT NULL, `cityName` TEXT, `isLocal` INTEGER NOT NULL, PRIMARY KEY(`cityId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 stores the identity hash. On later opens RoomOpenHelper compares it with
                // the hashes given to the constructor, and a different stored value makes the open
                // fail.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'app-database-1')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `cache`");
                _db.execSQL("DROP TABLE IF EXISTS `city`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Keeps the open handle and starts change tracking on it. The tracker set up in
                // createInvalidationTracker only sees writes after this runs.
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
                // Returns valid without reading any table, so no schema check takes place on open
                // or after a migration.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "app-database-1", "app-database-1");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The empty maps mean there are no shadow tables and no views, so the tracker observes
        // just the "cache" and "city" tables.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "cache", "city");
    }

    @Override
    public void clearAllTables() {
        // Checks the calling thread against the builder's main-thread setting before any rows are
        // deleted.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction. If either statement throws, endTransaction runs
            // without setTransactionSuccessful and neither table is changed.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `cache`");
            _db.execSQL("DELETE FROM `city`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public CacheDao cacheDao() {
        // Lazy creation on the volatile field: the first caller builds the DAO under the lock, and
        // later callers return it without locking.
        if (_cacheDao == null) {
            synchronized (this) {
                if (_cacheDao == null) {
                    _cacheDao = new CacheDaoImpl(this);
                }
            }
        }
        return _cacheDao;
    }

    @Override
    public CityDao cityDao() {
        if (_cityDao == null) {
            synchronized (this) {
                if (_cityDao == null) {
                    _cityDao = new CityDaoImpl(this);
                }
            }
        }
        return _cityDao;
    }
}
