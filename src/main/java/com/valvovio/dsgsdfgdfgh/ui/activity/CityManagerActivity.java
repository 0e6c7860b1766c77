/*
 * City management screen with two lists, cityList and footerList, each driven by a
 * CityManagerAdapter over its own lazily created ArrayList. Loading starts in initListener with
 * CityLoadJob. Results arrive through the observer that initView registers on the view model's
 * cityList. cityAdapter's callback launches CityUpdateJob with the list it receives. A city click
 * launches CityRemoveJob and drops the row locally. Both of these paths set
 * AppConstants.reloadOnResume. Touch gestures on cityList go through an ItemTouchHelper built on
 * MyItemTouchCallback.
 */
package com.valvovio.dsgsdfgdfgh.ui.activity;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.valvovio.dsgsdfgdfgh.R;
import com.valvovio.dsgsdfgdfgh.adapter.CityManagerAdapter;
import com.valvovio.dsgsdfgdfgh.adapter.MyItemTouchCallback;
import com.valvovio.dsgsdfgdfgh.databinding.ActivityCityManagerBinding;
import com.valvovio.dsgsdfgdfgh.db.entity.CityEntity;
import com.valvovio.dsgsdfgdfgh.ui.activity.vm.CityManagerViewModel;
import com.valvovio.dsgsdfgdfgh.ui.base.BaseVmActivity;

import app.util.AppUtils;
import app.core.support.AppConstants;
import app.ui.listener.CityEntityListObserver;
import app.ui.listener.CityManagerSwipeListener;
import app.ui.search.CityLoadJob;
import app.ui.search.CityRemoveJob;
import app.ui.search.CityUpdateJob;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class CityManagerActivity extends BaseVmActivity<ActivityCityManagerBinding, CityManagerViewModel> {

    public static final int ZERO = 0;

    /**
     * swipeAdapter backs footerList and cityAdapter backs cityList. Both stay null until initData
     * assigns them.
     */
    public CityManagerAdapter swipeAdapter;
    public CityManagerAdapter cityAdapter;
    public MyItemTouchCallback itemTouchCallback;

    /**
     * Each Lazy calls its factory only once, so cities and swipe cities are two distinct lists
     * kept for the activity's life. The adapters receive these same list objects.
     */
    public final Lazy citiesLazy = kotlin.LazyKt.lazy(EmptyCityListFactory.INSTANCE);
    public final Lazy swipeCitiesLazy = kotlin.LazyKt.lazy(EmptyListFactory.INSTANCE);

    @Override
    public void handleIntent(final Intent intent) {
    }

    @NonNull
    @Override
    public ActivityCityManagerBinding initBinding() {
        ActivityCityManagerBinding inflated = ActivityCityManagerBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
        return inflated;
    }

    @Override
    public void initView() {
        ((CityManagerViewModel) this.viewModel).cityList
                .observe(this, new CityEntityListObserver(this));
    }

    @Override
    public void initData() {
        this.setTitleText(this.getString(R.string.city_manager));

        MyItemTouchCallback callback = new MyItemTouchCallback(this);
        this.itemTouchCallback = callback;


        // The footer adapter gets a callback that ignores the list it is handed.
        ArrayList swipeCities = this.getSwipeCities();
        CityListConsumer consumer = CityListConsumer.INSTANCE;
        this.swipeAdapter = new CityManagerAdapter(swipeCities, (Function1) consumer);
        ArrayList cities = this.getCities();
        // Callback handed to cityAdapter. Given a list, it launches CityUpdateJob with that list
        // on the view model and sets AppConstants.reloadOnResume.
        class CityUpdateListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                List list = (List) o;
                Intrinsics.checkNotNullParameter(list, "it");
                CityManagerViewModel viewModel = (CityManagerViewModel) CityManagerActivity.this.viewModel;
                // getClass() dereferences the view model, so a null one fails here with
                // NullPointerException before any job is launched.
                viewModel.getClass();
                Intrinsics.checkNotNullParameter(list, "it");
                viewModel.launchRequest(new CityUpdateJob(list));
                AppConstants.reloadOnResume = true;
                return Unit.INSTANCE;
            }

            public CityUpdateListener() {
                super(1);
            }
        }

        this.cityAdapter = new CityManagerAdapter(cities, new CityUpdateListener());

        // The click listener is attached only if cityAdapter already exists: it is created just
        // above (initView runs before initData).
        CityManagerAdapter adapter = this.cityAdapter;
        if (adapter != null) {
            adapter.listener = new CityManagerAdapter.OnCityClickListener() {
                @Override
                public void onCityClick(int position) {
                    CityManagerViewModel viewModel = (CityManagerViewModel) CityManagerActivity.this.viewModel;
                    // The id is read before the row is removed. Removing first would shift later
                    // entries and read the wrong city or go out of range.
                    String cityId = getCities().get(position).getCityId();
                    viewModel.getClass();
                    Intrinsics.checkNotNullParameter(cityId, "cityId");
                    viewModel.launchRequest(new CityRemoveJob(cityId));
                    // The local list and the adapter are updated at once, alongside the removal
                    // job.
                    getCities().remove(position);
                    RecyclerView.Adapter currentAdapter = cityAdapter;
                    if (currentAdapter != null) {
                        // Only the removed row is notified, and only if cityAdapter is set.
                        currentAdapter.notifyItemRemoved(position);
                    }
                    AppConstants.reloadOnResume = true;
                }
            };
        }

        ((ActivityCityManagerBinding) this.binding).footerList.setAdapter(this.swipeAdapter);
        ((ActivityCityManagerBinding) this.binding).cityList.setAdapter(this.cityAdapter);
        ((ActivityCityManagerBinding) this.binding).cityList.setStateCallback(new CityManagerSwipeListener(this));

        // Checks the touch callback assigned at the top of initData and throws the
        // uninitialized-property exception if it is null.
        if (this.itemTouchCallback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemTouchCallback");
            throw null;
        }
        (new ItemTouchHelper(this.itemTouchCallback)).attachToRecyclerView(((ActivityCityManagerBinding) this.binding).cityList);
    }

    @Override
    public void initListener() {
        CityManagerViewModel viewModel = (CityManagerViewModel) this.viewModel;
        viewModel.getClass();
        // Results reach cityList, which is observed in initView.
        viewModel.launchRequest(new CityLoadJob(viewModel));
    }

    /**
     * Backed by swipeCitiesLazy. The first call creates the empty list, and later calls return the
     * same one.
     */
    public final ArrayList<CityEntity> getSwipeCities() {
        return (ArrayList) this.swipeCitiesLazy.getValue();
    }

    /**
     * Backed by citiesLazy, so the click handler and cityAdapter share this one list.
     */
    public final ArrayList<CityEntity> getCities() {
        return (ArrayList) this.citiesLazy.getValue();
    }

}
