/*
 * Shows TextTool items in a RecyclerView as buttons, each with an icon, a label, a badge and a
 * state indicator. A click forwards the holder's current position to the base adapter's listener
 * as PreviewAction.ITEM. Binding styles each button by precedence: positions marked in
 * selectedPositions are disabled with the label hidden, otherwise the base's selectedPosition is
 * highlighted, and multi-select mode then recolors everything white.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.solsavex.common.IndicatorView;

public class ToolPaletteAdapter extends BaseListAdapter<TextTool, ToolPaletteAdapter.ToolViewHolder> {
    /**
     * Only read while binding. The setter does not rebind, so visible rows keep their old colors
     * until the adapter is refreshed.
     */
    public boolean multiSelect;
    /**
     * Positions never put here read as not selected, and this state takes precedence over the
     * active highlight.
     */
    public final SparseBooleanArray selectedPositions = new SparseBooleanArray();

    public static class ToolViewHolder extends RecyclerView.ViewHolder {
        private Button button;
        private View badgeView;
        private IndicatorView indicator;

        public ToolViewHolder(View itemView) {
            super(itemView);
            this.button = itemView.findViewById(AppResources.ViewId.btn_main);
            this.badgeView = itemView.findViewById(AppResources.ViewId.badge_new);
            this.indicator = itemView.findViewById(AppResources.ViewId.tool_indicator);
        }
    }

    public boolean isSelected(int position) {
        return selectedPositions.get(position, false);
    }

    /**
     * The tool whose page is shown.
     */
    public boolean isActive(int position) {
        return position == selectedPosition;
    }

    @Override
    public ToolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ToolViewHolder viewHolder = new ToolViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(AppResources.LayoutIds.single_tool_btn, parent, false));
        // The listener reads the position at click time, so a holder recycled to another row
        // reports its new position.
        viewHolder.button.setOnClickListener(v -> onItemClick(viewHolder, v));
        return viewHolder;
    }

    public final void onItemClick(ToolViewHolder viewHolder, View view) {
        int clickedPos = viewHolder.getAdapterPosition();
        // NO_POSITION means the holder no longer maps to an item, so the click is dropped instead
        // of being reported.
        if (clickedPos == RecyclerView.NO_POSITION) {
            return;
        }
        if (this.listener != null) {
            this.listener.onAction(clickedPos, PreviewAction.ITEM);
        }
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public void onBindViewHolder(ToolViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Button button = holder.button;
        TextTool tool = getItem(position);
        button.setText(tool.getLabel());
        // The icon goes in the top slot, which is why later tinting uses
        // getCompoundDrawables()[1].
        button.setCompoundDrawablesWithIntrinsicBounds(0, tool.getIconRes(), 0, 0);
        button.setTextColor(ColorUtils.getColor(button.getContext(), ColorDefaults.getThemeColor(button.getContext())));
        if (isSelected(position)) {
            DialogUtils.tintDrawable(button.getCompoundDrawables()[1], ColorUtils.getColor(button.getContext(), ColorDefaults.getThemeColor(button.getContext())));
            // Size 0 hides the label, and a disabled button does not fire its click listener.
            button.setTextSize(0.0f);
            button.setEnabled(false);
        } else {
            // Re-enabled on every bind because a recycled holder may still be disabled from a
            // selected row.
            button.setEnabled(true);
            if (isActive(position)) {
                int highlightColor = ColorUtils.getColor(button.getContext(), AppResources.Colors.selected_btn);
                DialogUtils.tintDrawable(button.getCompoundDrawables()[1], highlightColor);
                button.setTextColor(highlightColor);
                // PERSPECTIVE keeps the 9sp size even when active, so only other tools enlarge to
                // 11.
                if (tool != TextTool.PERSPECTIVE) {
                    button.setTextSize(11.0f);
                } else {
                    button.setTextSize(9.0f);
                }
            } else {
                button.setTextSize(9.0f);
            }
        }
        // Multi-select mode runs after the state styling and overrides it with white.
        if (this.multiSelect) {
            DialogUtils.tintDrawable(button.getCompoundDrawables()[1], ColorUtils.getColor(button.getContext(), android.R.color.white));
            button.setTextColor(Color.WHITE);
        }
        // The badge shows only when the tool's font is available.
        holder.badgeView.setVisibility(!tool.isFontAvailable() ? View.GONE : View.VISIBLE);
        holder.indicator.setIndicator(tool.getState());
    }
}
