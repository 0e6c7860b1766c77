/*
 * Shows a list of city entries as rows with a name, plus either a detail text for the local city
 * or an icon for the others. The rows can be reordered by dragging: moveItem rearranges the shared
 * list step by step and tells the RecyclerView, and saveOrder later passes the whole list to the
 * callback. Delete taps go to an ItemClickListener built from this adapter and the row's holder.
 * Row taps all go to one shared handler.
 */
package com.valvovio.dsgsdfgdfgh.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvovio.dsgsdfgdfgh.R;
import com.valvovio.dsgsdfgdfgh.databinding.ItemCityManagerBinding;
import com.valvovio.dsgsdfgdfgh.db.entity.CityEntity;

import app.core.main.adapter.ClickHandlers;
import app.core.main.adapter.ItemClickListener;
import app.core.main.adapter.ReorderCallback;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CityManagerAdapter extends RecyclerView.Adapter<CityManagerAdapter.ViewHolder> implements ReorderCallback {
    /**
     * Stored by reference from the constructor, so every swap made by moveItem also shows in the
     * caller's list.
     */
    public final List<CityEntity> cities;
    /**
     * May be null, in which case saveOrder does nothing.
     */
    public Function1<? super List<CityEntity>, Unit> dataChangedCallback;
    public OnCityClickListener listener;

    public interface OnCityClickListener {
        void onCityClick(int position);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemCityManagerBinding binding;

        public ViewHolder(ItemCityManagerBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    public CityManagerAdapter(List<CityEntity> mData, Function1<? super List<CityEntity>, Unit> callback) {
        this.cities = mData;
        this.dataChangedCallback = callback;
    }

    /**
     * Nothing is passed on while items move; the callback sees the new order only when this runs,
     * with the same list object that moveItem changed.
     */
    @Override // app.core.main.adapter.ReorderCallback
    public void saveOrder() {
        Function1<? super List<CityEntity>, Unit> callback = this.dataChangedCallback;
        if (callback != null) {
            callback.invoke(this.cities);
        }
    }

    /**
     * Moves one item by swapping neighbours so the others each shift one place; e.g. [A,B,C,D]
     * from 1 to 3 swaps (1,2) then (2,3), giving [A,C,D,B].
     */
    @Override // app.core.main.adapter.ReorderCallback
    public void moveItem(int fromPosition, int toPosition) {
        if (fromPosition < toPosition) {
            int index = fromPosition;
            while (index < toPosition) {
                int next = index + 1;
                Collections.swap(this.cities, index, next);
                index = next;
            }
        } else {
            // Backward case: swaps pairs from fromPosition down to toPosition+1; e.g. [A,B,C,D]
            // from 3 to 1 swaps (3,2) then (2,1), giving [A,D,B,C]. When both positions are equal,
            // stop exceeds fromPosition and no swap happens.
            int stop = toPosition + 1;
            if (stop <= fromPosition) {
                int index = fromPosition;
                while (true) {
                    int previous = index - 1;
                    Collections.swap(this.cities, index, index - 1);
                    if (index == stop) {
                        break;
                    } else {
                        index = previous;
                    }
                }
            }
        }
        // Called after the list already matches, even when both positions are equal.
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.cities.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ViewHolder holder, int position) {
        ViewHolder viewHolder = holder;
        // Reads the holder's adapter position instead of the position argument.
        CityEntity city = this.cities.get(viewHolder.getAdapterPosition());
        viewHolder.binding.cityNameText.setText(city.getCityName());
        // A new listener is made on each bind, tied to this adapter and to the holder being bound.
        viewHolder.binding.deleteIcon.setOnClickListener(new ItemClickListener(this, viewHolder));
        // Both branches set both views because holders are recycled; otherwise a row could keep
        // the visibility of the city it showed before.
        if (city.isLocal()) {
            viewHolder.binding.cityDetailText.setVisibility(View.VISIBLE);
            viewHolder.binding.cityIcon.setVisibility(View.GONE);
        } else {
            viewHolder.binding.cityDetailText.setVisibility(View.GONE);
            viewHolder.binding.cityIcon.setVisibility(View.VISIBLE);
        }
        // Every row shares the same listener object.
        viewHolder.itemView.setOnClickListener(ClickHandlers.itemViewListener);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout params apply.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_manager, parent, false);
        // missingId always holds the ID being looked up, so if a lookup fails the exception names
        // the first view that was not found.
        int missingId = R.id.city_icon;
        ImageView imageView = (ImageView) inflate.findViewById(missingId);
        if (imageView != null) {
            missingId = R.id.city_name;
            TextView textView = (TextView) inflate.findViewById(missingId);
            if (textView != null) {
                missingId = R.id.delete_button;
                ImageView imageView2 = (ImageView) inflate.findViewById(missingId);
                if (imageView2 != null) {
                    missingId = R.id.saved_city;
                    TextView textView2 = (TextView) inflate.findViewById(missingId);
                    if (textView2 != null) {
                        // The layout's root view must be a LinearLayout, or this cast throws.
                        LinearLayout rootView = (LinearLayout) inflate;
                        ItemCityManagerBinding binding = new ItemCityManagerBinding(rootView, imageView, textView, imageView2, textView2);
                        return new ViewHolder(binding);
                    }
                }
            }
        }
        // Reached only when a findViewById returned null; getResourceName turns the numeric ID
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
