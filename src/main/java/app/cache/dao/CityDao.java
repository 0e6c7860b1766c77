/*
 * Room DAO for the city table, where isLocal marks local cities. getAll lists local cities first
 * by sorting isLocal descending, setNotLocalExcept clears the flag on every other city, and insert
 * replaces any row with a conflicting key.
 */
package app.cache.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.valvovio.dsgsdfgdfgh.db.entity.CityEntity;

import java.util.List;

@Dao
public interface CityDao {

    @Query("delete from city where isLocal = 0")
    public void deleteNotLocal();

    @Query("delete from city where cityId=:id")
    void deleteById(String id);

    @Query("update city set isLocal = 0 where cityId!=:cityId")
    void setNotLocalExcept(String cityId);

    @Query("select * from city order by isLocal desc")
    public List<CityEntity> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long insert(CityEntity entity);
}
