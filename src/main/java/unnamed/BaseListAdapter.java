package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items, with one selected position and one listener that
 * hears the taps on the items. Subclasses create and bind the views; when they bind, they call
 * super.onBindViewHolder so the selected row is marked.
 */
public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public List<T> items = new ArrayList<>();
    public OnItemClickListener listener;
    public int selectedPosition = -1;

    public void setOnItemActionListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public List<T> getItems() {
        return items;
    }

    public T getItem(int position) {
        return getItems().get(position);
    }

    public int indexOf(T item) {
        return getItems().indexOf(item);
    }

    public boolean isEmpty() {
        return getItems().isEmpty();
    }

    /**
     * The number of items, without the extra rows (gallery, see all) that subclasses add.
     */
    public int getDataCount() {
        return getItems().size();
    }

    public void setItems(List<T> newItems) {
        items = new ArrayList<>(newItems);
        notifyDataSetChanged();
    }

    public void setItems(T[] newItems) {
        setItems(Arrays.asList(newItems));
    }

    public void addItem(T item) {
        getItems().add(item);
        notifyItemInserted(getItems().size() - 1);
    }

    /**
     * Removes the item if the list holds it.
     */
    public void removeItem(T item) {
        int position = indexOf(item);
        if (position >= 0) {
            getItems().remove(position);
            notifyItemRemoved(position);
        }
    }

    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    public void clear() {
        getItems().clear();
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        int previous = selectedPosition;
        selectedPosition = position;
        if (previous >= 0) {
            notifyItemChanged(previous);
        }
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    public void clearSelection() {
        setSelectedPosition(-1);
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.itemView.setSelected(position == selectedPosition);
    }
}
