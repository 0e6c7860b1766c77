package com.valvovio.lib.logdb;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.util.LogUtils;

/**
 * Open callback of the log database built by LogRepository.
 */
public final class LogDatabaseCallback extends RoomDatabase.Callback {
    /**
     * Runs once, when the database file is first created, not on every open.
     */
    @Override
    public void onCreate(@NonNull SupportSQLiteDatabase db) {
        LogUtils.d("log database created");
    }
}
