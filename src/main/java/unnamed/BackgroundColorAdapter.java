/*
 * Shows colours as circle swatches and passes taps to the listener held by BaseGridAdapter. The
 * colours come from a typed-array resource or an int array, and each is stored in items as an
 * Integer. With showSeeAll set, getItemCount adds one row after the colours and getItemViewType
 * gives that row type 2, so onCreateViewHolder inflates the see-all tile for it and
 * onBindViewHolder skips it. setSelectedColor rebinds every row, so a swatch shows its indicator
 * when its colour equals selectedColor.
 */
package unnamed;

import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solsavex.addtext.AddTextApplication;
import com.solsavex.common.CircleImageView;

/**
 * Colours (from a colour array resource) to start the editor on. The home screen's row ends in a
 * see-all tile. A tap reports ITEM with the colour as an Integer, or SEE_ALL; the selected colour
 * is marked.
 */
public class BackgroundColorAdapter extends BaseGridAdapter {

    public final int layoutRes;
    public boolean showSeeAll = false;
    /**
     * Only read while hasSelection is true, so the starting value of 0 marks no swatch.
     */
    public int selectedColor;
    public boolean hasSelection = false;

    /**
     * The home screen's row: fixed-size swatches and a see-all tile.
     */
    public BackgroundColorAdapter() {
        this(AppResources.Arrays2.rainbow_short, AppResources.LayoutIds.single_color_fixed);
        showSeeAll = true;
    }

    public BackgroundColorAdapter(int colorsArrayRes, int layoutRes) {
        this.layoutRes = layoutRes;
        TypedArray colors = AddTextApplication.getInstance().getResources().obtainTypedArray(colorsArrayRes);
        for (int i = 0; i < colors.length(); i++) {
            // An entry that is not a colour becomes 0.
            addItem(colors.getColor(i, 0));
        }
        // The TypedArray is released once its colours are copied into items.
        colors.recycle();
    }

    public BackgroundColorAdapter(int[] colors, int layoutRes) {
        this.layoutRes = layoutRes;
        for (int color : colors) {
            addItem(color);
        }
    }

    /**
     * Puts a colour chosen outside the list (colour picker) in front of it, as the selected one.
     */
    public void addPickedColor(int color) {
        // Inserting at index 0 moves every later colour down one position, and the full refresh in
        // setSelectedColor redraws all of them.
        items.add(0, color);
        setSelectedColor(color);
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        hasSelection = true;
        notifyDataSetChanged();
    }

    public final void onColorClick(RecyclerView.ViewHolder holder, View view) {
        int position = holder.getAdapterPosition();
        // The position is negative while the holder is being laid out or removed, so a tap in that
        // state is ignored.
        if (position < 0 || listener == null) {
            return;
        }
        listener.onAction(position, PreviewAction.ITEM, items.get(position));
    }

    public final void onSeeAllClick(View view) {
        if (listener != null) {
            // The see-all tile is the last row, so with 10 colours it reports position 10.
            listener.onAction(getItemCount() - 1, PreviewAction.SEE_ALL);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 2) {
            View view = inflater.inflate(AppResources.LayoutIds.single_see_all_colors, parent, false);
            view.setOnClickListener(this::onSeeAllClick);
            return new RecyclerView.ViewHolder(view) {
            };
        }
        View view = inflater.inflate(layoutRes, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        view.setOnClickListener(v -> onColorClick(holder, v));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The see-all row has no colour of its own, because its position lies past the end of
        // items.
        if (getItemViewType(position) != 1) {
            return;
        }
        int color = (Integer) items.get(position);
        ((CircleImageView) holder.itemView.findViewById(AppResources.ViewId.circle_view)).setFillColor(color);
        // Colours are matched by value, so if the same colour appears twice, both swatches show
        // the indicator.
        holder.itemView.findViewById(AppResources.ViewId.selected_indicator)
                .setVisibility(hasSelection && color == selectedColor ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // For example, 12 colours plus the see-all tile give 13 rows.
        return super.getItemCount() + (showSeeAll ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return showSeeAll && position == getItemCount() - 1 ? 2 : 1;
    }
}
