package app.core.main.adapter;

/**
 * What a drag in the city list asks of its adapter: move a row while dragging, store the order when
 * the drag ends.
 */
public interface ReorderCallback {
    void moveItem(int fromPosition, int toPosition);

    void saveOrder();
}
