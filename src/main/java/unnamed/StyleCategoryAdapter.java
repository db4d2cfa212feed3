/*
 * Adds every StyleCategory in declaration order when constructed and shows them as a strip of
 * labels. setSelectedCategory marks one category, and binding sets the matching row as selected. A
 * tap on a row looks up that row's current position and sends it, with its category, to the
 * listener as ITEM.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The strip of text-style categories (StyleCategory); the shown category is marked selected. A tap
 * reports ITEM with the category.
 */
public class StyleCategoryAdapter extends BaseGridAdapter {

    public StyleCategory selectedCategory;

    public StyleCategoryAdapter() {
        for (StyleCategory category : StyleCategory.values()) {
            addItem(category);
        }
    }

    public void setSelectedCategory(StyleCategory category) {
        selectedCategory = category;
        // Every row is bound again, because the row that was selected before must also lose its
        // mark.
        notifyDataSetChanged();
    }

    public final void onCategoryClick(RecyclerView.ViewHolder holder, View view) {
        int position = holder.getAdapterPosition();
        // A negative position means the holder is no longer bound to a row, so the tap is dropped,
        // as it is when no listener is set.
        if (position < 0 || listener == null) {
            return;
        }
        listener.onAction(position, PreviewAction.ITEM, items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutIds.single_category, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        // The holder is captured, so the click reads the row's position at tap time rather than at
        // creation.
        view.setOnClickListener(v -> onCategoryClick(holder, v));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StyleCategory category = (StyleCategory) items.get(position);
        ((TextView) holder.itemView.findViewById(AppResources.ViewId.category_textview)).setText(category.labelRes);
        // With selectedCategory null, no row is marked selected.
        holder.itemView.setSelected(category == selectedCategory);
    }
}
