/*
 * The constructor fills the inherited items with one BackgroundGradient per preset, so item i
 * comes from preset i. When showSeeAll is set, the see-all tile is an extra last position beyond
 * the items, told apart by view type 2. Gradient tiles are type 1 and are drawn by a ShapeDrawable
 * whose shader is built at the tile's size.
 */
package unnamed;

import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solsavex.common.ui.GradientData;

/**
 * The preset gradients (GradientData.presets) as background choices, each at the given direction.
 * The home screen's list ends in a see-all tile. A tap reports ITEM with the BackgroundGradient, or
 * SEE_ALL.
 */
public class GradientAdapter extends BaseGridAdapter {

    public final int layoutRes;
    public final boolean selectable;
    public boolean showSeeAll = false;

    /**
     * The home screen's row: fixed-size tiles and a see-all tile.
     */
    public GradientAdapter() {
        // This uses angle 180 and no selection marking; showSeeAll is set only after the other
        // constructor has added the presets.
        this(AppResources.LayoutIds.single_gradient_fixed, 180, false);
        showSeeAll = true;
    }

    /**
     * @param selectable whether the list marks the chosen gradient (its host does, through
     *                   RecyclerHelper.markSelected)
     */
    public GradientAdapter(int layoutRes, int angle, boolean selectable) {
        this.layoutRes = layoutRes;
        this.selectable = selectable;
        for (int i = 0; i < GradientData.presets.size(); i++) {
            GradientData preset = GradientData.presets.get(i);
            // The index i is stored with the colours and matches the item's position.
            addItem(new BackgroundGradient(preset.startColor, preset.endColor, angle, i));
        }
    }

    public final void onGradientClick(RecyclerView.ViewHolder holder, View view) {
        int position = holder.getAdapterPosition();
        // The position is -1 when the holder is no longer bound, for example after a tap during
        // removal.
        if (position < 0) {
            return;
        }
        if (listener != null) {
            listener.onAction(position, PreviewAction.ITEM, items.get(position));
        }
    }

    public final void onSeeAllClick(View view) {
        if (listener != null) {
            // This reports the last position, so 12 presets plus the tile give 12.
            listener.onAction(getItemCount() - 1, PreviewAction.SEE_ALL);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 2) {
            View view = inflater.inflate(AppResources.LayoutIds.single_see_all_gradients, parent, false);
            view.setOnClickListener(this::onSeeAllClick);
            return new RecyclerView.ViewHolder(view) {
            };
        }
        View view = inflater.inflate(layoutRes, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        view.setOnClickListener(v -> onGradientClick(holder, v));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The see-all tile has nothing to bind.
        if (getItemViewType(position) != 1) {
            return;
        }
        final BackgroundGradient gradient = (BackgroundGradient) items.get(position);
        ShapeDrawable drawable = new ShapeDrawable(new RectShape());
        // resize is called whenever the drawable's size changes, so the gradient spans the whole
        // tile at any size.
        drawable.setShaderFactory(new ShapeDrawable.ShaderFactory() {
            @Override
            public Shader resize(int width, int height) {
                return gradient.createShader(width, height);
            }
        });
        holder.itemView.findViewById(AppResources.ViewId.gradient_view).setBackground(drawable);
    }

    @Override
    public int getItemCount() {
        // The count is one more than the number of presets when the tile is shown.
        return super.getItemCount() + (showSeeAll ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // With 12 presets and the tile, the count is 13: positions 0 to 11 are type 1 and position
        // 12 is type 2.
        return showSeeAll && position == getItemCount() - 1 ? 2 : 1;
    }
}
