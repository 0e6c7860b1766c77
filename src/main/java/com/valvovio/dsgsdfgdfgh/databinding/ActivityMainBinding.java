/*
 * Holds typed references to the views of the activity_main layout so callers reach them as fields
 * instead of repeated lookups. An instance comes either from inflate, which builds the layout and
 * hands its root to bind, or from bind called directly on a view tree that already exists. bind
 * looks up each required child by ID in a fixed order and fails on the first one that is absent,
 * so a successful binding guarantees every public field is non-null. The root is a DrawerLayout
 * and is exposed both through getRoot and through the drawerLayout field.
 */
package com.valvovio.dsgsdfgdfgh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.valvovio.dsgsdfgdfgh.R;

/**
 * Binding for the home screen (activity_main): the drawer root, the background and effect images,
 * the header with the city title, the page dots, the city pager and the navigation drawer.
 */
public final class ActivityMainBinding implements ViewBinding {

    /**
     * Kept private and reached only through getRoot; it is the same object that bind also stores
     * in drawerLayout.
     */
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final ImageView ivAddCity;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivBingBackground;

    @NonNull
    public final ImageView ivLocation;

    @NonNull
    public final ImageView ivMenu;

    @NonNull
    public final LinearLayout llPageIndicator;

    @NonNull
    public final NavigationView navView;

    @NonNull
    public final ConstraintLayout rlHeader;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final ViewPager viewpager;

    /**
     * Stores the views as given without checking them; bind is the path that verifies each one was
     * found before calling this.
     */
    public ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
                               @NonNull ImageView ivAddCity, @NonNull ImageView ivBg,
                               @NonNull ImageView ivBingBackground, @NonNull ImageView ivLocation,
                               @NonNull ImageView ivMenu, @NonNull LinearLayout llPageIndicator,
                               @NonNull NavigationView navView, @NonNull ConstraintLayout rlHeader,
                               @NonNull TextView tvLocation, @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.ivAddCity = ivAddCity;
        this.ivBg = ivBg;
        this.ivBingBackground = ivBingBackground;
        this.ivLocation = ivLocation;
        this.ivMenu = ivMenu;
        this.llPageIndicator = llPageIndicator;
        this.navView = navView;
        this.rlHeader = rlHeader;
        this.tvLocation = tvLocation;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        // Typed as DrawerLayout rather than plain View, so callers can use DrawerLayout methods on
        // the root without a cast.
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent, so the root gets no layout params from a
        // container and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lets the inflater build layout params for the root, and attaching is
        // always false here, so inflate returns the new root rather than the parent. Attaching,
        // when asked, is done by addView below, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Records the ID of the lookup in progress, so that after a break the error message can
        // name the view that was missing.
        int id;
        // Labeled block: any lookup that returns null breaks out of it to the throw below, and
        // reaching the return means all were found.
        missingId: {
            // The root itself is cast, not looked up, so a root that is not a DrawerLayout fails
            // here with ClassCastException before any ID is checked.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;
            id = R.id.iv_add_city;
            ImageView ivAddCity = rootView.findViewById(id);
            if (ivAddCity == null) break missingId;
            id = R.id.iv_bg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) break missingId;
            id = R.id.iv_bing_background;
            ImageView ivBingBackground = rootView.findViewById(id);
            if (ivBingBackground == null) break missingId;
            id = R.id.iv_location;
            ImageView ivLocation = rootView.findViewById(id);
            if (ivLocation == null) break missingId;
            id = R.id.iv_menu;
            ImageView ivMenu = rootView.findViewById(id);
            if (ivMenu == null) break missingId;
            id = R.id.ll_page_indicator;
            LinearLayout llPageIndicator = rootView.findViewById(id);
            if (llPageIndicator == null) break missingId;
            id = R.id.nav_view;
            NavigationView navView = rootView.findViewById(id);
            if (navView == null) break missingId;
            id = R.id.rl_header;
            ConstraintLayout rlHeader = rootView.findViewById(id);
            if (rlHeader == null) break missingId;
            id = R.id.tv_location;
            TextView tvLocation = rootView.findViewById(id);
            if (tvLocation == null) break missingId;
            id = R.id.viewpager;
            ViewPager viewpager = rootView.findViewById(id);
            if (viewpager == null) break missingId;
            // The root is passed twice, as rootView and as drawerLayout, both being the same
            // DrawerLayout.
            return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout, ivAddCity, ivBg,
                    ivBingBackground, ivLocation, ivMenu, llPageIndicator, navView, rlHeader, tvLocation,
                    viewpager);
        }
        // Turns the numeric ID into its resource name; for example, if iv_menu was the first
        // lookup to fail, id still holds R.id.iv_menu and the message ends with a name of the form
        // package:id/iv_menu.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported; lookups after it are never run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
