package unnamed;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsavex.addtext.ui.editor.layer.LayerItemIconView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Rows of the layers list, one per item of the editor, in the editor's order (the list is laid out
 * bottom up, so the top row is the topmost layer). The adapter keeps its own copy of the items;
 * a drag moves the item both in that copy and in the editor's list.
 */
public class LayersAdapter extends RecyclerView.Adapter<LayersAdapter.LayerHolder> {

    public interface OnStartDragListener {
        void onStartDrag(RecyclerView.ViewHolder holder);
    }

    /**
     * action is ITEM for a tap on the row, HIDE and LOCK for its two buttons; data[0] is the item.
     */
    public interface OnLayerActionListener {
        void onLayerAction(int position, PreviewAction action, Object[] data);
    }

    public static class LayerHolder extends RecyclerView.ViewHolder {
        public final LayerItemIconView icon;
        public final ImageView visibility;
        public final ImageView lock;
        public final View dragHandle;

        public LayerHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(AppResources.ViewId.layer_icon);
            visibility = itemView.findViewById(AppResources.ViewId.layer_visibility);
            lock = itemView.findViewById(AppResources.ViewId.layer_lock);
            dragHandle = itemView.findViewById(AppResources.ViewId.drag_handle);
        }
    }

    /**
     * Runs after a drag changed the order, so the canvas is drawn again.
     */
    public final Runnable onOrderChanged;
    public ArrayList<EditableItem> items = new ArrayList<>();
    public List<EditableItem> source = new ArrayList<>();
    public OnStartDragListener startDragListener;
    public OnLayerActionListener layerActionListener;

    public LayersAdapter(Runnable onOrderChanged) {
        this.onOrderChanged = onOrderChanged;
    }

    /**
     * layers is the editor's own list; the rows show a copy of it.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<EditableItem> layers) {
        source = layers;
        items = new ArrayList<>(layers);
        notifyDataSetChanged();
    }

    public ArrayList<EditableItem> getItems() {
        return items;
    }

    public int indexOf(EditableItem item) {
        return items.indexOf(item);
    }

    public void setOnStartDragListener(OnStartDragListener listener) {
        this.startDragListener = listener;
    }

    public void setOnLayerActionListener(OnLayerActionListener listener) {
        this.layerActionListener = listener;
    }

    /**
     * Moves one row by adjacent swaps, so the other items keep their order; the editor's list gets
     * the same swaps.
     */
    public void moveItem(int from, int to) {
        int step = from < to ? 1 : -1;
        for (int i = from; i != to; i += step) {
            Collections.swap(items, i, i + step);
            Collections.swap(source, i, i + step);
        }
        notifyItemMoved(from, to);
        onOrderChanged.run();
    }

    @NonNull
    @Override
    public LayerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutIds.single_layer, parent, false);
        LayerHolder holder = new LayerHolder(view);
        view.setOnClickListener(v -> sendAction(holder, PreviewAction.ITEM));
        holder.visibility.setOnClickListener(v -> sendAction(holder, PreviewAction.HIDE));
        holder.lock.setOnClickListener(v -> sendAction(holder, PreviewAction.LOCK));
        holder.dragHandle.setOnTouchListener((v, event) -> onHandleTouch(holder, event));
        return holder;
    }

    public final boolean onHandleTouch(LayerHolder holder, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && startDragListener != null) {
            startDragListener.onStartDrag(holder);
        }
        return false;
    }

    public final void sendAction(LayerHolder holder, PreviewAction action) {
        int position = holder.getAdapterPosition();
        // NO_POSITION while the row is being removed or laid out.
        if (position == RecyclerView.NO_POSITION || layerActionListener == null) {
            return;
        }
        layerActionListener.onLayerAction(position, action, new Object[]{items.get(position)});
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(@NonNull LayerHolder holder, int position) {
        EditableItem item = items.get(position);
        holder.itemView.setSelected(item.isSelected());
        holder.icon.setOverlay(item);
        holder.icon.setAlpha(item.isHidden() ? 0.4f : 1f);
        holder.visibility.setImageResource(item.isHidden() ? AppResources.Drawable2.ic_eye_off_outline_24dp : AppResources.Drawable2.ic_eye_outline_24dp);
        holder.lock.setImageResource(item.isLocked() ? AppResources.Drawable2.ic_lock_outline_24dp : AppResources.Drawable2.ic_lock_open_variant_outline_24dp);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
