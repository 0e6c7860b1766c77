package com.valvovio.dsgsdfgdfgh;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valvovio.dsgsdfgdfgh.db.entity.CityEntity;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.cache.CacheManager;
import app.cache.dao.CityDao;
import app.core.support.PrefsStore;
import app.net.ApiClient;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Helpers shared by the tests. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Runs the main looper (advancing its clock) until the condition holds, at most 15 s. */
    public static void waitFor(BooleanSupplier done) {
        // 15 s of wall-clock time, checked between rounds.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Advances the looper clock by 20 ms as well as real time, so delayed posts also run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // A final idle runs work still queued, even after a timeout, before the last check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Database work off the test (main) thread, as the app does it. */
    public static <T> T io(Callable<T> work) throws Exception {
        // A new executor per call; get blocks and rethrows a failure wrapped in
        // ExecutionException.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    /** Deletes every saved city (the database outlives each test). */
    public static CityDao clearCities() throws Exception {
        CityDao dao = CacheManager.getInstance().cityDao;
        io(() -> {
            // getAll and every delete run on the same worker thread.
            for (CityEntity city : dao.getAll()) {
                dao.deleteById(city.getCityId());
            }
            return null;
        });
        return dao;
    }

    /** Replaces the saved cities; the first one is the located city. */
    public static void saveCities(String... idNamePairs) throws Exception {
        CityDao dao = clearCities();
        io(() -> {
            // Arguments come as id, name pairs; an odd count reads past the array's end.
            for (int i = 0; i < idNamePairs.length; i += 2) {
                // Only the first pair is marked as the located city.
                dao.insert(new CityEntity(idNamePairs[i], idNamePairs[i + 1], i == 0));
            }
            return null;
        });
    }

    public static void setPrivacyPolicy(boolean accepted) {
        // commit writes synchronously, so the value is stored before the next step reads it.
        PrefsStore.InstanceHolder.INSTANCE.editor.putBoolean("PrivacyPolicy", accepted).commit();
    }

    /** ApiClient.get of the url with the given query keys and values, parsed as a Map. */
    public static Object apiGet(String url, String... keyValues) throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        // Keys and values alternate; an odd count reads past the array's end.
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        // runBlocking waits for the suspend call; the lambda passes its continuation on to get.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ApiClient.INSTANCE.get(url, params, Map.class, null, false, null, continuation));
    }
}
