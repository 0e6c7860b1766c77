/*
 * Shows a list of city names, one per row. A tap on a row passes that row's name to onCityChecked.
 * The list is shown as given and never copied or changed here. The caller's list must hold every
 * position up to getItemCount.
 */
package com.valvovio.dsgsdfgdfgh.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvovio.dsgsdfgdfgh.databinding.ItemTopCityBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * @des 热门城市适配器: 每行一个城市名, 点击时把城市名交给 onCityChecked
 */
public final class TopCityAdapter extends RecyclerView.Adapter<TopCityAdapter.ViewHolder> {
    public final List<String> cities;
    public final Function1<String, Unit> onCityChecked;

    public TopCityAdapter(List<String> cities, Function1<String, Unit> onCityChecked) {
        this.cities = cities;
        this.onCityChecked = onCityChecked;
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed for layout params only, not attached; RecyclerView attaches the row
        // itself.
        return new ViewHolder(ItemTopCityBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.cityNameText.setText(cities.get(position));
        // Reads cities at tap time, using the position captured at bind. A rebind replaces the
        // listener.
        holder.itemView.setOnClickListener(v -> onCityChecked.invoke(cities.get(position)));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemTopCityBinding binding;

        public ViewHolder(ItemTopCityBinding binding) {
            // rootView is the row's whole view, so a tap anywhere on it counts.
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
