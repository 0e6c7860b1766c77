/*
 * Works the city manager against the stored city table through CityDao. The activity lists cities
 * in two adapters; deleting a row, or dragging one and letting go, writes the new list back, and a
 * delete also sets AppConstants.reloadOnResume. moveItem on CityManagerAdapter is checked
 * separately on a plain list, moving forward, backward and in place.
 */
package com.valvovio.dsgsdfgdfgh.manager;

import static com.valvovio.dsgsdfgdfgh.TestSupport.clearCities;
import static com.valvovio.dsgsdfgdfgh.TestSupport.io;
import static com.valvovio.dsgsdfgdfgh.TestSupport.setPrivacyPolicy;
import static com.valvovio.dsgsdfgdfgh.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.valvovio.dsgsdfgdfgh.R;
import com.valvovio.dsgsdfgdfgh.adapter.CityManagerAdapter;
import com.valvovio.dsgsdfgdfgh.db.entity.CityEntity;
import com.valvovio.dsgsdfgdfgh.ui.activity.CityManagerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.cache.dao.CityDao;
import app.core.support.AppConstants;

/** City manager: delete and drag-reorder reach the stored list; moveItem in both directions. */
@RunWith(RobolectricTestRunner.class)
public class ManagerCityTest {

    @Before
    public void policyAccepted() {
        setPrivacyPolicy(true);
    }

    /**
     * Reads all stored cities through io and keeps only their names, in stored order.
     */
    static List<String> storedNames(CityDao dao) throws Exception {
        List<String> names = new ArrayList<>();
        for (CityEntity city : io(dao::getAll)) {
            names.add(city.getCityName());
        }
        return names;
    }

    @Test
    public void deleteAndReorderAreStored() throws Exception {
        CityDao dao = clearCities();
        io(() -> {
            dao.insert(new CityEntity("101010100", "北京", false));
            dao.insert(new CityEntity("101020100", "上海", false));
            dao.insert(new CityEntity("101280101", "广州", false));
            // The wait below expects three cities in cityAdapter and one in swipeAdapter, and only
            // 深圳 is saved with a true flag.
            return dao.insert(new CityEntity("101280601", "深圳", true));
        });
        AppConstants.reloadOnResume = false;
        CityManagerActivity activity = Robolectric.buildActivity(CityManagerActivity.class).setup().get();
        waitFor(() -> activity.cityAdapter.getItemCount() == 3 && activity.swipeAdapter.getItemCount() == 1);
        RecyclerView list = activity.binding.cityList;

        // delete 上海 with its row's delete button
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.delete_button).performClick();
        // Row 1 of cityList holds 上海, with 北京 at row 0, so the delete should leave the stored list
        // with 深圳 still first.
        waitFor(() -> {
            try {
                return storedNames(dao).equals(Arrays.asList("深圳", "北京", "广州"));
            } catch (Exception e) {
                // waitFor's condition cannot throw checked exceptions, so exceptions from
                // storedNames are rethrown unchecked.
                throw new RuntimeException(e);
            }
        });
        assertTrue(AppConstants.reloadOnResume);

        // drag 广州 above 北京, then let go
        RecyclerView.ViewHolder dragged = list.findViewHolderForAdapterPosition(1);
        // onMove puts 广州 at row 1 above 北京 at row 0 in the adapter, and clearView, called when a
        // drag is released, is what writes the order back.
        activity.itemTouchCallback.onMove(list, dragged, list.findViewHolderForAdapterPosition(0));
        activity.itemTouchCallback.clearView(list, dragged);
        waitFor(() -> {
            try {
                return storedNames(dao).equals(Arrays.asList("深圳", "广州", "北京"));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // The activity's own list now starts with 广州.
        assertEquals("广州", activity.getCities().get(0).getCityName());
    }

    @Test
    public void moveItemBothWays() {
        List<CityEntity> cities = new ArrayList<>();
        for (String name : new String[] {"a", "b", "c", "d"}) {
            cities.add(new CityEntity(name, name, false));
        }
        CityManagerAdapter adapter = new CityManagerAdapter(cities, null);
        // moveItem takes the item out and reinserts it at the target: a moved from 0 to 2 in
        // [a,b,c,d] gives [b,c,a,d], changing the passed list in place.
        adapter.moveItem(0, 2);
        assertEquals("bcad", names(cities));
        // d moved from the end to the front gives [d,b,c,a]; moving from 2 to 2 then changes
        // nothing.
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
