/*
 * Shows a full-screen font picker for a character range of the editor's selected text overlay and
 * applies the chosen font to that range. newInstance puts the preview text, the current font and
 * the range into the arguments. onCreate reads them back and restores the category, language
 * index, type checkboxes and search term. onViewCreated wires the font list, the category strip,
 * the language and type filter dialogs and the search field, then picks a starting category. Every
 * category change, filter change and search change rebuilds the adapter through populateFontList
 * or filterFonts, then highlights the current font again. OK records the change in the editor
 * history and removes the fragment.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.solsavex.addtext.AddTextApplication;
import com.solsavex.addtext.ui.editor.EditorActivity;
import com.solsavex.addtext.ui.editor.TextToolsPanel;
import com.solsavex.common.ui.recycleview.SpeedScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FontPickerFragment extends Fragment {

    public EditorActivity activity;
    /**
     * Sample text shown in each font row, and passed on to FontSelectionDialog.
     */
    public String previewText;
    /**
     * Font highlighted in the list; it starts as the font from the arguments and is replaced
     * whenever a collapsed row is tapped and selected.
     */
    public Font selectedFont;
    /**
     * Latest search text; filterFonts sets it and it is saved in the instance state, so a restored
     * non-empty term reopens the search field.
     */
    public String searchTerm;
    public FontPickerAdapter fontAdapter;
    public FontCategoryAdapter categoryAdapter;
    /**
     * Null until selectCategory runs; it decides which list, which toolbars and which analytics
     * event each category change uses.
     */
    public FontCategory fontCategory;
    /**
     * Index into FontCategory.languageTags and languageNames; 0 means no language filter (see
     * hasLanguageFilter).
     */
    public int languageIndex = 0;
    /**
     * One flag per FontCategory.genericFamilies entry; onViewCreated fills it with true unless it
     * was restored from a saved state.
     */
    public boolean[] checkedTypes;
    /**
     * Fonts added or removed through the favorite actions while another category is showing; it is
     * cleared whenever FAVORITES is selected.
     */
    public final Set favoriteFonts = new HashSet();
    public int selectionStart;
    public int selectionEnd;

    /**
     * Returns the live array, so FontTypeChoiceListener's writes change this fragment's filter
     * state directly.
     */
    public static boolean[] getCheckedTypes(FontPickerFragment fragment) {
        return fragment.checkedTypes;
    }

    public static int getLanguageIndex(FontPickerFragment fragment) {
        return fragment.languageIndex;
    }

    public static FontPickerFragment newInstance(String selectedText, Font font, int rangeFrom, int rangeTo) {
        Bundle args = new Bundle();
        FontPickerFragment fragment = new FontPickerFragment();
        args.putString("previewText", selectedText);
        args.putParcelable("fontInfo", font);
        args.putInt("selectionStart", rangeFrom);
        args.putInt("selectionEnd", rangeTo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            previewText = getArguments().getString("previewText");
            selectedFont = getArguments().getParcelable("fontInfo");
            selectionStart = getArguments().getInt("selectionStart");
            selectionEnd = getArguments().getInt("selectionEnd");
        }

        if ( savedInstanceState != null ) {
            // The stored ordinal comes from onSaveInstanceState; when the key is missing, 0
            // selects the first enum constant.
            fontCategory = FontCategory.values()[ savedInstanceState.getInt("fontCategoryFrag", 0)];
            languageIndex = savedInstanceState.getInt("fontLanguageFrag", 0);
            // This can be null when nothing was saved; onViewCreated then fills the array with
            // all-true values.
            checkedTypes = savedInstanceState.getBooleanArray("fontCheckedTypesFrag");
            searchTerm = savedInstanceState.getString("fontSearchTermFrag");
        }
    }

    public boolean isMyFontsCategory() {
        return fontCategory == FontCategory.MY_FONTS;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("fontCategoryFrag", fontCategory.ordinal());
        outState.putString("fontSearchTermFrag", searchTerm);
        outState.putInt("fontLanguageFrag", languageIndex);
        // The category goes in as an ordinal and the type flags as a raw array, matching the reads
        // in onCreate.
        outState.putBooleanArray("fontCheckedTypesFrag", checkedTypes);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(AppResources.LayoutIds.tool_font_full_screen, container, false);
    }

    @Override
    public void onViewCreated(final View fontPickerLayout, Bundle savedInstanceState) {
        super.onViewCreated(fontPickerLayout, savedInstanceState);

        activity = (EditorActivity)getActivity();
        TextOverlay text = activity.getEditorModel().getSelectedText();
        // Without a selected overlay that has a layout, nothing can be edited, so the picker
        // closes before any view is wired.
        if (text == null || text.getLayout() == null) {
            closeFullscreen();
            return;
        }

        TextView fontName = fontPickerLayout.findViewById(AppResources.ViewId.tv_font_name);
        fontName.setText(selectedFont == null ? "" : selectedFont.getLabel());

        fontPickerLayout.findViewById(AppResources.ViewId.btn_font_fullscreen_cancel).setOnClickListener(this::onFullscreenCancel);
        fontPickerLayout.findViewById(AppResources.ViewId.btn_font_fullscreen_ok).setOnClickListener(this::onFullscreenOk);

        View userFontsToolbar = fontPickerLayout.findViewById(AppResources.ViewId.my_fonts_toolbar);
        userFontsToolbar.findViewById(AppResources.ViewId.btn_user_fonts_help).setOnClickListener(this::onHowToAddFontsClick);
        userFontsToolbar.findViewById(AppResources.ViewId.btn_user_fonts_add).setOnClickListener(this::onAddFontsClick);

        RecyclerView fontRecycler = fontPickerLayout.findViewById(AppResources.ViewId.font_recycler);
        fontAdapter = new FontPickerAdapter(previewText);
        // Row actions are routed to onFontItemAction along with the name label and the recycler,
        // so that method can update both.
        fontAdapter.setOnItemActionListener(
                (index, previewActionAdapterItem, objects)->
                        onFontItemAction(fontName, fontRecycler, index, previewActionAdapterItem,
                                objects));

        fontRecycler.setAdapter(fontAdapter);
        // vertical list
        fontRecycler.setLayoutManager(new SpeedScrollLinearLayoutManager(activity, RecyclerView.VERTICAL, false ));
        // Turning off change animations stops rows from cross-fading when the adapter refreshes a
        // single item, for example when the selected position changes.
        if(fontRecycler.getItemAnimator() instanceof SimpleItemAnimator)
            ((SimpleItemAnimator)fontRecycler.getItemAnimator()).setSupportsChangeAnimations(false);

        // setup category selection
        RecyclerView categoryRecycler = fontPickerLayout.findViewById(AppResources.ViewId.category_recycler);
        // horizontal list
        categoryRecycler.setLayoutManager(new SpeedScrollLinearLayoutManager(activity, RecyclerView.HORIZONTAL, false ));
        categoryAdapter = new FontCategoryAdapter();
        categoryAdapter.setOnItemActionListener( (i,p, o)->{
            onCategorySelected(fontPickerLayout, categoryRecycler, i, p, o);
        });

        categoryRecycler.setAdapter(categoryAdapter);

        // setup language filter button
        View thouFontsToolbar = fontPickerLayout.findViewById(AppResources.ViewId.thou_fonts_toolbar);
        thouFontsToolbar.findViewById(AppResources.ViewId.btn_font_language).setOnClickListener(
                 (v)-> showLanguageDialog(fontPickerLayout, thouFontsToolbar, v )
        );

        // This must run before selectCategory below, because hasUncheckedTypes and applyFilter
        // index into this array.
        if (checkedTypes == null) {
            checkedTypes = new boolean[FontCategory.genericFamilies.length];
            for ( int i = 0; i < FontCategory.genericFamilies.length; ++i ) {
                checkedTypes[i] = true;
            }
        }

        // setup type filter button
        thouFontsToolbar.findViewById(AppResources.ViewId.btn_font_type).setOnClickListener(
                (v) -> showTypeDialog(fontPickerLayout, thouFontsToolbar, v));

        // With no saved category, or with THOU restored, THOU is used only while a network is
        // connected; otherwise STANDARD is used. Any other restored category is reused as it is.
        if ( fontCategory == null || fontCategory == FontCategory.THOU ) {
            selectCategory(NetworkUtil.isConnected(AddTextApplication.getInstance()) ? FontCategory.THOU : FontCategory.STANDARD, fontPickerLayout);
        }
        else {
            selectCategory(fontCategory, fontPickerLayout);
        }
        TextToolsPanel.setFontLanguageIndicator(thouFontsToolbar, languageIndex);
        TextToolsPanel.updateFontTypeIndicator(thouFontsToolbar, checkedTypes);

        // setup search button
        final View searchTextClose = fontPickerLayout.findViewById(AppResources.ViewId.btn_search_clear);
        final EditText searchEditText = fontPickerLayout.findViewById(AppResources.ViewId.search_fonts_edittext);
        final View searchBtn = fontPickerLayout.findViewById(AppResources.ViewId.font_search_btn);
        searchBtn.setOnClickListener((v)->expandSearch(searchEditText, searchBtn, searchTextClose, v));
        // Every text change, including setText below and the clearing done by
        // SearchCollapseListener, ends in filterFonts.
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                filterFonts(s.toString(), fontRecycler);
            }
        });

        searchTextClose.setOnClickListener((v)->collapseSearch(searchEditText, searchBtn, searchTextClose, v));

        // The listener is added before setText, so a restored search term filters the list right
        // away.
        if ( StringUtils.isEmpty(searchTerm)) {
            searchEditText.setVisibility(View.GONE);
            searchTextClose.setVisibility(View.GONE);
            searchBtn.setVisibility(View.VISIBLE);
        }
        else {
            searchBtn.setVisibility(View.GONE);
            searchEditText.setVisibility(View.VISIBLE);
            searchTextClose.setVisibility(View.VISIBLE);
            searchEditText.setText(searchTerm);
        }

        // Highlights the incoming font and scrolls to it, once the current category's list has
        // been populated.
        scrollToFont(selectedFont, fontPickerLayout, true);
    }

    private void onFullscreenCancel(View v) {
        closeFullscreen();
    }

    private void onFullscreenOk(View v) {
        TextOverlay overlay = activity.getEditorModel().getSelectedText();
        // The font applied here is the adapter's selected row, while closeFontPicker reports
        // this.selectedFont to the text tools panel.
        Font font = fontAdapter.getSelectedFont();
        // The history record is opened before setImageRange, so it captures the overlay's state
        // from before the change, and commit captures the state after it.
        EditAction record = activity.getHistory().beginPropertyChange(overlay);
        overlay.setImageRange(font, selectionStart, selectionEnd);
        record.commit(overlay);
        closeFontPicker(true);
    }

    private void closeFullscreen() {
        closeFontPicker(false);
    }

    // Close the Fragment
    public void closeFontPicker(boolean textChanged) {
        EditorActivity activity = (EditorActivity)getActivity();
        // The text tools panel is told about the font only when a change was applied and a font is
        // known.
        if (textChanged && this.selectedFont != null )
            activity.getEditorController().getTextTools().selectFont( this.selectedFont, true );

        FragmentManager fm = activity.getSupportFragmentManager();
        // The fragment is removed with slide animations, and the back stack is then popped.
        fm.beginTransaction()
                .setCustomAnimations(R.anim.slide_up, R.anim.slide_down)
                .remove(this)
                .commit();
        fm.popBackStack();
    }

    public void filterFonts(String text, RecyclerView fontRecycler) {
        // Stored first, so the term survives a state save even when the list is empty.
        searchTerm = text;
        // When offline in THOU, this only shows the dialog; filtering still goes ahead on the
        // current items.
        if ( fontCategory == FontCategory.THOU && !NetworkUtil.isConnected(AddTextApplication.getInstance())) { DialogHelper.showNoConnectionDialog(activity); }
        List allFonts = fontAdapter.getItems();
        // When the adapter holds no items, the displayed list is left as it is.
        if (StringUtils.isEmptyList(allFonts))
            return;

        // An empty term puts back every item from getItems; a non-empty term shows only the
        // filterBySearch matches and jumps to the top.
        if (searchTerm.isEmpty()) {
            fontAdapter.clear();
            fontAdapter.addFonts(allFonts);
        }
        else {
            fontAdapter.clear();
            List filteredFonts = TextToolsPanel.filterBySearch(allFonts, searchTerm);
            fontAdapter.addFonts(filteredFonts);
            fontRecycler.scrollToPosition(0);
        }

        // This is logged on every text change, including when the term is cleared to empty.
        AnalyticsEvents.logSearch(searchTerm);
    }

    private void onHowToAddFontsClick(View view) {
        HowToAddFontsFragment.show(activity.getSupportFragmentManager(), "howToAddFontsFrag_tag");
    }

    private void onAddFontsClick(View view) {
        // When needsStoragePermission is false, the in-app FontSearchFragment is used; otherwise a
        // system chooser for files of any type, with multiple selection, is opened.
        if (!PlatformUtils.needsStoragePermission()) {
            FontSearchFragment.show(activity.getSupportFragmentManager(),
                    "addFontsFrag_tag");
        } else {
            // open file manager
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

            Intent chooserIntent = Intent.createChooser(intent, activity.getString(AppResources.StringIds.please_select_font));
            try {
                // The result goes to the activity's onActivityResult under request code 500, not
                // to this fragment.
                activity.startActivityForResult(chooserIntent, 500);
            } catch (android.content.ActivityNotFoundException ex) {
                ErrorLog.logException("Add my font", ex);
                ToastUtils.show(activity, "Please install a File Manager app");
            }
        }
    }

    /**
     * Static so that the posted runnable in onCategorySelected can call it with just the recycler
     * and the index.
     */
    public static void scrollToPosition(RecyclerView recyclerView, int position) {
        RecyclerHelper.scrollTo(recyclerView, position);
    }

    public void showFonts(List fonts, View fontPickerLayout) {
        populateFontList(fonts, fontPickerLayout, false);
    }

    public void populateFontList(List fonts, View fontPickerLayout, boolean isUserFonts) {
        // getView() can return null, for example in onResume, and then nothing is shown.
        if (fontPickerLayout == null)
            return;

        final View emptyBox = fontPickerLayout.findViewById(AppResources.ViewId.fonts_empty_box);
        RecyclerView fontRecycler = fontPickerLayout.findViewById(AppResources.ViewId.font_recycler);
        // An empty or null list swaps the recycler for the empty box; user fonts get the how-to
        // button, and other categories get the plain message.
        if (StringUtils.isEmptyList(fonts)) {
            fontRecycler.setVisibility(View.GONE);
            emptyBox.setVisibility(View.VISIBLE);
            View emptyText = emptyBox.findViewById(AppResources.ViewId.no_fonts_lbl);
            View howToAddFonts = emptyBox.findViewById(AppResources.ViewId.how_to_add_fonts_btn);
            if (isUserFonts) {
                emptyText.setVisibility(View.GONE);
                howToAddFonts.setVisibility(View.VISIBLE);
                howToAddFonts.setOnClickListener(FontPickerFragment::onHowToAddFontsEmptyClick);
            } else {
                emptyText.setVisibility(View.VISIBLE);
                howToAddFonts.setVisibility(View.GONE);
            }
        } else {
            emptyBox.setVisibility(View.GONE);
            fontRecycler.setVisibility(View.VISIBLE);
            fontAdapter.clear();
            // setItems keeps the full category list, while addFonts fills the displayed rows,
            // filtered by any text still in the search field, so a search stays in effect across
            // category changes.
            fontAdapter.setItems(fonts);
            EditText searchEditText = fontPickerLayout.findViewById(AppResources.ViewId.search_fonts_edittext);
            if (searchEditText.getText() != null && !StringUtils.isEmpty(searchEditText.getText().toString())) {
                fontAdapter.addFonts(TextToolsPanel.filterBySearch(fonts, searchEditText.getText().toString()));
            } else {
                fontAdapter.addFonts(fonts);
            }
            fontRecycler.scrollToPosition(0);
        }
    }

    public static void onHowToAddFontsEmptyClick(View view) {
        // This relies on the button's context being the EditorActivity hosting the picker.
        EditorActivity activity = (EditorActivity)view.getContext();
        HowToAddFontsFragment.show(activity.getSupportFragmentManager(), "howToAddFontsFrag_tag");
    }

    public final void onFontItemAction(
            TextView fontName,
            RecyclerView fontRecycler,
            int which,
            PreviewAction actionType, Object[] extras) {

        Font font = fontAdapter.getItemAt(which);
        TextOverlay text = activity.getEditorModel().getSelectedText();
        // A row index with no font, or an editor with no selected text, is ignored.
        if (font == null || text == null) {
            return;
        }

        // Action types other than ITEM never change the selection; only favorite add or delete
        // outside FAVORITES is tracked, and every other action returns here.
        if (actionType != PreviewAction.ITEM) {
            if ( (actionType == PreviewAction.FAVORITE_ADD  || actionType == PreviewAction.FAVORITE_DELETE) && fontCategory != FontCategory.FAVORITES) {
                if (actionType == PreviewAction.FAVORITE_ADD ) {
                    favoriteFonts.add(font);
                }
                else if (actionType == PreviewAction.FAVORITE_DELETE ) {
                    favoriteFonts.remove(font);
                }
                // Once the pending favorites set becomes empty, FAVORITES is passed to
                // setSelected; otherwise that category is refreshed.
                if (favoriteFonts.isEmpty() ) {
                    categoryAdapter.setSelected(FontCategory.FAVORITES);
                }
                else {
                    categoryAdapter.refresh(FontCategory.FAVORITES);
                }
            }
            return;
        }

        // The first tap on a collapsed row selects it, unless the font is in the supported list
        // and the user lacks pro access, in which case the subscription screen opens and nothing
        // is selected.
        if ( !fontAdapter.isExpanded(which) ) {
            // show pro purchase dialog
            if (font.isInSupportedList() && !BillingManager.getInstance().getState().hasProAccess()) {
                ProSubscriptionFragment.show(AppResources.ViewId.fullscreen_container, activity);
                return;
            }
            fontAdapter.setSelectedPosition(which);
            fontName.setText(font.getLabel());
            this.selectedFont = font;
            RecyclerHelper.scrollTo(fontRecycler, which);
        }
        else {
            // A tap on the already expanded row opens the variant dialog only when the family has
            // more than one variant.
            if ( FontFamilies.countVariants(font.getName()) > 1 ) {
                FontSelectionDialog.show(
                        getActivity().getSupportFragmentManager(),
                        font, previewText, selectionStart, selectionEnd );
            }
        }
    }


    public final void onCategorySelected(
            View rootView,
            RecyclerView categoryRecycler,
            int index,
            PreviewAction actionType, Object[] extras) {

        // When offline, choosing THOU shows the no-connection dialog but still switches category.
        if (categoryAdapter.getItem(index) == FontCategory.THOU &&
                !NetworkUtil.isConnected(AddTextApplication.getInstance())) {
            DialogHelper.showNoConnectionDialog(activity);
        }

        this.selectCategory(categoryAdapter.getItem(index), rootView);
        // Posted so that the scroll runs after the category adapter's update has been laid out.
        categoryRecycler.post( ()-> scrollToPosition(categoryRecycler, index));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-null categoryAdapter means onViewCreated has run; the user font files are re-read
        // each time the picker resumes on MY_FONTS.
        if (categoryAdapter != null && fontCategory == FontCategory.MY_FONTS ) {
            populateFontList(FontUtils.listFontFiles(), getView(), true);
        }
    }

    public final void selectCategory(FontCategory category, View fontPickerLayout) {
        if ( fontPickerLayout == null ) {
            return;
        }

        // The field is set before the adapter and the branches read it, because applyFilter,
        // filterFonts and onFontItemAction all check it.
        fontCategory = category;
        categoryAdapter.setCategory(fontCategory);

        final View thouToolbar = fontPickerLayout.findViewById(AppResources.ViewId.thou_fonts_toolbar);
        final View userFontsToolbar = fontPickerLayout.findViewById(AppResources.ViewId.my_fonts_toolbar);
        if ( fontCategory == FontCategory.THOU ) {
            userFontsToolbar.setVisibility(View.GONE);
            thouToolbar.setVisibility(View.VISIBLE);

            // THOU uses the filtered lists only when a language is chosen or some type is
            // unchecked; otherwise it shows the full loadFontList.
            if (hasLanguageFilter() || hasUncheckedTypes()) {
                applyFilter(FontCategory.languageTags[languageIndex], FontCategory.genericFamilies, checkedTypes, fontPickerLayout);
            }
            else {
                showFonts(FontUtils.loadFontList(), fontPickerLayout);
            }

            AnalyticsEvents.logFontCategorySelectAll();
        }
        else if ( fontCategory == FontCategory.STANDARD ) {
            thouToolbar.setVisibility(View.GONE);
            userFontsToolbar.setVisibility(View.GONE);
            showFonts(FontUtils.getProjectFonts(), fontPickerLayout);
            AnalyticsEvents.logFontCategorySelectStandard();
        }
        else if ( fontCategory == FontCategory.MY_FONTS ) {
            thouToolbar.setVisibility(View.GONE);
            userFontsToolbar.setVisibility(View.VISIBLE);
            List userFontFiles = FontUtils.listFontFiles();
            populateFontList(userFontFiles, fontPickerLayout, true);
            // Opening MY_FONTS saves the count and passes MY_FONTS to the category adapter's
            // setSelected.
            TextToolsPanel.saveMyFontsCount();
            categoryAdapter.setSelected(FontCategory.MY_FONTS);
            AnalyticsEvents.logUserFonts(userFontFiles.size());
            AnalyticsEvents.logFontCategorySelectCustom();
        }
        else if ( fontCategory == FontCategory.FAVORITES ) {
            thouToolbar.setVisibility(View.GONE);
            userFontsToolbar.setVisibility(View.GONE);
            showFonts(FavoriteFonts.load(), fontPickerLayout);
            // Pending favorite changes are dropped once the saved favorites have been loaded for
            // display.
            favoriteFonts.clear();
            categoryAdapter.setSelected(FontCategory.FAVORITES);
            AnalyticsEvents.logFontCategorySelectFavorites();
        }
        else if ( fontCategory == FontCategory.EXTRA ) {
            thouToolbar.setVisibility(View.GONE);
            userFontsToolbar.setVisibility(View.GONE);
            showFonts(FontUtils.listExtraFonts(), fontPickerLayout);
            AnalyticsEvents.logFontCategorySelectExtra();
        }

        // Every category switch highlights the current font again in the new list, if it is
        // present.
        scrollToFont(selectedFont, fontPickerLayout, true);
    }

    public final boolean hasLanguageFilter() {
        return languageIndex != 0;
    }

    public final boolean hasUncheckedTypes() {
        // Assumes checkedTypes is non-null, which holds after onViewCreated; a single false entry
        // is enough to return true.
        boolean[] checkedTypes = this.checkedTypes;
        for (boolean checked : checkedTypes) {
            if (!checked) {
                return true;
            }
        }
        return false;
    }


    public final void scrollToFont(Font selectedFontInfo, View fontPickerLayout, boolean scrollTo) {
        if ( selectedFontInfo == null ) {
            return;
        }

        // Looks the font up by name first and falls back to its file name, so a font still matches
        // when only one of the two agrees.
        Font font = Font.findByName( fontAdapter.getAllFonts(), selectedFontInfo.getName());
        if ( font == null ) {
            font = Font.findByFileName(fontAdapter.getAllFonts(), selectedFontInfo.getFileName());
        }

        // When the font is absent, indexOf gives -1; that value is still passed to
        // setSelectedPosition, but no scroll happens.
        int position = fontAdapter.indexOf(font);
        fontAdapter.setSelectedPosition(position);
        if ( position >= 0 && scrollTo ) {
            RecyclerView recyclerView = fontPickerLayout.findViewById(AppResources.ViewId.font_recycler);
            recyclerView.getLayoutManager().scrollToPosition(position);
        }
    }


    public final void showLanguageDialog(View rootView, View thouToolbar, View languageBtn) {
        // The current languageIndex is preselected; a choice applies the filter and closes the
        // dialog, while Reset goes back to index 0.
        new AlertDialogBuilder(activity)
                .setSingleChoiceItems(FontCategory.languageNames, languageIndex,
                        (dialog, index)-> onLanguageSelected(rootView, thouToolbar, dialog, index))
                .setNeutralButton(AppResources.StringIds.gen_reset,
                        (dialog, index)-> onLanguageReset(rootView, thouToolbar, dialog, index))
                .setNegativeButton(AppResources.StringIds.gen_close, (dialog, index)-> dismissDialogOnClick(dialog, index))
                .setTitle(AppResources.StringIds.gen_language)
                .show();
    }

    public static void dismissDialogOnClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public final void showTypeDialog(View rootView, View thouToolbar, View typeBtn) {
        // The dialog shows the fragment's own checkedTypes array, and FontTypeChoiceListener
        // handles each click.
        new AlertDialogBuilder(activity)
                .setMultiChoiceItems(FontCategory.fontTypeNames, checkedTypes,
                        new FontTypeChoiceListener(this, rootView, thouToolbar))
                .setTitle(AppResources.StringIds.font_type)
                .setNeutralButton(AppResources.StringIds.gen_reset,
                        (dialog, index)-> onTypeReset(rootView, thouToolbar, dialog, index))
                .setNegativeButton(AppResources.StringIds.gen_close, (dialog, index)-> dismissTypeDialog(dialog, index))
                .show();
    }

    public static void dismissTypeDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public final void onTypeReset(
            View rootView,
            View thouToolbar, DialogInterface dialog, int which) {
        // Rechecks every type, then rebuilds the list and the indicator with the current language.
        Arrays.fill(checkedTypes, true);
        applyFilter(FontCategory.languageTags[languageIndex], FontCategory.genericFamilies, checkedTypes, rootView);
        TextToolsPanel.updateFontTypeIndicator(thouToolbar, checkedTypes);
    }

    public final void onLanguageSelected(
            View rootView,
            View thouToolbar, DialogInterface dialog, int index)
    {
        // When offline, this only warns; the language is still stored and the filter is applied.
        if ( !NetworkUtil.isConnected(AddTextApplication.getInstance())) {
            DialogHelper.showNoConnectionDialog(activity);
        }

        languageIndex = index;
        applyFilter(FontCategory.languageTags[languageIndex], FontCategory.genericFamilies, checkedTypes, rootView);
        TextToolsPanel.setFontLanguageIndicator(thouToolbar, languageIndex);
        dialog.dismiss();
    }

    public final void onLanguageReset(
            View rootView,
            View thouToolbar, DialogInterface dialog, int which) {
        languageIndex = 0;
        applyFilter(FontCategory.languageTags[languageIndex], FontCategory.genericFamilies, checkedTypes, rootView);
        TextToolsPanel.setFontLanguageIndicator(thouToolbar, languageIndex);
    }

    public void applyFilter(String language, String[] fontTypes, boolean[] checkedTypes, View rootView) {
        if ( !NetworkUtil.isConnected(AddTextApplication.getInstance())) { DialogHelper.showNoConnectionDialog(activity); }

        // Names are lowercased, so they match the subset values without regard to case; for flags
        // [true,false,true] over three families, the set holds the first and third names.
        Set checkedNames = new HashSet(fontTypes.length);
        for ( int i = 0; i < fontTypes.length; ++i ) {
            if ( checkedTypes[i] ) {
                checkedNames.add(fontTypes[i].toLowerCase());
            }
        }

        List filteredFonts;
        // The tag "all" means the full font list; any other tag looks up that language's list in
        // FontUtils.getFontList().
        if ( !language.equals("all") ) {
            filteredFonts = (List)FontUtils.getFontList().get(language);
        }
        else {
            filteredFonts = FontUtils.loadFontList();
        }

        // Type filtering runs only when some type is unchecked; fonts with a null subset are then
        // dropped as well.
        if ( TextToolsPanel.hasUncheckedType(checkedTypes) ) {
            List typeFilteredFonts = new ArrayList();
            for ( Object item : filteredFonts ) {
                Font font = (Font)item;
                if ( font.getSubset() != null && checkedNames.contains(font.getSubset().toLowerCase()) ) {
                    typeFilteredFonts.add(font);
                }
            }

            filteredFonts = typeFilteredFonts;
        }

        // Shows the result through the normal populate path, which also applies any active search
        // text, and then highlights the current font again.
        showFonts(filteredFonts, rootView);
        scrollToFont(selectedFont, rootView, true);
    }


    ///////////////////////////////////////////////////////////////////
    ////////////////////  UI Helper methods ///////////////////////////
    ///////////////////////////////////////////////////////////////////
    public final void expandSearch(
            EditText searchEditText,
            View searchIcon,
            View searchTextClose, View v) {
        ViewGroup.LayoutParams params = searchEditText.getLayoutParams();
        // The field starts at the icon's width, so it appears to grow out of the button it
        // replaces.
        params.width = searchIcon.getWidth();
        searchIcon.setVisibility(View.GONE);
        searchEditText.setVisibility(View.VISIBLE);
        searchTextClose.setVisibility(View.VISIBLE);
        // The target width is the hint text width plus the clear button's width; the +1 makes up
        // for the truncating cast, for example a 120.4 px hint becomes 121, plus a 48 px button
        // gives 169.
        int txtWidth = (int)searchEditText.getPaint().measureText(searchEditText.getHint().toString()) + 1;
        int widthClose = activity.getResources().getDimensionPixelSize(AppResources.Dimens.search_clear_btn_width) ;
        ValueAnimator anim = ValueAnimator.ofInt(searchEditText.getLayoutParams().width, txtWidth + widthClose);
        anim.setInterpolator(EditorComponents.interpolator);
        anim.addUpdateListener( (a)->{ applyWidthAnimation(params, searchEditText, a); });
        // The keyboard is shown only after the 200 ms animation ends, through
        // SearchExpandListener.
        anim.addListener(new SearchExpandListener(this, searchEditText));
        anim.setDuration(200L);
        anim.start();
    }

    public static void applyWidthAnimation(ViewGroup.LayoutParams params, EditText searchEditText, ValueAnimator animator) {
        // Setting the layout params again on each frame makes the field lay itself out at the new
        // width.
        params.width = (Integer) animator.getAnimatedValue();
        searchEditText.setLayoutParams(params);
    }

    public final void collapseSearch(
            EditText searchEditText,
            View searchIcon,
            View searchTextClose, View v) {
        ViewGroup.LayoutParams params = searchEditText.getLayoutParams();
        int width = searchIcon.getWidth();
        // Shrinks from the current width back to the icon's width; SearchCollapseListener then
        // clears and hides the field, which resets the filter.
        ValueAnimator anim = ValueAnimator.ofInt(params.width, width);
        anim.setInterpolator(EditorComponents.interpolator);
        anim.addUpdateListener( (a)-> applyCollapseWidthAnimation(params, searchEditText, a));
        anim.addListener(new SearchCollapseListener(this, searchEditText, searchTextClose, searchIcon));
        anim.setDuration(200L);
        anim.start();
    }

    public static void applyCollapseWidthAnimation(ViewGroup.LayoutParams params, EditText searchEditText, ValueAnimator animator) {
        params.width = (Integer) animator.getAnimatedValue();
        searchEditText.setLayoutParams(params);
    }

}
