package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerHelper {

    /**
     * Scrolls smoothly until the position shows; a position outside the list is ignored.
     */
    public static void scrollTo(RecyclerView recyclerView, int position) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null || position < 0 || position >= adapter.getItemCount()) {
            return;
        }
        recyclerView.smoothScrollToPosition(position);
    }

    /**
     * Marks the tapped row as the selected one and scrolls it into view.
     */
    public static void markSelected(RecyclerView recyclerView, int position) {
        if (recyclerView.getAdapter() instanceof BaseListAdapter) {
            ((BaseListAdapter) recyclerView.getAdapter()).setSelectedPosition(position);
        }
        scrollTo(recyclerView, position);
    }
}
