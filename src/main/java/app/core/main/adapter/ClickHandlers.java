package app.core.main.adapter;

import android.view.View;

/**
 * Shared click handlers of the city rows. A tap on a row itself does nothing: rows are dragged to
 * reorder and deleted through their delete button.
 */
public final class ClickHandlers {
    public static final View.OnClickListener itemViewListener = view -> {
    };

    private ClickHandlers() {
    }
}
