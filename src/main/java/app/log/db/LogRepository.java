/*
 * Lazily creates one process-wide LogRepository and, through it, one shared Room log database,
 * then exposes that database's LogDao. Both are created with double-checked locking: the
 * repository locks its Companion, the database locks LogDatabase's companion. The context comes
 * from BaseApp and is checked for null, so the first getInstance call fails fast if no app context
 * is available yet.
 */
package app.log.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.log.db.dao.LogDao;

import com.valvovio.lib.BaseApp;
import com.valvovio.lib.logdb.LogDatabase;
import com.valvovio.lib.logdb.LogDatabaseCallback;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LogRepository {

    public static final Companion companion = new Companion(null);
    /**
     * Volatile, so a thread that skips the lock in getInstance sees a fully built repository.
     */
    public static volatile LogRepository instance;
    public final LogDao logDao;

    public LogRepository() {
        LogDatabase.Companion databaseCompanion = LogDatabase.companion;
        Context context = BaseApp.Companion.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        LogDatabase database = LogDatabase.instance;
        if (database == null) {
            // Double-checked creation of the shared log database
            synchronized (databaseCompanion) {
                database = LogDatabase.instance;
                if (database == null) {
                    // Main-thread queries are allowed, so inserts through logDao are not refused
                    // by Room on the UI thread; the callback is attached once, when the database
                    // is built.
                    RoomDatabase built = Room.databaseBuilder(context, LogDatabase.class, "fy-weather-log.db")
                            .allowMainThreadQueries().addCallback(new LogDatabaseCallback()).build();
                    Intrinsics.checkNotNullExpressionValue(built, "databaseBuilder(\n       \u2026\n                .build()");
                    // Stored before the lock is released, so every later repository reuses this
                    // one database.
                    database = LogDatabase.instance = (LogDatabase) built;
                }
            }
        }
        logDao = database.logDao();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * The second null check inside the lock stops two threads that both saw null from each
         * building a repository.
         */
        public final LogRepository getInstance() {
            LogRepository logRepository = LogRepository.instance;
            if (logRepository == null) {
                synchronized (this) {
                    logRepository = LogRepository.instance;
                    if (logRepository == null) {
                        logRepository = new LogRepository();
                        LogRepository.instance = logRepository;
                    }
                }
            }
            return logRepository;
        }
    }
}
