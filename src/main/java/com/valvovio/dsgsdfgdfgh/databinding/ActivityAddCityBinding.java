package com.valvovio.dsgsdfgdfgh.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the add-city screen. It holds the search input, the result and top-city lists, and
 * the title and hint text.
 */
public final class ActivityAddCityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AutoCompleteTextView searchInput;

    @NonNull
    public final RecyclerView searchResultList;

    @NonNull
    public final RecyclerView topCityList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView hintText;

    /**
     * titleBar is taken as an argument but not stored, so it cannot be reached from this binding.
     */
    public ActivityAddCityBinding(@NonNull LinearLayout rootView,
                                   @NonNull AutoCompleteTextView searchInput,
                                   @NonNull LinearLayout titleBar,
                                   @NonNull RecyclerView searchResultList,
                                   @NonNull RecyclerView topCityList,
                                   @NonNull TextView titleText,
                                   @NonNull TextView hintText) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.searchResultList = searchResultList;
        this.topCityList = topCityList;
        this.titleText = titleText;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
