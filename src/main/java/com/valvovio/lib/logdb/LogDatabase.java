package com.valvovio.lib.logdb;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.log.db.dao.LogDao;
import app.log.db.entity.LogEntity;

/**
 * The helper module's log database; LogRepository builds the single instance.
 */
@Database(entities = {LogEntity.class}, version = 1, exportSchema = false)
public abstract class LogDatabase extends RoomDatabase {
    // Bumping version needs a migration; exportSchema is false, so no schema file is written.
    public static final Companion companion = new Companion();
    // volatile makes an instance written by one thread visible to all others.
    public static volatile LogDatabase instance;

    public abstract LogDao logDao();

    /** Lock for building the single instance. */
    public static final class Companion {
    }
}
