/*
 * show packs the family's font, the preview text and the selection range into the arguments, and
 * onCreate reads them back and asks FontFamilies for the family's variants. selectedPosition
 * starts at the given font's index among those variants and moves as rows are tapped. The OK
 * button reads it together with the stored range when it edits the selected text.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solsavex.addtext.ui.editor.EditorActivity;

import java.util.List;

/**
 * Lists the variants (faces) of a Google font family; OK gives the chosen one to the picked range
 * of the selected text, as one undoable edit.
 */
public class FontSelectionDialog extends DialogFragment {

    public Font font;
    public String previewText;
    public int selectionStart;
    public int selectionEnd;
    public List<Font> variants;
    /**
     * A value of -1 means no variant is chosen; OK then only closes the dialog.
     */
    public int selectedPosition = -1;

    public static void show(FragmentManager fragmentManager, Font font, String previewText, int selectionStart, int selectionEnd) {
        FontSelectionDialog dialog = new FontSelectionDialog();
        Bundle args = new Bundle();
        // These values are kept in the arguments so they are still there when the dialog is
        // recreated.
        args.putParcelable("fontInfo", font);
        args.putString("previewText", previewText);
        args.putInt("selectionStart", selectionStart);
        args.putInt("selectionEnd", selectionEnd);
        dialog.setArguments(args);
        dialog.show(fragmentManager, "fontVariantsDialog_tag");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        font = getArguments().getParcelable("fontInfo");
        previewText = getArguments().getString("previewText");
        selectionStart = getArguments().getInt("selectionStart");
        selectionEnd = getArguments().getInt("selectionEnd");
        variants = FontFamilies.getVariants(font.getName());
        // indexOf compares by equals. If the font is not among its own variants, this stays -1 and
        // no row starts highlighted.
        selectedPosition = variants.indexOf(font);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.font_variants_dialog, container, false);
        ((TextView) view.findViewById(R.id.variant_family_name)).setText(font.getName());
        RecyclerView recycler = view.findViewById(R.id.font_variants_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(new VariantAdapter());
        view.findViewById(R.id.font_variants_cancel_btn).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.font_variants_ok_btn).setOnClickListener(this::onOkClick);
        return view;
    }

    public final void onOkClick(View v) {
        EditorActivity activity = (EditorActivity) getActivity();
        TextOverlay overlay = activity.getEditorModel().getSelectedText();
        // Nothing changes when no text is selected or no variant was chosen.
        if (overlay != null && selectedPosition >= 0) {
            // The record is taken before setImageRange and committed after it, so the history
            // holds the text's state on both sides of the change.
            EditAction record = activity.getHistory().beginPropertyChange(overlay);
            overlay.setImageRange(variants.get(selectedPosition), selectionStart, selectionEnd);
            record.commit(overlay);
        }
        dismiss();
    }

    public class VariantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_font_variant, parent, false);
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
            };
            view.setOnClickListener(v -> {
                // Both the old row and the new row are redrawn. Going from row 2 to row 5 rebinds
                // both, and row 2 loses its selected look.
                int old = selectedPosition;
                selectedPosition = holder.getAdapterPosition();
                notifyItemChanged(old);
                notifyItemChanged(selectedPosition);
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Font variant = variants.get(position);
            FontPreviewable preview = holder.itemView.findViewById(R.id.font_variant_preview);
            // Each row asks FontCache to load its own variant's typeface into the preview view.
            FontCache.getInstance().loadTypeface(variant.getDisplayTitle(), variant, preview, true, null);
            // The selected state drives the row's highlight and follows selectedPosition on every
            // bind.
            holder.itemView.setSelected(position == selectedPosition);
        }

        @Override
        public int getItemCount() {
            return variants.size();
        }
    }
}
