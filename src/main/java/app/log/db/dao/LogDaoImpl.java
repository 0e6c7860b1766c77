/*
 * Implements LogDao for Room: an insertion adapter binds a LogEntity to an INSERT OR REPLACE
 * statement, and insert runs that statement inside a transaction and returns the row id SQLite
 * assigned.
 */
package app.log.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.log.db.entity.LogEntity;

import java.util.Objects;

public final class LogDaoImpl implements LogDao {

    public final RoomDatabase __db;
    public final EntityInsertionAdapter<LogEntity> __insertionAdapterOfLogEntity;

    public LogDaoImpl(RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfLogEntity = new EntityInsertionAdapter<LogEntity>(db) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, LogEntity logEntity) {
                Objects.requireNonNull(logEntity);
                // The id is always bound as 0, and nullif(?, 0) turns it into NULL, so SQLite
                // assigns a fresh row id on each insert.
                supportSQLiteStatement.bindLong(1, 0);
                String str = logEntity.content;
                // A null content is stored as SQL NULL instead of failing the bind.
                if (str == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str);
                }
                supportSQLiteStatement.bindLong(3, logEntity.time);
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `log` (`id`,`content`,`time`) VALUES (nullif(?, 0),?,?)";
            }
        };
        new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "delete from log";
            }
        };
    }

    @Override
    public long insert(LogEntity logEntity) {
        // Runs before the transaction so misuse inside a suspending transaction fails before
        // anything is written.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            long insertAndReturnId = this.__insertionAdapterOfLogEntity.insertAndReturnId(logEntity);
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran; an exception from the
            // insert skips it and the insert is rolled back.
            this.__db.endTransaction();
        }
    }
}
