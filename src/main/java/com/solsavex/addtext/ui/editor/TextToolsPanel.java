package com.solsavex.addtext.ui.editor;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppPreferences;
import unnamed.BaseListAdapter;
import unnamed.EditAction;
import unnamed.FavoriteFonts;
import unnamed.Font;
import unnamed.FontCategory;
import unnamed.FontCategoryAdapter;
import unnamed.FontPickerFragment;
import unnamed.FontPreviewAdapter;
import unnamed.FontUtils;
import unnamed.GlyphPickerFragment;
import unnamed.PositionToolController;
import unnamed.PreviewAction;
import unnamed.R;
import unnamed.StyleCategory;
import unnamed.StyleCategoryAdapter;
import unnamed.TextOverlay;
import unnamed.TextTool;
import unnamed.ToolPaletteAdapter;

/**
 * The text tools panel: a palette of the TextTool values over one page per tool, for the selected
 * text. A tool's page is inflated and bound on first use and kept for later switches. The STYLES
 * page applies a preset or a saved style; the FONT page picks the font, opens the full-screen
 * picker and the glyphs.
 */
public class TextToolsPanel extends PositionToolController {

    public static final TextTool DEFAULT_TOOL = TextTool.STYLES;

    /**
     * Set while a font is waiting to be applied when the editor comes back to the front.
     */
    public static boolean fontPending;

    public final Map<TextTool, View> toolViews = new HashMap<>();
    public TextTool currentTool = DEFAULT_TOOL;
    public String lastSavedStyle;

    public StyleCategory styleCategory = StyleCategory.STANDARD;
    public StyleCategoryAdapter styleCategoryAdapter;
    public AdvancedStyleAdapter stylesAdapter;

    public FontCategory fontCategory = FontCategory.STANDARD;
    public FontCategoryAdapter fontCategoryAdapter;
    public FontPreviewAdapter fontAdapter;
    public RecyclerView fontList;

    public TextToolsPanel(EditorActivity activity, Bundle savedInstanceState) {
        super(activity, R.id.all_text_tools_container, R.id.single_text_tool_body, R.id.text_tools_recycler);
        if (savedInstanceState != null) {
            currentTool = TextTool.values()[savedInstanceState.getInt("currentToolForText", DEFAULT_TOOL.ordinal())];
        }
    }

    @Override
    public BaseListAdapter createAdapter() {
        ToolPaletteAdapter palette = new ToolPaletteAdapter();
        palette.setItems(TextTool.getDefaultTools());
        palette.setOnItemActionListener((position, action, params) -> selectTool(palette.getItem(position)));
        return palette;
    }

    public void saveState(Bundle outState) {
        outState.putInt("currentToolForText", currentTool.ordinal());
    }

    public void show() {
        showPanel();
        selectTool(currentTool);
    }

    /**
     * Shows the tool's page, inflating and binding it the first time. A tool without a page is
     * only marked in the palette.
     */
    public void selectTool(TextTool tool) {
        if (tool == null) {
            return;
        }
        showPanel();
        selectAndScroll(adapter.indexOf(tool), toolList);
        if (!tool.hasLayout()) {
            return;
        }
        View page = toolViews.get(tool);
        if (page == null) {
            page = tool.inflateInto(contentContainer);
            toolViews.put(tool, page);
            bindTool(tool, page);
        }
        View oldPage = toolViews.get(currentTool);
        currentTool = tool;
        switchPage(page, oldPage, this::refresh);
        refresh();
    }

    public void bindTool(TextTool tool, View page) {
        if (tool == TextTool.STYLES) {
            bindStylesPage(page);
        } else if (tool == TextTool.FONT) {
            bindFontPage(page);
        } else if (tool == TextTool.POSITION) {
            setupPagerTabs(page);
        }
    }

    /**
     * Rebinds the shown page to the selected text.
     */
    public void updateOverlay(TextOverlay overlay) {
        if (overlay == null) {
            return;
        }
        if (currentTool == TextTool.FONT && fontAdapter != null) {
            fontAdapter.updateSelectedText(overlay.getText(), 0, 0);
            Font font = overlay.getStyle().getFontInfo().getUniformValue(0, overlay.getText().length());
            selectFont(font == null ? FontUtils.getDefaultFont() : font, true);
        }
    }

    public void refresh() {
        updateOverlay(activity.getEditorModel().getSelectedText());
    }

    public void refreshLayout() {
        refresh();
    }

    /**
     * Back first closes the font preview settings; true when it did.
     */
    public boolean handleBack() {
        return fontAdapter != null && fontAdapter.hidePanelIfShown();
    }

    public boolean isFontPending() {
        return fontPending;
    }

    public static void clearPendingFont() {
        fontPending = false;
    }

    public TextOverlay getFontTarget() {
        return activity.getEditorModel().getSelectedText();
    }

    public void requestTextFocus() {
        activity.getEditorController().getTextEditor().requestEditFocus();
    }

    /**
     * Gives the whole text the font; with record, as one undoable edit.
     */
    public void applyFont(Font font, TextOverlay target, boolean record) {
        if (target == null) {
            return;
        }
        EditAction edit = record ? activity.getProjectStore().beginEdit(target) : null;
        target.setImageRange(font, 0, target.getText().length());
        if (edit != null) {
            edit.commit(target);
        }
        selectFont(font, false);
        activity.getEditorView().invalidate();
    }

    /**
     * Marks the font in the font page's list, when the list shows it.
     */
    public void selectFont(Font font, boolean scroll) {
        if (fontAdapter == null || font == null) {
            return;
        }
        int position = fontAdapter.getDisplayPosition(font);
        fontAdapter.setSelectedPosition(position);
        if (scroll && position >= 0) {
            fontList.scrollToPosition(position);
        }
    }

    public boolean isMyFontsShowing() {
        return currentTool == TextTool.FONT && fontCategory == FontCategory.MY_FONTS;
    }

    ///////////////////////////////////////////////////////////////////
    //////////////////////////  Styles  ///////////////////////////////
    ///////////////////////////////////////////////////////////////////

    public final void bindStylesPage(View page) {
        RecyclerView categories = page.findViewById(R.id.style_category_recycler);
        categories.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        styleCategoryAdapter = new StyleCategoryAdapter();
        styleCategoryAdapter.setOnItemActionListener((position, action, params) ->
                showStyles((StyleCategory) styleCategoryAdapter.getItem(position)));
        categories.setAdapter(styleCategoryAdapter);

        RecyclerView styles = page.findViewById(R.id.styles_recycler);
        styles.setLayoutManager(new GridLayoutManager(activity, 1, RecyclerView.HORIZONTAL, false));
        stylesAdapter = new AdvancedStyleAdapter();
        stylesAdapter.setOnItemActionListener(this::onStyleAction);
        styles.setAdapter(stylesAdapter);
        showStyles(styleCategory);
    }

    public final void showStyles(StyleCategory category) {
        styleCategory = category;
        styleCategoryAdapter.setSelectedCategory(category);
        stylesAdapter.setItems(category == StyleCategory.MY_STYLES ? TextStyles.listStyles() : DefaultStyles.getDefaultStyles());
    }

    /**
     * ITEM gives the selected text the style as one undoable edit (its text stays); DELETE
     * removes a saved style.
     */
    public final void onStyleAction(int position, PreviewAction action, Object... params) {
        TextStyles.StyleItem item = (TextStyles.StyleItem) params[0];
        if (action == PreviewAction.ITEM) {
            TextOverlay text = activity.getEditorModel().getSelectedText();
            if (text == null) {
                return;
            }
            EditAction edit = activity.getProjectStore().beginEdit(text);
            TextOverlay styled = (TextOverlay) item.style.copy();
            styled.setText(text.getText());
            text.restoreFrom(styled);
            edit.commit(text);
            stylesAdapter.setSelectedPosition(position);
            activity.getEditorView().invalidate();
        } else if (action == PreviewAction.DELETE) {
            TextStyles.deleteStyleDir(item.name);
            refreshMyStyles();
        }
    }

    public void setLastSavedStyle(String styleName) {
        lastSavedStyle = styleName;
    }

    public boolean isMyStylesShown() {
        return currentTool == TextTool.STYLES && stylesAdapter != null && styleCategory == StyleCategory.MY_STYLES
                && panelContainer.getVisibility() == View.VISIBLE;
    }

    public void refreshMyStyles() {
        if (stylesAdapter != null) {
            showStyles(StyleCategory.MY_STYLES);
        }
    }

    /**
     * Marks the STYLES tool in the palette until it is opened.
     */
    public void showSavedBadge() {
        TextTool.STYLES.deselect();
        adapter.refreshItem(adapter.indexOf(TextTool.STYLES));
    }

    public void openMyStyles() {
        selectTool(TextTool.STYLES);
        showStyles(StyleCategory.MY_STYLES);
    }

    ///////////////////////////////////////////////////////////////////
    ///////////////////////////  Fonts  ///////////////////////////////
    ///////////////////////////////////////////////////////////////////

    public final void bindFontPage(View page) {
        RecyclerView categories = page.findViewById(R.id.category_recycler);
        categories.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        fontCategoryAdapter = new FontCategoryAdapter();
        fontCategoryAdapter.setOnItemActionListener((position, action, params) ->
                showFonts((FontCategory) fontCategoryAdapter.getItem(position)));
        categories.setAdapter(fontCategoryAdapter);

        fontList = page.findViewById(R.id.font_recycler);
        fontList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        fontAdapter = new FontPreviewAdapter(activity);
        fontAdapter.setOnItemActionListener(this::onFontAction);
        fontList.setAdapter(fontAdapter);

        page.findViewById(R.id.btn_enter_fullscreen_fonts).setOnClickListener(v -> openFullscreenFonts());
        page.findViewById(R.id.btn_glyphs).setOnClickListener(v -> openGlyphs());
        showFonts(fontCategory);
    }

    public final void showFonts(FontCategory category) {
        fontCategory = category;
        fontCategoryAdapter.setCategory(category);
        List fonts;
        if (category == FontCategory.THOU) {
            fonts = FontUtils.loadFontList();
        } else if (category == FontCategory.MY_FONTS) {
            fonts = FontUtils.listFontFiles();
            saveMyFontsCount();
        } else if (category == FontCategory.FAVORITES) {
            fonts = FavoriteFonts.load();
        } else if (category == FontCategory.EXTRA) {
            fonts = FontUtils.listExtraFonts();
        } else {
            fonts = FontUtils.getProjectFonts();
        }
        fontAdapter.setItems(fonts == null ? new ArrayList<>() : fonts);
        fontAdapter.notifyDataSetChanged();
        refresh();
    }

    /**
     * ITEM gives the whole selected text the tapped font, as one undoable edit.
     */
    public final void onFontAction(int position, PreviewAction action, Object... params) {
        if (action != PreviewAction.ITEM) {
            return;
        }
        Font font = (Font) fontAdapter.getItem((Integer) params[0]);
        applyFont(font, getFontTarget(), true);
    }

    public final void openFullscreenFonts() {
        TextOverlay text = getFontTarget();
        if (text == null) {
            return;
        }
        Font font = text.getStyle().getFontInfo().getUniformValue(0, text.getText().length());
        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_up, R.anim.slide_down)
                .add(R.id.fullscreen_container,
                        FontPickerFragment.newInstance(text.getText(), font, 0, text.getText().length()),
                        "fullscreenFontsFrag_tag")
                .addToBackStack("fullscreenFontsFrag_tag")
                .commit();
    }

    public final void openGlyphs() {
        TextOverlay text = getFontTarget();
        if (text == null) {
            return;
        }
        Font font = text.getStyle().getFontInfo().getUniformValue(0, text.getText().length());
        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_up, R.anim.slide_down)
                .add(R.id.fullscreen_container,
                        GlyphPickerFragment.newInstance(text, font == null ? FontUtils.getDefaultFont() : font),
                        "fullscreenFontGlyphsFrag_tag")
                .addToBackStack("fullscreenFontGlyphsFrag_tag")
                .commit();
    }

    /**
     * The fonts whose label contains the term, ignoring case.
     */
    public static List filterBySearch(List fonts, String term) {
        List<Font> found = new ArrayList<>();
        String lowerTerm = term.toLowerCase();
        for (Object item : fonts) {
            Font font = (Font) item;
            String label = font.getLabel();
            if (label != null && label.toLowerCase().contains(lowerTerm)) {
                found.add(font);
            }
        }
        return found;
    }

    /**
     * Shows the chosen language's name next to the language button; index 0 (all) shows none.
     */
    public static void setFontLanguageIndicator(View toolbar, int languageIndex) {
        TextView indicator = toolbar.findViewById(R.id.btn_font_language_indicator);
        indicator.setText(languageIndex == 0 ? "" : FontCategory.languageNames[languageIndex]);
    }

    /**
     * Shows how many font types are checked next to the type button, when not all of them are.
     */
    public static void updateFontTypeIndicator(View toolbar, boolean[] checkedTypes) {
        int checked = 0;
        for (boolean type : checkedTypes) {
            if (type) {
                checked++;
            }
        }
        TextView indicator = toolbar.findViewById(R.id.btn_font_type_indicator);
        indicator.setText(hasUncheckedType(checkedTypes) ? checked + "/" + checkedTypes.length : "");
    }

    public static boolean hasUncheckedType(boolean[] checkedTypes) {
        for (boolean type : checkedTypes) {
            if (!type) {
                return true;
            }
        }
        return false;
    }

    /**
     * Remembers how many of the user's font files have been seen.
     */
    public static void saveMyFontsCount() {
        AppPreferences.getPreferences().edit().putInt("myFontsCount", FontUtils.countFontFiles()).apply();
    }
}
