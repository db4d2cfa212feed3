package unnamed;

import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsavex.addtext.AddTextApplication;
import com.solsavex.common.CircleImageView;

/**
 * A row of colour swatches from a colour array resource. With none set, the first swatch stands
 * for "no colour" (its item is null). A tap reports ITEM with the colour, or null for that swatch.
 * A colour picked elsewhere is added as a custom swatch in front of the list's colours.
 */
public class ColorListAdapter extends BaseListAdapter<Integer, RecyclerView.ViewHolder> {

    public final int layoutRes;
    public final boolean none;

    public ColorListAdapter(int colorsArrayRes, int layoutRes, boolean none) {
        this.layoutRes = layoutRes;
        this.none = none;
        if (none) {
            items.add(null);
        }
        TypedArray colors = AddTextApplication.getInstance().getResources().obtainTypedArray(colorsArrayRes);
        for (int i = 0; i < colors.length(); i++) {
            items.add(colors.getColor(i, 0));
        }
        colors.recycle();
    }

    public boolean hasColorAt(int position) {
        return getItem(position) != null;
    }

    /**
     * Selects the first swatch of this colour; no swatch is selected when the list lacks it. The
     * swatch already selected is left alone, so the refreshes that follow every change of the item
     * start no new change animation on a row whose last one still runs.
     */
    public void setSelectedColor(int color) {
        if (indexOf(color) != selectedPosition) {
            setSelectedPosition(indexOf(color));
        }
    }

    public void setCustomColor(int color) {
        if (indexOf(color) < 0) {
            int position = none ? 1 : 0;
            items.add(position, color);
            notifyItemInserted(position);
        }
        setSelectedColor(color);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        view.setOnClickListener(v -> onColorClick(holder));
        return holder;
    }

    public final void onColorClick(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        setSelectedPosition(position);
        if (listener != null) {
            listener.onAction(position, PreviewAction.ITEM, getItem(position));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Integer color = getItem(position);
        // The "no colour" swatch is drawn empty.
        ((CircleImageView) holder.itemView.findViewById(AppResources.ViewId.circle_view)).setFillColor(color != null ? color : 0);
        holder.itemView.findViewById(AppResources.ViewId.selected_indicator)
                .setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
    }
}
