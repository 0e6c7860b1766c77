/*
 * Stores Java-serialized objects in a key/value table, each with an optional expiry time in epoch
 * seconds, and reads the city list; both go through DAOs taken from the app database. put
 * serializes the object to a byte array, stamps it with a deadline and inserts it, so a second put
 * on the same key overwrites the first. get loads the row, checks the deadline and deserializes.
 * One shared manager is created lazily by the companion's getInstance. Checked failures such as
 * IOException or ClassNotFoundException are rethrown unchanged through rethrow.
 */
package app.cache;

import com.valvovio.dsgsdfgdfgh.db.AppDatabase;
import com.valvovio.dsgsdfgdfgh.db.entity.CacheEntity;
import com.valvovio.dsgsdfgdfgh.db.entity.CityEntity;
import com.valvovio.lib.BaseApp;

import app.cache.dao.CacheDao;
import app.cache.dao.CityDao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

public final class CacheManager {

    public final CacheDao cacheDao;
    public final CityDao cityDao;

    public CacheManager() {
        AppDatabase.Companion db = AppDatabase.Companion;
        BaseApp.Companion app = BaseApp.Companion;
        // Each DAO fetches the database through getInstance with the application context.
        cacheDao = db.getInstance(app.getContext()).cacheDao();
        cityDao = db.getInstance(app.getContext()).cityDao();

    }

    public final Object get(String key) {
        try {
            Object obj = null;
            CacheEntity dbObj = cacheDao.findByKey(key);
            // A missing row, or a row without data, falls through and returns null.
            if (dbObj != null && dbObj.getData() != null)
                if (dbObj.getDead_line() == 0) {
                    // 不需要失效的就直接返回
                    ByteArrayInputStream arrayInputStream = new ByteArrayInputStream(dbObj.getData());
                    ObjectInputStream objectInputStream = new ObjectInputStream(arrayInputStream);
                    obj = objectInputStream.readObject();
                    objectInputStream.close();
                } else if (dbObj.getDead_line() > System.currentTimeMillis() / 1000)
                    // 判断是否失效
                    // 没失效的
                {
                    // Reached only when the stored deadline is later than the current epoch
                    // second. For example, put with dead_line 60 at second 1000 stores 1060: get
                    // at 1059 deserializes, but at 1060 the strict comparison fails and null is
                    // returned, while the expired row stays in the table.
                    ByteArrayInputStream arrayInputStream = new ByteArrayInputStream(dbObj.getData());
                    ObjectInputStream objectInputStream = new ObjectInputStream(arrayInputStream);
                    obj = objectInputStream.readObject();
                    objectInputStream.close();

                }

            return obj;
        } catch (Exception e) {
            throw rethrow(e);

        }

    }

    public final List<CityEntity> getCities() {
        return cityDao.getAll();
    }

    /**
     * dead_line is a lifetime in seconds, with 0 meaning no expiry; obj must be serializable or
     * writeObject throws and the exception is rethrown.
     */
    public final Object put(String key, Object obj, int dead_line) {
        try {
            CacheEntity entity = new CacheEntity();
            entity.setKey(key);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(obj);
            oos.flush();
            oos.close();
            byte[] data01 = baos.toByteArray();
            entity.setData(data01);
            // A negative dead_line gives a deadline already past, so get returns null for that key
            // at once.
            if (dead_line == 0)
                entity.setDead_line(0L);
            else {
                long currentTimeSeconds = System.currentTimeMillis() / 1000;
                entity.setDead_line(currentTimeSeconds + dead_line);
            }
            cacheDao.insert(entity);
            return Unit.INSTANCE;
        } catch (Exception e) {
            throw rethrow(e);

        }

    }

    /**
     * Stores the object with a dead line of 0, so it never expires; the work runs on the calling
     * thread and the continuation is not used.
     */
    public final <T> Object putSuspend(String key, T obj, Continuation<? super Unit> continuation) {
        put(key, obj, 0);
        return Unit.INSTANCE;
    }

    // 不声明 throws 也原样抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    public static final Companion Companion = new Companion(null);
    /**
     * volatile, so a thread that reads a non-null reference outside the lock sees a fully
     * constructed manager.
     */
    public static volatile CacheManager instance = null;

    public static CacheManager getInstance() {
        return Companion.getInstance();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {

        }

        // 双重校验锁
        public final CacheManager getInstance() {
            // Reads the field once without locking; only when it is null does it lock and check
            // again, so concurrent first callers create just one manager.
            CacheManager b = instance;
            if (b == null) {
                synchronized (this) {
                    b = instance;
                    if (b == null) {
                        b = new CacheManager();
                        instance = b;
                    }
                }
            }
            return b;
        }


    }


}
