/*
 * Shows city search results in a RecyclerView, one row per CityBean, and tints the first
 * case-sensitive match of the query. onCreateViewHolder inflates item_searching and wraps its
 * search_city_name TextView in an ItemSearchingBinding held by the inner ViewHolder.
 * onBindViewHolder builds the display text from the bean and attaches a click listener made from
 * the adapter and the row position. The query string is final, so a changed query needs a new
 * adapter instance.
 */
package com.valvovio.dsgsdfgdfgh.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvovio.dsgsdfgdfgh.R;
import com.valvovio.dsgsdfgdfgh.bean.CityBean;
import com.valvovio.dsgsdfgdfgh.databinding.ItemSearchingBinding;

import app.ui.listener.SearchItemClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

/**
 * @des 带自定字体样式的搜索适配器
 */
public final class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<CityBean> cities;
    public final String searchText;
    /**
     * 定义一个事件,搜素的城市被选中了
     */
    public final Function1<CityBean , Unit> onCityChecked;

    public SearchAdapter(Context context,
                         List<CityBean> cities,
                         String searchText,
                         Function1<? super CityBean , Unit> onCityChecked) {
        // Kotlin's checkNotNullParameter throws on null and puts the quoted name in the message,
        // so a null context reports "mContext" and a null list reports "data".
        Intrinsics.checkNotNullParameter(context , "mContext");
        Intrinsics.checkNotNullParameter(cities , "data");
        Intrinsics.checkNotNullParameter(searchText , "searchText");
        Intrinsics.checkNotNullParameter(onCityChecked , "onCityChecked");
        this.context = context;
        this.cities = cities;
        this.searchText = searchText;
        // The cast drops the wildcard; a function that accepts any supertype of CityBean also
        // accepts a CityBean.
        this.onCityChecked = (Function1<CityBean , Unit>) onCityChecked;
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder myViewHolder , int position) {
        ViewHolder viewHolder = (ViewHolder) myViewHolder;
        CityBean cityBean = cities.get(position);
        // The name is expected as "province-city", split at the first '-'. With no '-', indexOf
        // returns -1 and substring(0, -1) throws StringIndexOutOfBoundsException.
        String fullLocation = cityBean.getCityName();
        String province = fullLocation.substring(0 , fullLocation.indexOf("-"));
        String city = fullLocation.substring(fullLocation.indexOf("-") + 1);
        // The parts are joined with the full-width comma "，" in the order city, province, admin
        // area, country. For cityName "A-B", admin area "C" and cnty "D" the text is "B，A，C，D".
        String locationName = city + "，" + province + "，" + cityBean.getAdminArea() + "，" + cityBean.getCnty();
        // A null or empty admin area is left out, which gives "B，A，D" in the example above.
        if (TextUtils.isEmpty(cityBean.getAdminArea())) {
            locationName = city + "，" + province + "，" + cityBean.getCnty();
        }
        if (!TextUtils.isEmpty(locationName)) {
            viewHolder.binding.cityNameText.setText(locationName);
            // ignoreCase is false, so the match is case-sensitive. When nothing matches, the plain
            // text set just above stays.
            if (StringsKt.contains(locationName , searchText , false)) {
                int i = StringsKt.indexOf(locationName , searchText , 0 , false);
                SpannableString ss = new SpannableString(locationName);
                // The span covers [i, i + searchText.length()). For example, query "B" in
                // "B，A，C，D" tints index 0 to 1. EXCLUSIVE_EXCLUSIVE keeps the span from growing
                // over text inserted at its edges.
                ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.default_title_bar_text_color)) ,
                        i , i + searchText.length() , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.binding.cityNameText.setText(ss);
            }
        }
        // A new listener is made on each bind and captures the position at that moment. It
        // replaces the listener left by the row's previous item.
        viewHolder.itemView.setOnClickListener(new SearchItemClickListener(this , position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent , int viewType) {
        Intrinsics.checkNotNullParameter(parent , "parent");
        View view = LayoutInflater.from(context).inflate(R.layout.item_searching , parent , false);
        // 布局中的城市名文本
        TextView cityNameText = (TextView) view.findViewById(R.id.search_city_name);
        // This is the same lookup and error message as ItemSearchingBinding.bind, so a missing
        // view fails when the holder is created rather than when it is bound.
        if (cityNameText == null) {
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.search_city_name));
            throw new NullPointerException(message);
        }
        ItemSearchingBinding binding = new ItemSearchingBinding((RelativeLayout) view , cityNameText);
        return new ViewHolder(binding);
    }

    /**
     * The class is inner, not static, so each holder keeps a reference to its adapter.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemSearchingBinding binding;

        public ViewHolder(ItemSearchingBinding binding) {
            super(binding.rootView);
            Intrinsics.checkNotNullParameter(SearchAdapter.this , "this$0");
            Intrinsics.checkNotNullParameter(binding , "binding");
            this.binding = binding;
        }
    }
}
