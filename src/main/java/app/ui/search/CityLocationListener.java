/*
 * Handles a location result for the search view model. On success it puts the district name into
 * locationCity, on failure it puts an error state into uiState, and in both cases the client is
 * then destroyed.
 */
package app.ui.search;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.valvovio.dsgsdfgdfgh.ui.activity.vm.SearchViewModel;

import app.net.UiState;

public final class CityLocationListener implements AMapLocationListener {
    public final SearchViewModel viewModel;
    public final AMapLocationClient locationClient;

    public CityLocationListener(SearchViewModel viewModel, AMapLocationClient locationClient) {
        this.viewModel = viewModel;
        this.locationClient = locationClient;
    }

    @Override
    public final void onLocationChanged(AMapLocation it) {
        SearchViewModel viewModel = this.viewModel;
        AMapLocationClient locationClient = this.locationClient;
        // An error code of 0 means the location succeeded.
        if (it.getErrorCode() == 0) {
            viewModel.locationCity.setValue(it.getDistrict());
        } else {
            viewModel.uiState.setValue(new UiState.Error("\u83b7\u53d6\u5b9a\u4f4d\u5931\u8d25,\u8bf7\u91cd\u8bd5"));
        }
        // This runs after both branches, so an Error value is followed at once by Empty, and
        // uiState always ends at Empty.
        viewModel.uiState.setValue(UiState.Empty.INSTANCE);
        // one-shot location: release the client after the first result
        locationClient.onDestroy();
    }
}
