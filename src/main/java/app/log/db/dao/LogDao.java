package app.log.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import app.log.db.entity.LogEntity;

@Dao
public interface LogDao {
    /**
     * A clashing row is overwritten rather than failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(LogEntity logEntity);
}
