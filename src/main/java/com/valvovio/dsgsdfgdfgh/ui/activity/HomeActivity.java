/*
 * Runs the main weather screen: a DrawerLayout whose ViewPager shows one WeatherFragment page per
 * city, with a dot indicator, a location label, a navigation drawer and a header showing the
 * account. initView builds the pager and the drawer header binding, initListener wires the clicks
 * and subscribes to LoginViewModel and MainViewModel LiveData, and initData starts the city load
 * and the version check. The pager callback, changeTempUnit and the observers share cityList, the
 * lazily created fragment list and currentIndex. Lifecycle overrides start and stop the animated
 * background, reload cities when a global flag asks for it, and close the end-side drawer.
 */
package com.valvovio.dsgsdfgdfgh.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.SubMenu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.preference.PreferenceManager;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;

import app.util.AppUtils;
import app.weather.WeatherIconsKt;
import app.core.support.AppConstants;
import app.ui.listener.AccountClickListener;
import app.ui.listener.AccountStateObserver;
import app.ui.listener.AddCityClickListener;
import app.ui.listener.CityListObserver;
import app.ui.listener.DrawerClickListener;
import app.ui.listener.HomeLoginResultCallback;
import app.ui.listener.HomeNavigationListener;
import app.core.main.ui.listener.InsetsListener;
import app.ui.listener.UpgradeObserver;
import app.ui.listener.WeatherBackgroundObserver;
import app.ui.search.CheckVersionTask;
import app.ui.search.LoadCitiesTask;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.CircleCropTransformation;
import coil.transform.Transformation;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.valvovio.dsgsdfgdfgh.R;
import com.valvovio.dsgsdfgdfgh.adapter.ViewPagerAdapter;
import com.valvovio.dsgsdfgdfgh.bean.TempUnit;
import com.valvovio.dsgsdfgdfgh.databinding.ActivityMainBinding;
import com.valvovio.dsgsdfgdfgh.databinding.NavHeaderMainBinding;
import com.valvovio.dsgsdfgdfgh.db.entity.CityEntity;
import com.valvovio.dsgsdfgdfgh.ui.activity.vm.LoginViewModel;
import com.valvovio.dsgsdfgdfgh.ui.activity.vm.MainViewModel;
import com.valvovio.dsgsdfgdfgh.ui.base.BaseVmActivity;
import com.valvovio.dsgsdfgdfgh.ui.fragment.WeatherFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class HomeActivity extends BaseVmActivity<ActivityMainBinding, MainViewModel> {
    public static final int INITIAL_PAGE = 0;

    /**
     * Created on the first getFragments call. That same list instance goes to the ViewPagerAdapter
     * and is walked by changeTempUnit, which casts each entry to WeatherFragment, so the list must
     * hold only WeatherFragment instances.
     */
    public final Lazy fragments = kotlin.LazyKt.lazy(ArrayListFactory.INSTANCE);

    /**
     * Kept parallel to the pages. onPageSelected reads cityList.get(position), so this list must
     * hold at least as many entries as there are pages.
     */
    public final ArrayList<CityEntity> cityList = new ArrayList<>();

    /**
     * Resolves LoginViewModel from this activity's ViewModelStore with the default factory on the
     * first getValue, which happens in initListener. Later calls return the same instance.
     */
    public final Lazy loginViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(LoginViewModel.class),
            new ActivityViewModelStoreProvider(this), new ActivityViewModelFactoryProvider(this));

    /**
     * Must be registered during construction, before the activity is created, as the Activity
     * Result API requires. Results are passed to HomeLoginResultCallback.
     */
    public final ActivityResultLauncher<Intent> accountLauncher;

    public String account = "";

    /**
     * Index of the selected page, starting at 0. onPageSelected reads it as the old page before
     * overwriting it, and changeTempUnit uses it to pick the fragment.
     */
    public int currentIndex;

    /**
     * Weather code of the background and effect shown, set by WeatherBackgroundObserver.
     */
    public String weatherCode;

    /**
     * Assigned in initView. initListener and loadAccountInfo throw while it is still null, so
     * initView must run first.
     */
    public NavHeaderMainBinding navHeaderBinding;

    public HomeActivity() {
        // Registering in the constructor satisfies the rule that launchers are registered
        // unconditionally, before the activity starts.
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new HomeLoginResultCallback(this));
        Intrinsics.checkNotNullExpressionValue(launcher,
                "registerForActivityResul\u2026)\n            }\n        }");
        accountLauncher = launcher;
    }

    @Override
    public ActivityMainBinding initBinding() {
        // Inflated without a parent and without attaching. The root must be a DrawerLayout, or the
        // next cast throws ClassCastException.
        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        DrawerLayout drawerLayout = (DrawerLayout) root;
        // id is updated before each lookup, so when a lookup returns null the exception names that
        // view. For example, if nav_view is absent, id still holds R.id.nav_view when control
        // falls through to the throw.
        int id = R.id.iv_add_city;
        ImageView ivAddCity = (ImageView) root.findViewById(id);
        if (ivAddCity != null) {
            id = R.id.iv_bg;
            ImageView ivBg = (ImageView) root.findViewById(id);
            if (ivBg != null) {
                id = R.id.iv_bing_background;
                ImageView ivBingBackground = (ImageView) root.findViewById(id);
                if (ivBingBackground != null) {
                    id = R.id.iv_location;
                    ImageView ivLocation = (ImageView) root.findViewById(id);
                    if (ivLocation != null) {
                        id = R.id.iv_menu;
                        ImageView ivMenu = (ImageView) root.findViewById(id);
                        if (ivMenu != null) {
                            id = R.id.ll_page_indicator;
                            LinearLayout llPageIndicator = (LinearLayout) root.findViewById(id);
                            if (llPageIndicator != null) {
                                id = R.id.nav_view;
                                NavigationView navView = (NavigationView) root.findViewById(id);
                                if (navView != null) {
                                    id = R.id.rl_header;
                                    ConstraintLayout rlHeader = (ConstraintLayout) root.findViewById(id);
                                    if (rlHeader != null) {
                                        id = R.id.tv_location;
                                        TextView tvLocation = (TextView) root.findViewById(id);
                                        if (tvLocation != null) {
                                            id = R.id.viewpager;
                                            ViewPager viewPager = (ViewPager) root.findViewById(id);
                                            if (viewPager != null) {
                                                // The root DrawerLayout is passed twice: once as the
                                                // binding root and once as the drawerLayout field.
                                                ActivityMainBinding binding = new ActivityMainBinding((DrawerLayout) root,
                                                        drawerLayout, ivAddCity, ivBg, ivBingBackground, ivLocation, ivMenu,
                                                        llPageIndicator, navView, rlHeader, tvLocation, viewPager);
                                                Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
                                                return binding;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Needs navHeaderBinding from initView. Observers are tied to this activity's lifecycle, so
     * they stop when it is destroyed.
     */
    @Override
    public void initListener() {
        ((ActivityMainBinding) binding).ivMenu.setOnClickListener(new DrawerClickListener(this));
        ((ActivityMainBinding) binding).ivAddCity.setOnClickListener(new AddCityClickListener(this));
        ((ActivityMainBinding) binding).navView.setNavigationItemSelectedListener(new HomeNavigationListener(this));
        // Copied to a local so the null check and its use refer to the same value.
        NavHeaderMainBinding navHeaderMainBinding = this.navHeaderBinding;
        if (navHeaderMainBinding != null) {
            navHeaderMainBinding.infoLayout.setOnClickListener(new AccountClickListener(this));
            ((LoginViewModel) this.loginViewModel.getValue()).checkLogin().observe(this, new AccountStateObserver(this));
            ((MainViewModel) viewModel).cityList.observe(this, new CityListObserver(this));
            ((MainViewModel) viewModel).weatherCode.observe(this, new WeatherBackgroundObserver(this));
            ((MainViewModel) viewModel).version.observe(this, new UpgradeObserver(this));
            return;
        }
        // This call always throws, so the throw null below is never reached. It only ends the
        // method's control flow.
        Intrinsics.throwUninitializedPropertyAccessException("navHeaderBinding");
        throw null;
    }

    @Override
    public void initView() {
        // The layout supplies its own header row (rl_header) with the menu and add-city buttons in
        // place of the action bar.
        getSupportActionBar().hide();
        setupWindow();
        ((ActivityMainBinding) binding).viewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), getFragments()));
        ((ActivityMainBinding) binding).viewpager.setOffscreenPageLimit(5);
        ((ActivityMainBinding) binding).viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Indicator children are indexed like pages. The old dot is disabled before
            // currentIndex is overwritten; swapping these steps would leave the old dot enabled.
            @Override
            public void onPageSelected(int position) {
                ((ActivityMainBinding) binding).ivLocation.setVisibility(cityList.get(position).isLocal() ? View.VISIBLE : View.INVISIBLE);
                ((ActivityMainBinding) binding).llPageIndicator.getChildAt(currentIndex).setEnabled(false);
                ((ActivityMainBinding) binding).llPageIndicator.getChildAt(position).setEnabled(true);
                currentIndex = position;
                ((ActivityMainBinding) binding).tvLocation.setText(cityList.get(position).getCityName());
            }
        });
        ImageView imageView = ((ActivityMainBinding) binding).ivAddCity;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivAddCity");
        AppUtils.expandTouchArea(imageView, 10, 10);
        ((ActivityMainBinding) binding).ivBg.setImageResource(WeatherIconsKt.isDaytime() ? R.drawable.bg_sun : R.drawable.bg_moon);
        // The drawer header is the first header view. The same id-tracking pattern as
        // initBinding names the missing view.
        View headerView = ((ActivityMainBinding) binding).navView.getHeaderView(0);
        int id = R.id.iv_avatar;
        ImageView ivAvatar = (ImageView) headerView.findViewById(R.id.iv_avatar);
        if (ivAvatar != null) {
            id = R.id.info_Layout;
            LinearLayout infoLayout = (LinearLayout) headerView.findViewById(R.id.info_Layout);
            if (infoLayout != null) {
                id = R.id.tv_name;
                TextView tvName = (TextView) headerView.findViewById(R.id.tv_name);
                if (tvName != null) {
                    // The header view must itself be a LinearLayout, or this cast throws.
                    LinearLayout root = (LinearLayout) headerView;
                    NavHeaderMainBinding bind = new NavHeaderMainBinding(root, ivAvatar, infoLayout, tvName);
                    Intrinsics.checkNotNullExpressionValue(bind, "bind(binding.navView.getHeaderView(0))");
                    this.navHeaderBinding = bind;
                    // Applies window insets to the account area in the drawer header.
                    ViewCompat.setOnApplyWindowInsetsListener(bind.infoLayout, InsetsListener.INSTANCE);
                    // When "unit" is absent, the default is TempUnit.SHE's tag, which selects
                    // action_she only if that tag equals "she". Any other stored value checks
                    // action_system.
                    String string = PreferenceManager.getDefaultSharedPreferences(context).getString("unit", TempUnit.SHE.INSTANCE.getTag());
                    Menu menu = ((ActivityMainBinding) binding).navView.getMenu();
                    Intrinsics.checkNotNullExpressionValue(menu, "binding.navView.menu");
                    if (Objects.equals(string, "she")) {
                        menu.findItem(R.id.action_she).setChecked(true);
                    } else {
                        menu.findItem(R.id.action_system).setChecked(true);
                    }
                    SubMenu subMenu = menu.findItem(R.id.nav_list_item).getSubMenu();
                    // The two true flags make the items in R.id.group checkable and exclusive, so
                    // checking one unchecks the others, like radio buttons.
                    subMenu.setGroupCheckable(R.id.group, true, true);
                    // Called only after navHeaderBinding is assigned, because loadAccountInfo
                    // reads it.
                    loadAccountInfo();
                    return;
                }
            }
        }
        // Reached only when a header view lookup failed, and names the view id held in id.
        throw new NullPointerException("Missing required view with ID: ".concat(headerView.getResources().getResourceName(id)));
    }

    /**
     * Starts the city load and the version check. Their results arrive through the cityList and
     * version LiveData observed in initListener.
     */
    @Override
    public void initData() {
        MainViewModel mainViewModel = (MainViewModel) viewModel;
        Objects.requireNonNull(mainViewModel);
        // Both requests are launched in sequence without waiting, so their results may arrive in
        // either order.
        mainViewModel.launchRequest(new LoadCitiesTask(mainViewModel, null));
        MainViewModel versionViewModel = (MainViewModel) viewModel;
        Objects.requireNonNull(versionViewModel);
        versionViewModel.launchRequest(new CheckVersionTask(versionViewModel));
    }

    /**
     * Sets the global unit and stores it under "unit", the key initView reads. apply() writes
     * asynchronously. Every page whose view binding exists is refreshed.
     */
    public final void changeTempUnit(TempUnit tempUnit) {
        MainViewModel mainViewModel = (MainViewModel) viewModel;
        Objects.requireNonNull(mainViewModel);
        Intrinsics.checkNotNullParameter(tempUnit, "unit");
        // Updates the process-wide unit first, so the refreshed fragments see the new tag even
        // before the asynchronous write finishes.
        AppConstants.temperatureUnit = tempUnit.getTag();
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        edit.putString("unit", tempUnit.getTag());
        edit.apply();
        // A fragment whose binding is null has no view right now, for example beyond the offscreen
        // limit, and is skipped. It is not refreshed here.
        for (Fragment fragment : getFragments()) {
            WeatherFragment weatherFragment = (WeatherFragment) fragment;
            if (weatherFragment.binding != null) {
                weatherFragment.refresh();
            }
        }
    }

    public final List<Fragment> getFragments() {
        // Unchecked cast of the lazy value. Every call after the first returns the same list
        // instance.
        return (List) this.fragments.getValue();
    }

    /**
     * Fills the drawer header in one of two ways. A non-empty account name shows the name and a
     * circle-cropped avatar from the "account_avatar" preference. An empty name shows the login
     * prompt and the default avatar. It throws if navHeaderBinding is unset or AppUtils.getAccount
     * returns null.
     */
    public final void loadAccountInfo() {
        String accountName = AppUtils.getAccount(this);
        Intrinsics.checkNotNullExpressionValue(accountName, "account");
        // Checks that the name is non-empty. For example, "" takes the second branch and "alice"
        // takes the first.
        if ((accountName.length() > 0 ? 1 : 0) != 0) {
            NavHeaderMainBinding headerBinding = this.navHeaderBinding;
            if (headerBinding != null) {
                headerBinding.tvName.setText(accountName);
                NavHeaderMainBinding avatarBinding = this.navHeaderBinding;
                if (avatarBinding != null) {
                    ImageView ivAvatar = avatarBinding.ivAvatar;
                    Intrinsics.checkNotNullExpressionValue(ivAvatar, "navHeaderBinding.ivAvatar");
                    // Defaults to an empty string when no avatar is stored. The default
                    // placeholder drawable is shown while the image loads.
                    String avatar = (String) AppUtils.getPref(this, "account_avatar", "");
                    Context context = this.context;
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    // Coil's image loader for this context. enqueue below runs the request
                    // asynchronously and writes the result into ivAvatar.
                    ImageLoader imageLoader = Coil.imageLoader(context);
                    Context viewContext = ivAvatar.getContext();
                    Intrinsics.checkNotNullExpressionValue(viewContext, "context");
                    ImageRequest.Builder builder = new ImageRequest.Builder(viewContext);
                    builder.data(avatar);
                    builder.target(ivAvatar);
                    builder.placeholder(R.drawable.ic_load_avatar_default);
                    // The single circle-crop transformation is wrapped in an array, viewed as a
                    // list, then copied with toList before it is handed to the builder.
                    Transformation[] transformations = {new CircleCropTransformation()};
                    Intrinsics.checkNotNullParameter(transformations, "transformations");
                    List<? extends Transformation> asList = kotlin.collections.ArraysKt.asList(transformations);
                    Intrinsics.checkNotNullParameter(asList, "transformations");
                    builder.transformations(CollectionsKt.toList(asList));
                    imageLoader.enqueue(builder.build());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("navHeaderBinding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("navHeaderBinding");
            throw null;
        }
        NavHeaderMainBinding headerBinding = this.navHeaderBinding;
        if (headerBinding != null) {
            headerBinding.tvName.setText(getString(R.string.account_log_or_register));
            NavHeaderMainBinding avatarBinding = this.navHeaderBinding;
            if (avatarBinding != null) {
                ImageView ivAvatar = avatarBinding.ivAvatar;
                Intrinsics.checkNotNullExpressionValue(ivAvatar, "navHeaderBinding.ivAvatar");
                Context loaderContext = ivAvatar.getContext();
                Intrinsics.checkNotNullExpressionValue(loaderContext,
                        "fun ImageView.load(\n    @DrawableRes drawableResId: Int,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(drawableResId, imageLoader, builder)");
                // This branch loads the bundled default avatar drawable by resource id, with no
                // transformation, so it is not circle-cropped.
                ImageLoader imageLoader = Coil.imageLoader(loaderContext);
                Integer valueOf = Integer.valueOf(R.drawable.ic_load_avatar_default);
                Context viewContext = ivAvatar.getContext();
                Intrinsics.checkNotNullExpressionValue(viewContext, "context");
                ImageRequest.Builder builder = new ImageRequest.Builder(viewContext);
                builder.data(valueOf);
                builder.target(ivAvatar);
                imageLoader.enqueue(builder.build());
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("navHeaderBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navHeaderBinding");
        throw null;
    }

    @Override
    public void onBackPressed() {
        // The drawer opens from the END edge. A back press closes it first and leaves the activity
        // only when it is already closed.
        if (((ActivityMainBinding) binding).drawerLayout.isDrawerOpen(GravityCompat.END)) {
            ((ActivityMainBinding) binding).drawerLayout.closeDrawer(GravityCompat.END);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the background animation started in onResume. Any drawable present must implement
        // Animatable, or the cast throws.
        Drawable drawable = ((ActivityMainBinding) binding).ivBingBackground.getDrawable();
        if (drawable != null) {
            ((Animatable) drawable).stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // reloadOnResume is a global one-shot flag. It is cleared after launching, so each time it
        // is set causes one city reload.
        if (AppConstants.reloadOnResume) {
            MainViewModel mainViewModel = (MainViewModel) viewModel;
            Objects.requireNonNull(mainViewModel);
            mainViewModel.launchRequest(new LoadCitiesTask(mainViewModel, null));
            AppConstants.reloadOnResume = false;
        }
        // Restarts the animated background on every resume. It is stopped only in onDestroy.
        Drawable drawable = ((ActivityMainBinding) binding).ivBingBackground.getDrawable();
        if (drawable != null) {
            ((Animatable) drawable).start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closing the drawer when the activity stops means it shows closed when the user returns.
        if (((ActivityMainBinding) binding).drawerLayout.isDrawerOpen(GravityCompat.END)) {
            ((ActivityMainBinding) binding).drawerLayout.closeDrawer(GravityCompat.END);
        }
    }

    /**
     * Ignores every intent passed in and does no work.
     */
    @Override
    public void handleIntent(Intent intent) {
    }
}
