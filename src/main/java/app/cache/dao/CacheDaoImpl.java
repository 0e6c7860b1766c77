/*
 * Implements CacheDao on Room's runtime classes. insert binds a CacheEntity into a prepared INSERT
 * OR REPLACE statement inside a transaction. findByKey runs a pooled, parameterized query and maps
 * the first row's key, data and dead_line columns onto a new CacheEntity. Both methods assert that
 * the caller is not inside a suspending transaction.
 */
package app.cache.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valvovio.dsgsdfgdfgh.db.entity.CacheEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CacheDaoImpl implements CacheDao {

    public final RoomDatabase db;

    // Holds the prepared insert statement, built from createQuery and filled for each entity by
    // bind.
    public final EntityInsertionAdapter<CacheEntity> __insertionAdapterOfCacheEntity;

    public CacheDaoImpl(RoomDatabase db) {
        this.db = db;
        this.__insertionAdapterOfCacheEntity = new EntityInsertionAdapter<CacheEntity>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `cache` (`key`,`data`,`dead_line`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CacheEntity value) {
                // Parameters are 1-based and follow the column order key, data, dead_line; a null
                // key or data is bound as SQL NULL.
                if (value.getKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getKey());
                }
                if (value.getData() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindBlob(2, value.getData());
                }
                stmt.bindLong(3, value.getDead_line());
            }
        };
        new EntityDeletionOrUpdateAdapter<CacheEntity>(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `cache` WHERE `key` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CacheEntity value) {
                if (value.getKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getKey());
                }
            }
        };
    }

    @Override
    public long insert(CacheEntity entity) {
        // Throws if called from within a suspending transaction.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Returns the row id of the inserted or replacing row. If binding or insertion throws,
            // setTransactionSuccessful is skipped and the endTransaction in finally rolls the
            // insert back.
            long total1 =
                    this.__insertionAdapterOfCacheEntity.insertAndReturnId(entity);
            this.db.setTransactionSuccessful();
            return total1;
        } finally {
            this.db.endTransaction();
        }
    }


    @Override
    public CacheEntity findByKey(String key) {
        final String sql = "select *from cache where `key`=?";
        // Takes a statement sized for one argument from Room's shared pool; it must be released in
        // the finally block.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        int argIndex = 1;
        if (key == null) {
            statement.bindNull(argIndex);
        } else {
            statement.bindString(argIndex, key);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, statement, false, null);
        try {
            // Column indices are looked up by name, so SELECT * works whatever the column order; a
            // missing column throws.
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final int _cursorIndexOfDeadLine =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "dead_line");
            final CacheEntity _result;
            // Only the first row is read; when no row matches, the result is null.
            if (_cursor.moveToFirst()) {
                _result = new CacheEntity();
                final String _tmpKey;
                if (_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfKey);
                }
                _result.setKey(_tmpKey);
                final byte[] _tmpData;
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _tmpData = null;
                } else {
                    _tmpData = _cursor.getBlob(_cursorIndexOfData);
                }
                _result.setData(_tmpData);
                final long _tmpDead_line;
                _tmpDead_line = _cursor.getLong(_cursorIndexOfDeadLine);
                _result.setDead_line(_tmpDead_line);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closes the cursor before returning the statement to the pool.
            _cursor.close();
            statement.release();
        }
    }
}
