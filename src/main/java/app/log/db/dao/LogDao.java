package app.log.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;

import app.log.db.entity.LogEntity;

@Dao
public interface LogDao {
    /**
     * Conflict strategy 1 is REPLACE: a clashing row is overwritten rather than failing the
     * insert.
     */
    @Insert(onConflict = 1)
    long instance(LogEntity logEntity);
}
