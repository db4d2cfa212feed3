/*
 * Lists every FontCategory as a text cell in declaration order, so a category's ordinal doubles as
 * its adapter position. setCategory, setSelected and refresh all rely on this. A tap only reports
 * ITEM with the category; the highlight moves only when the caller then calls setCategory or
 * setSelected.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The font picker's category strip (FontCategory values); the shown category is the selected
 * cell.
 */
public class FontCategoryAdapter extends BaseListAdapter<FontCategory, FontCategoryAdapter.CategoryHolder> {

    public FontCategoryAdapter() {
        // values() returns declaration order, so reordering the enum reorders the strip and
        // changes which cell each ordinal addresses.
        setItems(FontCategory.values());
    }

    public void setCategory(FontCategory category) {
        setSelectedPosition(category.ordinal());
    }

    public void setSelected(FontCategory category) {
        setCategory(category);
    }

    /**
     * Rebinds the category's cell.
     */
    public void refresh(FontCategory category) {
        refreshItem(category.ordinal());
    }

    public final void onItemClick(CategoryHolder holder, View view) {
        int position = holder.getAdapterPosition();
        // NO_POSITION means the holder is not bound to a current adapter position, such as while
        // it is being removed. Such taps are dropped, as are taps with no listener set.
        if (position != RecyclerView.NO_POSITION && listener != null) {
            listener.onAction(position, PreviewAction.ITEM, getItem(position));
        }
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_category, parent, false);
        CategoryHolder holder = new CategoryHolder(view);
        view.setOnClickListener(v -> onItemClick(holder, v));
        return holder;
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.name.setText(getItem(position).getLabel());
    }

    public static class CategoryHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public CategoryHolder(View view) {
            super(view);
            name = view.findViewById(R.id.category_textview);
        }
    }
}
