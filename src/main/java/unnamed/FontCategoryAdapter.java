package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The font picker's category strip (FontCategory values); the shown category is marked selected.
 */
public class FontCategoryAdapter extends RecyclerView.Adapter<FontCategoryAdapter.CategoryHolder> {

    public interface ActionListener {
        void onAction(int position, PreviewAction action, Object... extras);
    }

    public final FontCategory[] items = FontCategory.values();
    public FontCategory category;
    public ActionListener actionListener;

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public Object getItem(int position) {
        return position >= 0 && position < items.length ? items[position] : null;
    }

    /**
     * Marks the category as the shown one.
     */
    public void setCategory(FontCategory category) {
        this.category = category;
        notifyDataSetChanged();
    }

    public void setSelected(FontCategory category) {
        setCategory(category);
    }

    /**
     * Rebinds the category's cell.
     */
    public void refresh(FontCategory category) {
        notifyItemChanged(category.ordinal());
    }

    public final void onItemClick(CategoryHolder holder, View view) {
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION && actionListener != null) {
            actionListener.onAction(position, PreviewAction.ITEM, items[position]);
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
        holder.name.setText(items[position].getLabel());
        holder.itemView.setSelected(items[position] == category);
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    public static class CategoryHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public CategoryHolder(View view) {
            super(view);
            name = view.findViewById(R.id.category_textview);
        }
    }
}
