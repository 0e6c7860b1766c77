/*
 * Lets the user add a city in three ways. Tapping a top city looks up that name, and typing a name
 * then pressing the keyboard's search key lists matches. Location lookup finds the city the device
 * is in. The view model does the work: initView connects each of its LiveData to an observer class
 * that receives this activity. Location needs the fine-location permission and an enabled
 * provider, so checkLocation and requestLocation ask for each in turn. Only after both does the
 * activity show the loading dialog and call getLocation.
 */
package com.valvovio.dsgsdfgdfgh.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valvovio.dsgsdfgdfgh.R;
import com.valvovio.dsgsdfgdfgh.adapter.SearchAdapter;
import com.valvovio.dsgsdfgdfgh.adapter.TopCityAdapter;
import com.valvovio.dsgsdfgdfgh.bean.CityBean;
import com.valvovio.dsgsdfgdfgh.bean.Location;
import com.valvovio.dsgsdfgdfgh.databinding.ActivityAddCityBinding;
import com.valvovio.dsgsdfgdfgh.ui.activity.vm.SearchViewModel;
import com.valvovio.dsgsdfgdfgh.ui.base.BaseVmActivity;
import com.valvovio.dsgsdfgdfgh.ui.fragment.PermissionFragment;

import app.ui.listener.ClearSearchClickListener;
import app.ui.listener.AddCityDialogClickListener;
import app.ui.listener.AddCityFinishObserver;
import app.ui.listener.AddCityResultObserver;
import app.ui.listener.TopCityListObserver;
import app.ui.listener.DialogConfirmListener;
import app.ui.listener.DialogDismissListener;
import app.ui.listener.LocationListObserver;
import app.ui.listener.LocationObserver;
import app.ui.listener.LocationPermissionRequestListener;
import app.ui.listener.SearchLocationObserver;
import app.ui.listener.SearchResultObserver;
import app.util.AppUtils;
import lib.common.core.permission.PermissionPageHelper;

import kotlin.Unit;

import java.util.ArrayList;

/**
 * 添加城市: 热门城市, 按名称搜索, 定位添加所在城市。选中的城市保存后回到首页。
 */
public final class AddCityActivity extends BaseVmActivity<ActivityAddCityBinding, SearchViewModel> {
    /**
     * Set from the "fromSplash" extra: opened by the splash with no saved city, so saving a city
     * starts HomeActivity (AddCityFinishObserver) and a located city finishes the screen too.
     */
    public boolean fromSplash;

    /** Search results, shown in searchResultList. */
    public SearchAdapter searchAdapter;
    /** Top-city names of R.array.top_city, shown in topCityList. */
    public TopCityAdapter topCityAdapter;

    /**
     * The adapters hold these same list objects. Whatever refills them through getSearchResults or
     * getTopCities must then notify the matching adapter.
     */
    private final ArrayList<CityBean> searchResults = new ArrayList<>();
    private final ArrayList<String> topCities = new ArrayList<>();

    @Override
    public ActivityAddCityBinding initBinding() {
        return ActivityAddCityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void handleIntent(Intent intent) {
        // A missing extra counts as false, so a plain start behaves as opened from inside the app.
        fromSplash = intent.getBooleanExtra("fromSplash", false);
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.add_city_title));
        binding.searchResultList.setLayoutManager(new LinearLayoutManager(this));
        // Top cities are laid out three to a row.
        binding.topCityList.setLayoutManager(new GridLayoutManager(this, 3));
        // 热门城市: 取该名称的第一个搜索结果保存 (SearchLocationObserver)
        topCityAdapter = new TopCityAdapter(topCities, name -> {
            // Returning Unit.INSTANCE is how a Java lambda fits a Kotlin function type that
            // returns Unit.
            viewModel.getCityInfo(name);
            return Unit.INSTANCE;
        });
        binding.topCityList.setAdapter(topCityAdapter);

        // Each observer is registered with this activity as owner, so delivery stops when the
        // activity is destroyed.
        viewModel.cityNames.observe(this, new TopCityListObserver(this));
        viewModel.getCityList().observe(this, new LocationListObserver(this));
        viewModel.getSelectedLocation().observe(this, new SearchLocationObserver(this));
        viewModel.getCurrentLocation().observe(this, new LocationObserver(this));
        viewModel.locationCity.observe(this, new SearchResultObserver(this));
        viewModel.getAddCityResult().observe(this, new AddCityFinishObserver(this));
        viewModel.uiState.observe(this, new AddCityResultObserver(this));
    }

    @Override
    public void initData() {
        // The top-city request and the location check both start on open, so the permission dialog
        // can appear as soon as the screen does.
        viewModel.getTopCity();
        checkLocation();
    }

    @Override
    public void initListener() {
        binding.clearButton.setOnClickListener(new ClearSearchClickListener(this));
        // The keyboard's search key starts the search, so the loading dialog never interrupts typing.
        binding.searchInput.setOnEditorActionListener((view, actionId, event) -> {
            searchCities();
            return true;
        });
    }

    /** 定位添加所在城市: 有定位权限时直接定位, 否则先说明再申请 */
    public final void checkLocation() {
        // Only fine location is checked. When it is granted, the explanation dialog is skipped and
        // locating starts at once.
        if (AppUtils.hasPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION})) {
            requestLocation();
            return;
        }
        // The dialog offers three buttons: allow goes to LocationPermissionRequestListener, the
        // neutral one is labelled to go to settings, and cancel only dismisses.
        new AlertDialog.Builder(this)
                .setTitle(R.string.add_city_permission_title)
                .setMessage(R.string.add_city_permission_message)
                .setPositiveButton(R.string.add_city_permission_allow, new LocationPermissionRequestListener(this))
                .setNeutralButton(R.string.add_city_go_settings, new DialogConfirmListener(this))
                .setNegativeButton(R.string.add_city_cancel, DialogDismissListener.INSTANCE)
                .show();
    }

    /** 开始一次定位; 定位服务关闭时先打开系统的定位设置 */
    public final void requestLocation() {
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // A null manager skips this check and goes straight to locating. The service counts as off
        // only when both the GPS and the network providers are disabled.
        if (manager != null && !manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                && !manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            // commitAllowingStateLoss lets the "gps" fragment be added even after the activity's
            // state was saved; the transaction is then not kept across a restore.
            getSupportFragmentManager().beginTransaction().add(new PermissionFragment(), "gps").commitAllowingStateLoss();
            new AlertDialog.Builder(this)
                    .setTitle(R.string.add_city_service_title)
                    .setMessage(R.string.add_city_service_message)
                    .setPositiveButton(R.string.add_city_retry, new AddCityDialogClickListener(this))
                    .setNegativeButton(R.string.add_city_cancel, DialogDismissListener.INSTANCE)
                    .show();
            return;
        }
        // The loading dialog stays up until something hides it. onDestroy also hides it, so it
        // does not outlive the activity.
        showLoading(true, getString(R.string.add_city_locating));
        viewModel.getLocation();
    }

    /** 本应用的系统设置页, 可在那里手动开启权限 */
    public final void openAppSettings() {
        startActivity(PermissionPageHelper.getAppDetailSettingIntent(this));
    }

    public final void clearSearchInput() {
        binding.searchInput.setText("");
    }

    /** 按输入的名称搜索; 输入为空时清空结果, 回到热门城市 */
    public final void searchCities() {
        // Input is trimmed, so text of only spaces counts as empty and clears the results.
        String keyword = binding.searchInput.getText().toString().trim();
        if (keyword.isEmpty()) {
            searchResults.clear();
            // searchAdapter is still null until the first non-empty search.
            if (searchAdapter != null) {
                searchAdapter.notifyDataSetChanged();
            }
            binding.searchResultList.setVisibility(View.GONE);
            return;
        }
        // 搜索词固定在适配器里 (用于高亮), 所以每次搜索新建适配器
        searchAdapter = new SearchAdapter(this, searchResults, keyword, bean -> {
            viewModel.addCity(bean, false, false);
            return Unit.INSTANCE;
        });
        binding.searchResultList.setAdapter(searchAdapter);
        viewModel.searchCity(keyword);
    }

    /** 搜索结果转为城市: 名称为 "上级城市-城市", 省份和国家另存 */
    public final CityBean toCityBean(Location location) {
        CityBean bean = new CityBean();
        bean.setCityId(location.getId());
        // For example, adm2 "Hangzhou" and name "Xihu" give "Hangzhou-Xihu". A null adm2 is
        // written as "null" by string concatenation.
        bean.setCityName(location.getAdm2() + "-" + location.getName());
        bean.setAdminArea(location.getAdm1());
        bean.setCnty(location.getCountry());
        return bean;
    }

    public final ArrayList<CityBean> getSearchResults() {
        return searchResults;
    }

    public final ArrayList<String> getTopCities() {
        return topCities;
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so that it is not left attached to a
        // window that is going away.
        showLoading(false, null);
        super.onDestroy();
    }
}
