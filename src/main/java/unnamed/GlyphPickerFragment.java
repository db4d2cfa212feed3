/*
 * Shows the glyphs a font can draw, grouped by Unicode block, and lets the user append them to the
 * editor's selected text overlay. The text and font arrive as arguments. When the view is created,
 * an AsyncTask builds an ordered map from block name to characters off the main thread. It draws
 * either from every defined codepoint or only from those the font's cmap maps, then hands the map
 * to a grid adapter whose image taps append the chosen character. Edits go straight to the overlay
 * and the preview as they happen. Done records one undoable change from the original text, while
 * Close puts the original back.
 */
package unnamed;

import android.app.ProgressDialog;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solsavex.addtext.ui.editor.EditorActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class GlyphPickerFragment extends Fragment {

    /**
     * Highest Unicode codepoint; both scan loops run up to it inclusively, so each covers
     * 1,114,112 values.
     */
    private static final int UNICODE_MAX = 0x10FFFF;
    /**
     * Overlay text at the moment the picker opened, used to restore on close and as the before
     * state of the undo record on Done.
     */
    public String originalText;
    public Font fontInfo;
    public TextView titleView;
    public RecyclerView recyclerView;
    public TextView editText;
    public CheckBox showAllBox;
    /**
     * Most recently started load; it is replaced whenever the show-all box changes and is read by
     * onResume and onDestroyView.
     */
    public GlyphLoadTask loadTask;

    public GlyphPickerFragment () {
    }

    /**
     * The overlay's current text and the font go into the arguments so they survive fragment
     * re-creation; onCreate reads them back.
     */
    public static GlyphPickerFragment newInstance(TextOverlay textOverlay, Font fontInfo) {
        GlyphPickerFragment fragment = new GlyphPickerFragment ();

        Bundle args = new Bundle();
        args.putString("argOriginalText", textOverlay.getText());
        args.putParcelable("argFontInfo", fontInfo);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            originalText = getArguments().getString("argOriginalText");
            fontInfo = getArguments().getParcelable("argFontInfo");
        }
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.font_glyphs_grid_dialog, container, false);
    }

    @Override
    public void onSaveInstanceState (Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // A task whose onPreExecute found the view not shown has no dialog yet, so one is opened
        // here.
        if (loadTask.progressDialog == null) {
            loadTask.showProgressDialog();
        }
    }

    @Override
    public void onDestroyView() {
        // A scan still running would otherwise report to a closed picker.
        loadTask.cancel(false);
        DialogUtils.dismissDialog(loadTask.progressDialog);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated (View view, Bundle savedInstanceState) {
        titleView = view.findViewById(R.id.glyphs_title);
        if (fontInfo.isGoogleFont()) {
            titleView.setText(fontInfo.getDisplayName());
        } else {
            titleView.setText(fontInfo.getLabel());
        }

        view.findViewById(R.id.glyphs_close_btn)
                .setOnClickListener(v -> onCloseClick(v));
        view.findViewById(R.id.glyphs_done)
                .setOnClickListener(v -> onDoneClick(v));

        recyclerView = view.findViewById(R.id.root_recycler);
        recyclerView.setLayoutManager(
                new LinearLayoutManager(getContext(),
                        LinearLayoutManager.VERTICAL,
                        false));
        androidx.recyclerview.widget.DefaultItemAnimator animator = new androidx.recyclerview.widget.DefaultItemAnimator();
        recyclerView.setItemAnimator(animator);
        Drawable background = recyclerView.getBackground();
        // Mutating gives the list its own drawable state, so the alpha set from the seek bar does
        // not change other views that share the same background resource.
        background.mutate();

        editText = view.findViewById(R.id.glyph_editText);
        editText.setTypeface(FontUtils.getTypeface(fontInfo));
        // The preview shows the selected overlay's current text in the picker's font and stays
        // empty when no overlay is selected.
        TextOverlay overlay = ((EditorActivity) getActivity())
                .getEditorModel().getSelectedText();
        if (overlay != null) {
            editText.setText(overlay.getText());
        }

        SeekBar seekBar = view.findViewById(R.id.seekBar_background_opacity);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener ()    {
            public void onProgressChanged (SeekBar seekBar, int progress, boolean fromUser)
            {
                // Seek bar progress is used directly as the drawable alpha, whose range is 0 to
                // 255.
                getRecyclerView(GlyphPickerFragment.this).getBackground().setAlpha(progress);
            }
            public void onStartTrackingTouch(SeekBar seekBar)
            {}
            public void onStopTrackingTouch(SeekBar seekBar)
            {}
        });

        view.findViewById(R.id.enter_btn)
                .setOnClickListener(v -> onEnterClick(v));
        view.findViewById(R.id.space_btn)
                .setOnClickListener(v -> onSpaceClick(v));
        view.findViewById(R.id.delete_btn)
                .setOnClickListener(v -> onDeleteClick(v));

        showAllBox = view.findViewById(R.id.show_all);
        // A non-default font starts with only the characters its cmap maps and can switch to the
        // full scan through the box. The default font is fixed to the full scan: the box is
        // checked and disabled, and it has no listener, so checking it starts no extra load.
        if (!fontInfo.isDefault()) {
            showAllBox.setOnCheckedChangeListener(
                    (compoundButton, checked) -> onShowAllChanged(compoundButton, checked));
            loadGlyphs(false);
        } else {
            showAllBox.setEnabled(false);
            showAllBox.setChecked(true);
            loadGlyphs(true);
        }
    }

    /**
     * Restores the original text on the selected overlay and redraws the editor, then removes the
     * fragment with slide animations and pops the back stack.
     */
    public void closeWithoutSaving() {
        TextOverlay overlay = ((EditorActivity) getActivity())
                .getEditorModel().getSelectedText();
        if (overlay != null) {
            overlay.setText(originalText);
            ((EditorActivity) getActivity())
                    .getEditorView().invalidate();
        }

        final FragmentManager fm =
                ((EditorActivity) getActivity()).getSupportFragmentManager();
        fm.beginTransaction()
                .setCustomAnimations(R.anim.slide_up, R.anim.slide_down)
                .remove(this)
                .commit();
        fm.popBackStack();
    }

    /**
     * Same closing steps as closeWithoutSaving, but keeps the edited text and records it for undo.
     */
    public final void applyAndClose() {
        TextOverlay overlay = ((EditorActivity) getActivity())
                .getEditorModel().getSelectedText();
        if (overlay != null) {
            String updatedText = overlay.getText();
            // Nothing is recorded when the text is unchanged. beginPropertyChange captures the
            // overlay as it is when called, so the original text is put back first; the edited
            // text is then reapplied and committed as the after state.
            if (!originalText.equals(updatedText)) {
                // Record the edit from the original text to the updated one
                overlay.setText(originalText);
                EditAction action =  ((EditorActivity) getActivity())
                        .getHistory().beginPropertyChange(overlay);
                overlay.setText(updatedText);
                action.commit(overlay);
                ((EditorActivity) getActivity())
                        .getEditorView().invalidate();
            }
        }

        final FragmentManager fm =
                ((EditorActivity) getActivity()).getSupportFragmentManager();
        fm.beginTransaction()
                .setCustomAnimations(R.anim.slide_up, R.anim.slide_down)
                .remove(this)
                .commit();
        fm.popBackStack();
    }

    private void onCloseClick(View v) {
        closeWithoutSaving();
    }

    private void onDoneClick(View v) {
        applyAndClose();
    }

    /**
     * Appends to the overlay when one is selected and always to the preview.
     */
    private void onEnterClick(View v) {
        TextOverlay overlay = ((EditorActivity) getActivity())
                .getEditorModel().getSelectedText();
        if (overlay != null) {
            overlay.appendText("\n");
        }
        editText.append("\n");
    }

    private void onSpaceClick(View v) {
        TextOverlay overlay = ((EditorActivity) getActivity())
                .getEditorModel().getSelectedText();
        if (overlay != null) {
            overlay.appendText(" ");
        }
        editText.append(" ");
    }

    /**
     * Drops the final UTF-16 unit of the overlay text and resets the preview from it, so "ab"
     * becomes "a". Nothing changes when no overlay is selected or its text is empty.
     */
    public final void onDeleteClick(View v) {
        TextOverlay overlay = ((EditorActivity) getActivity())
                .getEditorModel().getSelectedText();
        if (overlay != null && !overlay.getText().isEmpty()) {
            overlay.setText(overlay.getText()
                    .substring(0, overlay.getText().length() - 1));
            editText.setText(overlay.getText());
        }
    }

    public final void onShowAllChanged(CompoundButton compoundButton, boolean checked) {
        loadGlyphs(checked);
    }

    /**
     * Starts a new background load and makes it the current loadTask, whose dialog onResume and
     * onDestroyView then manage.
     */
    public final void loadGlyphs(boolean allChars) {
        loadTask =
                new GlyphLoadTask(allChars);

        loadTask.execute();
    }

    /**
     * Builds the block-to-characters map in ascending codepoint order. A codepoint is kept only
     * when Java defines it, the paint reports a glyph for it on API 23 and later, and it measures
     * wider than zero. LinkedHashMap keeps blocks in the order first seen, so U+0041 'A' creates
     * BASIC_LATIN before U+00E9 creates LATIN_1_SUPPLEMENT.
     */
    public final LinkedHashMap buildGlyphMap(boolean allChars) {
        Typeface typeface = FontUtils.getTypeface(fontInfo);
        Paint paint = new Paint();
        paint.setTypeface(typeface);
        LinkedHashMap glyphsMap = new LinkedHashMap();
        if (allChars) {
            for (int i = 0; i <= UNICODE_MAX; i++) {
                if (!Character.isDefined(i)) {
                    continue;
                }

                String chStr = new String(Character.toChars(i));
                // hasGlyph exists only from API 23, so older devices rely on the width test alone.
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !paint.hasGlyph(chStr))
                        || !(paint.measureText(chStr) > 0)) {
                    continue;
                }

                Character.UnicodeBlock block = Character.UnicodeBlock.of(i);
                // UnicodeBlock.of returns null for a codepoint in no block; such characters gather
                // under the UNKNOWN key.
                String blockKey = block != null ? block.toString() : "UNKNOWN";
                // The first kept character of a block creates its list; later ones reuse it.
                glyphsMap.putIfAbsent(blockKey, new ArrayList());
                List charList = (List) glyphsMap.get(blockKey);
                charList.add(chStr);
            }
        } else {
            // Only codepoints the font's cmap maps are tested here; a font that cannot be read
            // yields an empty list and so an empty map.
            List<Integer> unicodeChars = loadCodepoints(fontInfo);
            for (int unicodeInt : unicodeChars) {
                if (!Character.isDefined(unicodeInt)) {
                    continue;
                }

                String chStr = new String(Character.toChars(unicodeInt));
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !paint.hasGlyph(chStr))
                        || !(paint.measureText(chStr) > 0)) {
                    continue;
                }

                Character.UnicodeBlock block = Character.UnicodeBlock.of(unicodeInt);
                String blockKey = block != null ? block.toString() : "UNKNOWN";
                glyphsMap.putIfAbsent(blockKey, new ArrayList());
                List charList = (List) glyphsMap.get(blockKey);
                charList.add(chStr);
            }
        }

        return glyphsMap;
    }

    /**
     * Parses the stream, takes the first font in it, picks its first cmap subtable in format 4 or
     * 12, and collects in ascending order every codepoint from 0 to U+10FFFF mapped to a glyph id
     * other than 0, the missing-glyph id. Any exception is printed and the codepoints gathered so
     * far are returned. The stream is closed in every case where it was opened.
     */
    public static List loadCodepoints(Font fontInfo) {
        List unicodeChars = new ArrayList();
        InputStream in = null;
        try {
            in = FontUtils.openTypefaceInputStream(fontInfo);
            FontParser.FontFile font = FontParser.getInstance().parse(in)[0];
            CmapTable cmapTable = (CmapTable) font.getTable(TableTag.CMAP);
            CmapSubtable cmapSubtable = null;
            if (cmapTable != null) {
                for (int i = 0; i < cmapTable.getSubtableCount(); i++) {
                    CmapSubtable st = cmapTable.getSubtable(i);
                    // Format 4 covers only the Basic Multilingual Plane while format 12 covers all
                    // planes; whichever appears first in the table is used.
                    if (st.getFormat() == CmapSubtable.Format.Format4.getCode()
                            || st.getFormat() ==  CmapSubtable.Format.Format12.getCode()) {
                        cmapSubtable = st;
                        break;
                    }
                }

                if (cmapSubtable != null) {
                    for (int unicodeInt = 0; unicodeInt <= UNICODE_MAX; unicodeInt++) {
                        if (cmapSubtable.getGlyphId(unicodeInt) == 0) {
                            continue;
                        }

                        if (!unicodeChars.contains(unicodeInt)) {
                            unicodeChars.add(unicodeInt);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return unicodeChars;
    }

    /**
     * These static accessors give the seek bar listener and the load task access to fragment
     * state.
     */
    public static RecyclerView getRecyclerView(GlyphPickerFragment glyphPickerFragment) {
        return glyphPickerFragment.recyclerView;
    }

    public static LinkedHashMap getGlyphMap(GlyphPickerFragment glyphPickerFragment,
        boolean showAllChars) {
        return glyphPickerFragment.buildGlyphMap(showAllChars);
    }

    public static Font getFontInfo(GlyphPickerFragment glyphPickerFragment) {
        return glyphPickerFragment.fontInfo;
    }

    public static TextView getEditText(GlyphPickerFragment glyphPickerFragment) {
        return glyphPickerFragment.editText;
    }

    /**
     * Runs buildGlyphMap on a background thread and shows a loading dialog while it works. When
     * the map is ready, it installs the grid adapter on the main thread.
     */
    public class GlyphLoadTask extends AsyncTask<Void, Void, LinkedHashMap> {
        public ProgressDialog progressDialog;
        public final boolean showAllChars;

        public GlyphLoadTask(boolean showAllChars) {
            this.showAllChars = showAllChars;
        }

        @Override
        public void onPreExecute() {
            // The dialog is opened here only when the fragment's view is visible; otherwise
            // onResume opens it.
            if (getView().isShown()) {
                showProgressDialog();
            }
        }

        public void showProgressDialog() {
            progressDialog = DialogUtils.showProgressDialog(getActivity(),
                    R.string.gen_loading_please_wait);
        }

        @Override
        public LinkedHashMap doInBackground(Void... params) {
            return buildGlyphMap(showAllChars);
        }

        @Override
        public void onPostExecute(LinkedHashMap linkedHashMap) {
            // The adapter is built from the map, the font's typeface and the span count resource,
            // then replaces any adapter the list had.
            DialogUtils.dismissDialog(progressDialog);
            GlyphGridAdapter gridAdapter =
                    new GlyphGridAdapter(linkedHashMap, FontUtils.getTypeface(GlyphPickerFragment.this.fontInfo),
                            GlyphPickerFragment.this.getResources().getInteger(R.integer.character_table_span_count));
            getRecyclerView(GlyphPickerFragment.this).setAdapter(gridAdapter);

            GlyphLoadTask glyphLoadTask = this;
            gridAdapter.setProgressListener(
                    (progress, action, result) -> glyphLoadTask.onProgress(progress, action, result));
        }

        /**
         * Only IMAGE actions are handled. result[0] carries the chosen character as a string,
         * which is appended to the overlay when one is selected and always to the preview.
         */
        public final void onProgress(int progress, PreviewAction action, Object[] result) {
            if (action == PreviewAction.IMAGE) {
                TextOverlay overlay = ((EditorActivity) getActivity())
                        .getEditorModel().getSelectedText();
                String codepoint = (String) result[0];
                if (overlay != null) {
                    overlay.appendText(codepoint);
                }

                getEditText(GlyphPickerFragment.this).append(codepoint);
            }
        }
    }
}
