/*
 * Shows a saved list of favorite colors as circles in a RecyclerView and lets the user delete
 * them. The constructor loads the list from the comma-separated "favColors" preference, and
 * saveFavoriteColors writes it back after each add or remove. A long press shows a delete overlay
 * on one row and records that row in selectedPosition. bindColorViewHolder shows the overlay only
 * on that row. A tap on a row whose overlay is visible deletes the color, and any other tap goes
 * to the listener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solsavex.common.CircleImageView;

public class FavoriteColorsAdapter extends BaseListAdapter<Integer, FavoriteColorsAdapter.ColorViewHolder> {
    /**
     * Adapter position of the row whose delete overlay is visible, or -1 when no overlay is shown.
     */
    public int selectedPosition = -1;

    public static class ColorViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView circleView;
        public View overlayView;

        public ColorViewHolder(View view) {
            super(view);
            this.circleView = (CircleImageView) view.findViewById(AppResources.ViewId.circle_view);
            this.overlayView = view.findViewById(AppResources.ViewId.overlay_delete);
        }
    }

    public FavoriteColorsAdapter() {
        String string = AppPreferences.getPreferences().getString("favColors", null);
        if (StringUtils.isEmpty(string)) {
            return;
        }
        // Each piece is parsed as an int color, so text that is not a number throws
        // NumberFormatException and stops the constructor.
        for (String value : string.split(",")) {
            addItem(Integer.parseInt(value));
        }
    }

    public void addFavoriteColor(Integer color) {
        clearSelection();
        prependColor(color);
        int position = this.selectedPosition;
        if (position != -1) {
            // the new color at the top pushed the item showing the delete overlay down by one
            int shiftedPosition = position + 1;
            notifyItemChanged(shiftedPosition);
            this.selectedPosition = -1;
        }
        saveFavoriteColors();
    }

    public void prependColor(Integer color) {
        items.add(0, color);
        notifyItemInserted(0);
        setSelectedPosition(0);
    }

    public final void onColorClick(ColorViewHolder colorViewHolder, View view) {
        if (this.listener == null) {
            return;
        }
        int position = colorViewHolder.getAdapterPosition();
        setSelectedPosition(position);
        // A visible overlay turns the tap into a delete. Otherwise the tap is
        // reported as an ITEM action.
        if (colorViewHolder.overlayView.getVisibility() == View.VISIBLE) {
            removeFavoriteColor(position);
        } else {
            this.listener.onAction(position, PreviewAction.ITEM, getItem(position));
        }
    }

    public final boolean onColorLongClick(ColorViewHolder colorViewHolder, View view) {
        // A long press toggles the overlay, and only the last toggled row is kept in
        // selectedPosition.
        if (colorViewHolder.overlayView.getVisibility() == View.GONE) {
            colorViewHolder.overlayView.setVisibility(View.VISIBLE);
            this.selectedPosition = colorViewHolder.getAdapterPosition();
        } else {
            colorViewHolder.overlayView.setVisibility(View.GONE);
            this.selectedPosition = -1;
        }
        // Rebinding every row makes bindColorViewHolder hide the overlay on any other row, so at
        // most one overlay stays visible.
        notifyDataSetChanged();
        return true;
    }

    public void bindColorViewHolder(ColorViewHolder colorViewHolder, int position) {
        super.onBindViewHolder(colorViewHolder, position);
        // The base binding still runs for -1, the no-position value, but the color and overlay are
        // left unset.
        if (position == -1) {
            return;
        }
        colorViewHolder.circleView.setFillColor(getItem(position));
        colorViewHolder.overlayView.setVisibility(position == this.selectedPosition ? View.VISIBLE : View.GONE);
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(AppResources.LayoutIds.single_color_flexible_color_picker, viewGroup, false);
        ColorViewHolder colorViewHolder = new ColorViewHolder(inflate);
        colorViewHolder.circleView.setOnClickListener(view -> onColorClick(colorViewHolder, view));
        colorViewHolder.circleView.setOnLongClickListener(view -> onColorLongClick(colorViewHolder, view));
        return colorViewHolder;
    }

    /**
     * selectedPosition is cleared before the removal, because the rows after position shift up by
     * one. notifyItemRangeChanged then rebinds those shifted rows so their overlays match the new
     * indices.
     */
    public void removeFavoriteColor(int position) {
        this.selectedPosition = -1;
        clearSelection();
        items.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount());
        saveFavoriteColors();
    }

    public final void saveFavoriteColors() {
        // Each color is followed by a comma, so [3, 5] is stored as "3,5,". The constructor's
        // split drops the trailing empty piece, so this adds no item.
        StringBuilder builder = new StringBuilder();
        for (Integer color : getItems()) {
            builder.append(color);
            builder.append(",");
        }
        AppPreferences.getPreferences().edit().putString("favColors", builder.toString()).apply();
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, int position) {
        bindColorViewHolder(holder, position);
    }
}
