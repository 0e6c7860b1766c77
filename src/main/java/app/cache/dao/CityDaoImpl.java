package app.cache.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valvovio.dsgsdfgdfgh.db.entity.CityEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of CityDao, in the form Room's compiler generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CityDaoImpl implements CityDao {

    public final RoomDatabase db;

    public final EntityInsertionAdapter<CityEntity> __insertionAdapterOfCityEntity;

    public final SharedSQLiteStatement __preparedStmtOfDeleteNotLocal;

    public final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public final SharedSQLiteStatement __preparedStmtOfSetNotLocalExcept;

    public CityDaoImpl(RoomDatabase db) {
        this.db = db;
        this.__insertionAdapterOfCityEntity = new EntityInsertionAdapter<CityEntity>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `city` (`cityId`,`cityName`,`isLocal`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CityEntity value) {
                if (value.getCityId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCityId());
                }
                if (value.getCityName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCityName());
                }
                stmt.bindLong(3, value.isLocal() ? 1 : 0);
            }
        };
        this.__preparedStmtOfDeleteNotLocal = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "delete from city where isLocal = 0";
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "delete from city where cityId=?";
            }
        };
        this.__preparedStmtOfSetNotLocalExcept = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "update city set isLocal = 0 where cityId!=?";
            }
        };
    }

    @Override
    public void deleteNotLocal() {
        run(__preparedStmtOfDeleteNotLocal, null);
    }

    @Override
    public void deleteById(String id) {
        run(__preparedStmtOfDeleteById, id);
    }

    @Override
    public void setNotLocalExcept(String cityId) {
        run(__preparedStmtOfSetNotLocalExcept, cityId);
    }

    /** Runs a shared statement, binding arg to its one parameter when it has one. */
    private void run(SharedSQLiteStatement statement, String arg) {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = statement.acquire();
        if (arg != null) {
            _stmt.bindString(1, arg);
        }
        this.db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            statement.release(_stmt);
        }
    }

    @Override
    public List<CityEntity> getAll() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from city order by isLocal desc", 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, statement, false, null);
        try {
            final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
            final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
            final int _cursorIndexOfIsLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocal");
            final List<CityEntity> _result = new ArrayList<CityEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CityEntity _item = new CityEntity();
                _item.setCityId(_cursor.getString(_cursorIndexOfCityId));
                _item.setCityName(_cursor.isNull(_cursorIndexOfCityName) ? "" : _cursor.getString(_cursorIndexOfCityName));
                _item.setLocal(_cursor.getInt(_cursorIndexOfIsLocal) != 0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            statement.release();
        }
    }

    @Override
    public long insert(CityEntity entity) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            long id = this.__insertionAdapterOfCityEntity.insertAndReturnId(entity);
            this.db.setTransactionSuccessful();
            return id;
        } finally {
            this.db.endTransaction();
        }
    }
}
