package unnamed;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * One row per filter of a FilterCatalog page: a thumbnail of the page's bitmap and the filter's
 * name. A tap reports ITEM with the filter in params[0], and only then selects the row, so the
 * listener can still tell a second tap on the selected row with isSelected.
 */
public class EffectsAdapter extends BaseListAdapter<GPUImageFilter, EffectsAdapter.EffectHolder> {
    public final Bitmap thumbnail;
    public final List<FilterCatalog.Entry> entries;

    public static class EffectHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;
        public final View settings;

        public EffectHolder(View view) {
            super(view);
            image = view.findViewById(AppResources.ViewId.square_image);
            name = view.findViewById(AppResources.ViewId.effect_name);
            settings = view.findViewById(AppResources.ViewId.effect_settings);
        }
    }

    public EffectsAdapter(Bitmap bitmap, List<FilterCatalog.Entry> entries) {
        this.entries = entries;
        // Thumbnails are at most 256 pixels on their longer side.
        float scale = Math.min(1f, 256f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        thumbnail = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        for (FilterCatalog.Entry entry : entries) {
            items.add(entry.factory.create());
        }
    }

    public boolean isSelected(int position) {
        return position == selectedPosition;
    }

    @Override
    public EffectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EffectHolder holder = new EffectHolder(LayoutInflater.from(parent.getContext())
                .inflate(AppResources.LayoutIds.single_effect_thumb, parent, false));
        holder.itemView.setOnClickListener(v -> onEffectClick(holder));
        return holder;
    }

    public final void onEffectClick(EffectHolder holder) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (listener != null) {
            listener.onAction(position, PreviewAction.ITEM, getItem(position));
        }
        setSelectedPosition(position);
    }

    @Override
    public void onBindViewHolder(EffectHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.image.setImageBitmap(thumbnail);
        holder.name.setText(entries.get(position).nameRes);
        boolean adjustable = isSelected(position) && new FilterCatalog.FilterAdjuster(getItem(position)).canAdjust();
        holder.settings.setVisibility(adjustable ? View.VISIBLE : View.GONE);
    }
}
