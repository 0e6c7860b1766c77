/*
 * Declares the Room database with two tables, the response cache and the cities, and hands out one
 * shared instance per process. Callers reach the DAOs through getInstance(context).cacheDao() or
 * cityDao().
 */
package com.valvovio.dsgsdfgdfgh.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.cache.dao.CacheDao
import app.cache.dao.CityDao
import com.valvovio.dsgsdfgdfgh.db.entity.CacheEntity
import com.valvovio.dsgsdfgdfgh.db.entity.CityEntity

/** The app's database: the response cache and the saved cities. */
@Database(entities = [CacheEntity::class, CityEntity::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun cacheDao(): CacheDao

    abstract fun cityDao(): CityDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * Double-checked: the volatile read skips the lock once the database is built, and the
         * second check inside the lock keeps two threads from building two databases. Main-thread
         * queries are allowed, so DAO calls may run on the UI thread.
         */
        fun getInstance(context: Context): AppDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context, AppDatabase::class.java, "fy-weather.db")
                .allowMainThreadQueries().build().also { instance = it }
        }
    }
}
