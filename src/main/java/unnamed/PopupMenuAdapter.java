/*
 * Backs a popup list with PopupItem rows, kept in the order they were added; add() notifies the
 * list so it rebuilds. Each row is a single TextView whose left compound drawable is the icon and
 * whose text is the title, with the subtitle on a second line when there is one. An item's id
 * serves both as the adapter's item id and as its row view's id.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows of an editor popup menu: an icon and a title each. A disabled row shows dimmed and cannot
 * be clicked.
 */
public class PopupMenuAdapter extends BaseAdapter {

    public static class PopupItem {
        public final int iconRes;
        public final String title;
        /**
         * null shows the title alone on one line.
         */
        public final String subtitle;
        public final boolean enabled;
        /**
         * Returned by getItemId and set as the row view's id by getView.
         */
        public final int id;

        public PopupItem(int iconRes, String title, String subtitle, boolean enabled, int id) {
            this.iconRes = iconRes;
            this.title = title;
            this.subtitle = subtitle;
            this.enabled = enabled;
            this.id = id;
        }
    }

    public final Context context;
    public final ArrayList<PopupItem> items = new ArrayList<>();

    public PopupMenuAdapter(Context context) {
        this.context = context;
    }

    public void add(PopupItem item) {
        items.add(item);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public PopupItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).id;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // false makes the list ask isEnabled for each row, which is how a disabled row stops
        // taking clicks.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return items.get(position).enabled;
    }

    public final TextView newRow() {
        TextView row = new TextView(context);
        // The popup measures each row on its own before the list holds it.
        row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a TextView. Every property below is set again,
        // alpha and enabled included, since the view may still hold another item's state.
        TextView row = convertView instanceof TextView ? (TextView) convertView : newRow();
        PopupItem item = items.get(position);
        int padding = DialogUtils.dpToPxInt(12f);
        // The right padding is twice the others, leaving room after the text.
        row.setPadding(padding, padding, padding * 2, padding);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setCompoundDrawablePadding(padding);
        row.setCompoundDrawablesWithIntrinsicBounds(item.iconRes, 0, 0, 0);
        row.setText(item.subtitle != null ? item.title + "\n" + item.subtitle : item.title);
        row.setId(item.id);
        row.setEnabled(item.enabled);
        // Dims a disabled row to 40 percent opacity.
        row.setAlpha(item.enabled ? 1f : 0.4f);
        return row;
    }
}
