/*
 * Room DAO for the cache table: look up one row by key, or insert a row that replaces any row with
 * the same key.
 */
package app.cache.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.valvovio.dsgsdfgdfgh.db.entity.CacheEntity;

@Dao
public interface CacheDao {

    @Query("select *from cache where `key`=:key")
    public CacheEntity findByKey(String key);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long insert(CacheEntity entity);


}
