package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the lists of pictures and swatches: holds the items and the listener told about taps.
 * Subclasses may show more rows than items (a gallery or see-all tile), so getDataCount counts the
 * items alone.
 */
public abstract class BaseGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Object> items = new ArrayList<>();
    public OnItemClickListener listener;

    public void setOnItemActionListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void addItem(Object item) {
        items.add(item);
    }

    public void removeItem(Object item) {
        if (items.remove(item)) {
            notifyDataSetChanged();
        }
    }

    /**
     * Null for a position outside the items, such as -1 from indexOf.
     */
    public Object getItem(int position) {
        if (position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    public List<Object> getItems() {
        return items;
    }

    public int indexOf(Object item) {
        return items.indexOf(item);
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public int getDataCount() {
        return items.size();
    }

    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setItems(List<?> newItems) {
        items = new ArrayList<>(newItems);
        notifyDataSetChanged();
    }

    /**
     * A new image search started (CursorLoaderCallbacks): the old results go.
     */
    public void onLoadStarted() {
        clear();
    }

    /**
     * The image search's results (CursorLoaderCallbacks).
     */
    public void setImagePaths(List<String> paths) {
        setItems(paths);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
