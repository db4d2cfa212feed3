/*
 * Lists font files paired with loaded Typefaces, showing each row's font preview and file name
 * with a delete button. onCreateViewHolder wires the button to onDeleteClick, which calls
 * confirmDelete. That opens a yes/no dialog, and its yes button calls deleteFile, which deletes
 * the file on disk and removes the pair from the list.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solsavex.addtext.ui.editor.font.FontPreviewTextView;

import java.io.File;

public class ExternalFontAdapter extends BaseListAdapter<Pair<File, Typeface>, ExternalFontAdapter.FontViewHolder> {

    public final void confirmDelete(FontViewHolder holder) {
        // The position is read when the click happens, so the row's current item is used even
        // after rows move; if getItem gives null, no dialog opens.
        Pair<File, Typeface> font = getItem(holder.getAdapterPosition());
        if (font == null) return;

        new AlertDialogBuilder(holder.itemView.getContext())
                .setTitle(font.first.getName())
                .setMessage(R.string.gen_are_you_sure_delete)
                .setPositiveButton(R.string.gen_yes, (dialog, which) -> deleteFile(font, dialog, which))
                .setNegativeButton(R.string.gen_no, null)
                .show();
    }

    public final void deleteFile(Pair<File, Typeface> font, DialogInterface dialog, int which) {
        AnalyticsEvents.logUserFontsIntentDelete();
        // The boolean from delete is not consulted, so the pair is removed from the list in either
        // case.
        font.first.delete();
        removeItem(font);
    }

    public final void onDeleteClick(FontViewHolder holder, View v) {
        confirmDelete(holder);
    }

    public void onBindViewHolder(FontViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        Pair<File, Typeface> font = getItem(position);
        String name = font.first.getName();

        String leadingName = name;
        // Only the last extension is cut, so "my.font.otf" previews as "my.font"; a name with no
        // dot is used whole.
        if (name.contains(".")) {
            leadingName = name.substring(0, name.lastIndexOf("."));
        }

        holder.previewText.setPreviewTypeface(font.second, leadingName);
        holder.nameText.setText(name);
    }

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_font_preview_add_external, parent, false);
        FontViewHolder holder = new FontViewHolder(view);
        // The listener captures the holder rather than a position, so it stays correct when the
        // holder is rebound to another item.
        holder.deleteButton.setOnClickListener(v -> onDeleteClick(holder, v));
        return holder;
    }

    public class FontViewHolder extends RecyclerView.ViewHolder {

        public FontPreviewTextView previewText;
        public TextView nameText;
        public View deleteButton;

        public FontViewHolder(View itemView) {
            super(itemView);
            previewText = itemView.findViewById(R.id.font_textview);
            nameText = itemView.findViewById(R.id.font_textview_small);
            deleteButton = itemView.findViewById(R.id.font_delete);
        }

    }

}
