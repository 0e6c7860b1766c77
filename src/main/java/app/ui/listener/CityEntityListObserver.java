/*
 * Splits each emitted list of city entities between the city manager's two lists. Entities whose
 * isLocal() is true go to the swipe list and all others go to the city list. Each adapter that
 * exists is then told its whole data set changed.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.valvovio.dsgsdfgdfgh.db.entity.CityEntity;
import com.valvovio.dsgsdfgdfgh.ui.activity.CityManagerActivity;

import java.util.Iterator;
import java.util.List;

public final class CityEntityListObserver implements Observer {
    public final CityManagerActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        CityManagerActivity activity = this.activity;
        List list = (List) obj;
        // Both lists are cleared first so each emission replaces their contents rather than adding
        // to them; an empty emission leaves both empty.
        activity.getSwipeCities().clear();
        activity.getCities().clear();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            CityEntity entity = (CityEntity) it.next();
            if (entity.isLocal()) {
                activity.getSwipeCities().add(entity);
            } else {
                activity.getCities().add(entity);
            }
        }
        // A null adapter is skipped, so an emission that arrives before the adapters are set only
        // fills the lists.
        RecyclerView.Adapter adapter = activity.swipeAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        RecyclerView.Adapter adapter2 = activity.cityAdapter;
        if (adapter2 != null) {
            adapter2.notifyDataSetChanged();
        }
    }

    public CityEntityListObserver(CityManagerActivity activity) {
        this.activity = activity;
    }
}
