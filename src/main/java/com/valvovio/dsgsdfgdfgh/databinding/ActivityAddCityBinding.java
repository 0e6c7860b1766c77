/*
 * Binds the add-city screen, activity_add_city: its search input, result and top-city lists,
 * title, hint, location text and clear button. inflate builds the tree and bind resolves each
 * child by id in a fixed order. bind throws a NullPointerException naming the first child that is
 * absent. The root is cast to LinearLayout.
 */
package com.valvovio.dsgsdfgdfgh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valvovio.dsgsdfgdfgh.R;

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

    @NonNull
    public final TextView tvLocationCity;

    @NonNull
    public final ImageView clearButton;

    /**
     * titleBar is required for construction but not stored. The other seven children and the root
     * become public final fields.
     */
    public ActivityAddCityBinding(@NonNull LinearLayout rootView,
                                   @NonNull AutoCompleteTextView searchInput,
                                   @NonNull LinearLayout titleBar,
                                   @NonNull RecyclerView searchResultList,
                                   @NonNull RecyclerView topCityList,
                                   @NonNull TextView titleText,
                                   @NonNull TextView hintText,
                                   @NonNull TextView tvLocationCity,
                                   @NonNull ImageView clearButton) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.searchResultList = searchResultList;
        this.topCityList = topCityList;
        this.titleText = titleText;
        this.hintText = hintText;
        this.tvLocationCity = tvLocationCity;
        this.clearButton = clearButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddCityBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root that bind expects.
        // Attaching to parent, when asked, happens separately and requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_add_city, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddCityBinding bind(@NonNull View rootView) {
        // id tracks the lookup under way, so the error after the block can report which view was
        // missing.
        int id;
        missingId:
        {
            id = R.id.search_input;
            // findViewById is generic and the assignment casts to AutoCompleteTextView. A view of
            // another class under search_input throws ClassCastException rather than the
            // missing-id error.
            AutoCompleteTextView searchInput = rootView.findViewById(id);
            if (searchInput == null) {
                break missingId;
            }

            // The title_bar lookup only checks presence; the found layout is passed on but not
            // kept.
            id = R.id.title_bar;
            LinearLayout titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.search_result_list;
            RecyclerView searchResultList = rootView.findViewById(id);
            if (searchResultList == null) {
                break missingId;
            }

            id = R.id.top_city_list;
            RecyclerView topCityList = rootView.findViewById(id);
            if (topCityList == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.hint_text;
            TextView hintText = rootView.findViewById(id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.tv_location_city;
            TextView tvLocationCity = rootView.findViewById(id);
            if (tvLocationCity == null) {
                break missingId;
            }

            id = R.id.clear_button;
            ImageView clearButton = rootView.findViewById(id);
            if (clearButton == null) {
                break missingId;
            }

            // Reached only when all eight lookups found a view.
            return new ActivityAddCityBinding((LinearLayout) rootView, searchInput, titleBar, searchResultList,
                    topCityList, titleText, hintText, tvLocationCity, clearButton);
        }
        // Example: a layout without clear_button reaches here with id equal to R.id.clear_button,
        // and the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
