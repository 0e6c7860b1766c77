package com.valvovio.dsgsdfgdfgh.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.valvovio.dsgsdfgdfgh.R;
import com.valvovio.dsgsdfgdfgh.adapter.CityManagerAdapter;
import com.valvovio.dsgsdfgdfgh.db.entity.CityEntity;
import com.valvovio.dsgsdfgdfgh.ui.activity.CityManagerActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.cache.CacheManager;
import app.cache.dao.CityDao;
import app.core.support.AppConstants;
import app.core.support.PrefsStore;

/** City manager: delete and drag-reorder reach the stored list; moveItem in both directions. */
@RunWith(RobolectricTestRunner.class)
public class ManagerCityTest {

    @Before
    public void policyAccepted() {
        PrefsStore.InstanceHolder.INSTANCE.editor.putBoolean("PrivacyPolicy", true).commit();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /** Database work off the test (main) thread, as the app does it. */
    static <T> T io(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    static List<String> storedNames(CityDao dao) throws Exception {
        List<String> names = new ArrayList<>();
        for (CityEntity city : io(dao::getAll)) {
            names.add(city.getCityName());
        }
        return names;
    }

    @Test
    public void deleteAndReorderAreStored() throws Exception {
        CityDao dao = CacheManager.getInstance().cityDao;
        io(() -> {
            for (CityEntity city : dao.getAll()) {
                dao.deleteById(city.getCityId());
            }
            dao.insert(new CityEntity("101010100", "北京", false));
            dao.insert(new CityEntity("101020100", "上海", false));
            dao.insert(new CityEntity("101280101", "广州", false));
            return dao.insert(new CityEntity("101280601", "深圳", true));
        });
        AppConstants.debugMode = false;
        CityManagerActivity activity = Robolectric.buildActivity(CityManagerActivity.class).setup().get();
        waitFor(() -> activity.cityAdapter.getItemCount() == 3 && activity.swipeAdapter.getItemCount() == 1);
        RecyclerView list = activity.binding.cityList;

        // delete 上海 with its row's delete button
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.delete_button).performClick();
        waitFor(() -> {
            try {
                return storedNames(dao).equals(Arrays.asList("深圳", "北京", "广州"));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        assertTrue(AppConstants.debugMode);

        // drag 广州 above 北京, then let go
        RecyclerView.ViewHolder dragged = list.findViewHolderForAdapterPosition(1);
        activity.itemTouchCallback.onMove(list, dragged, list.findViewHolderForAdapterPosition(0));
        activity.itemTouchCallback.clearView(list, dragged);
        waitFor(() -> {
            try {
                return storedNames(dao).equals(Arrays.asList("深圳", "广州", "北京"));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        assertEquals("广州", activity.getCities().get(0).getCityName());
    }

    @Test
    public void moveItemBothWays() {
        List<CityEntity> cities = new ArrayList<>();
        for (String name : new String[] {"a", "b", "c", "d"}) {
            cities.add(new CityEntity(name, name, false));
        }
        CityManagerAdapter adapter = new CityManagerAdapter(cities, null);
        adapter.moveItem(0, 2);
        assertEquals("bcad", names(cities));
        adapter.moveItem(3, 0);
        assertEquals("dbca", names(cities));
        adapter.moveItem(2, 2);
        assertEquals("dbca", names(cities));
    }

    private static String names(List<CityEntity> cities) {
        StringBuilder sb = new StringBuilder();
        for (CityEntity city : cities) {
            sb.append(city.getCityName());
        }
        return sb.toString();
    }
}
