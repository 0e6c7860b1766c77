/*
 * Tests drive AddCityActivity under Robolectric. Searches are sent through the input's search
 * action, results land in a RecyclerView, and a tapped row saves a city through the DAO. Results
 * can also be pushed straight into the view model's LiveData to check the list without a request.
 * A located district name is pushed the same way to check how the local city is stored. The
 * fromSplash extra decides whether picking a city finishes the screen and opens home.
 */
package com.valvovio.dsgsdfgdfgh.ui.activity;

import static com.valvovio.dsgsdfgdfgh.TestSupport.clearCities;
import static com.valvovio.dsgsdfgdfgh.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvovio.dsgsdfgdfgh.adapter.SearchAdapter;
import com.valvovio.dsgsdfgdfgh.bean.CityBean;
import com.valvovio.dsgsdfgdfgh.bean.Location;
import com.valvovio.dsgsdfgdfgh.db.entity.CityEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.cache.dao.CityDao;
import kotlin.Unit;
import stubs.server.ReplacementServer;

/** Add-city screen: search and pick a city, the search rules, and the located city. */
@RunWith(RobolectricTestRunner.class)
public class AddCityTest {
    private CityDao dao;

    @Before
    public void setUp() throws Exception {
        // The DAO that clearCities returns is kept so tests can read back what the activity saved.
        dao = clearCities();
    }

    private static AddCityActivity open(boolean fromSplash) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddCityActivity.class)
                .putExtra("fromSplash", fromSplash);
        // setup() runs the activity up to resumed and visible, so bindings and observers exist
        // before a test touches them.
        return Robolectric.buildActivity(AddCityActivity.class, intent).setup().get();
    }

    @Test
    public void searchedCityIsSavedAndHomeOpens() {
        // Only tests that send real requests bring up ReplacementServer.
        ReplacementServer.ensureRunning();
        AddCityActivity activity = open(true);
        // Top cities load asynchronously, and the first one must be "北京".
        waitFor(() -> !activity.getTopCities().isEmpty());
        assertEquals("北京", activity.getTopCities().get(0));

        activity.binding.searchInput.setText("朝阳");
        // Triggers the search the same way the keyboard's search key does.
        activity.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> activity.getSearchResults().size() == 2);
        RecyclerView list = activity.binding.searchResultList;
        assertEquals(View.VISIBLE, list.getVisibility());
        // Measuring and laying out the list by hand at 1080x1920 creates the row views that
        // findViewHolderForAdapterPosition reads.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        TextView text = row.findViewById(com.valvovio.dsgsdfgdfgh.R.id.search_city_name);
        // The row text joins name, adm2, adm1 and country with full-width commas.
        assertEquals("朝阳，北京，北京市，中国", text.getText().toString());

        row.performClick();
        // Picking a city on a screen opened with fromSplash true finishes it, and the test waits
        // for that before reading the table.
        waitFor(activity::isFinishing);
        List<CityEntity> saved = dao.getAll();
        assertEquals(1, saved.size());
        // The first of the two "朝阳" results is the one saved, and it is saved as not local.
        assertEquals("101010300", saved.get(0).getCityId());
        assertFalse(saved.get(0).isLocal());
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Home is started because this screen was opened from the splash.
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void emptySearchClearsResultsWithoutRequest() {
        AddCityActivity activity = open(false);
        activity.binding.searchInput.setText("   ");
        // Input made only of spaces counts as empty.
        activity.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // searchAdapter stays null, so no result list was built for the blank input.
        assertNull(activity.searchAdapter);

        Location location = location("101010100", "北京", "北京", "北京市");
        // Setting the view model's city list directly shows results without any request.
        activity.viewModel.getCityList().setValue(Collections.singletonList(location));
        assertEquals(1, activity.getSearchResults().size());
        assertEquals(View.VISIBLE, activity.binding.searchResultList.getVisibility());

        // Clearing empties the input and the results and hides the list, all before the next line
        // runs.
        activity.binding.clearButton.performClick();
        assertEquals("", activity.binding.searchInput.getText().toString());
        assertTrue(activity.getSearchResults().isEmpty());
        assertEquals(View.GONE, activity.binding.searchResultList.getVisibility());
    }

    @Test
    public void resultWithoutAdminAreaLeavesItOut() {
        AddCityActivity activity = open(false);
        // The empty adm1 is dropped from the joined name, giving "九龙，香港，中国" rather than a doubled
        // comma.
        CityBean bean = activity.toCityBean(location("101320103", "九龙", "香港", ""));
        List<CityBean> cities = new ArrayList<>(Collections.singletonList(bean));
        // The click callback is a Kotlin function, so the Java lambda has to return Unit.INSTANCE.
        SearchAdapter adapter = new SearchAdapter(activity, cities, "九龙", city -> Unit.INSTANCE);
        // Creating and binding the holder by hand checks the text without a RecyclerView layout
        // pass.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("九龙，香港，中国", ((SearchAdapter.ViewHolder) holder).binding.cityNameText.getText().toString());
    }

    @Test
    public void locatedCityReplacesOldLocalOne() {
        ReplacementServer.ensureRunning();
        dao.insert(new CityEntity("101020100", "上海-上海", true));
        dao.insert(new CityEntity("101010100", "北京-北京", false));
        AddCityActivity activity = open(false);

        // What the AMap listener hands on after a fix: the district name.
        activity.viewModel.locationCity.setValue("朝阳区");
        // The located name is shown as soon as the LiveData is set.
        assertEquals("朝阳区", activity.binding.tvLocationCity.getText().toString());
        // Saving happens asynchronously, so the test polls until a third row appears.
        waitFor(() -> dao.getAll().size() == 3);
        List<CityEntity> cities = dao.getAll();
        // The located city is stored as the first row and flagged local, and both earlier rows end
        // up not local, leaving one local city.
        assertEquals("101010300", cities.get(0).getCityId());
        assertTrue(cities.get(0).isLocal());
        assertFalse(cities.get(1).isLocal());
        assertFalse(cities.get(2).isLocal());
        // The title takes the "adm-name" form, here "北京-朝阳" built from the located district.
        assertEquals("北京-朝阳", activity.binding.titleText.getText().toString());
        // Opened from home, locating only updates the local city; the screen stays.
        assertFalse(activity.isFinishing());
    }

    private static Location location(String id, String name, String adm2, String adm1) {
        // Builds a search result by hand, and the country is always "中国".
        Location location = new Location();
        location.setId(id);
        location.setName(name);
        location.setAdm2(adm2);
        location.setAdm1(adm1);
        location.setCountry("中国");
        return location;
    }
}
