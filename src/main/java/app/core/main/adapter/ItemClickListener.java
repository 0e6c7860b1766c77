package app.core.main.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valvovio.dsgsdfgdfgh.adapter.CityManagerAdapter;

/**
 * The delete button of a city row: hands the row's current position to the adapter's listener.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final CityManagerAdapter adapter;
    public final CityManagerAdapter.ViewHolder holder;

    public ItemClickListener(CityManagerAdapter adapter, CityManagerAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        if (adapter.listener != null && position != RecyclerView.NO_POSITION) {
            adapter.listener.onCityClick(position);
        }
    }
}
