/*
 * Drives the text-editing tools for the text selected in the editor. A tap in the palette reaches
 * selectTool, which inflates a tool's page once, caches it in toolViews and binds it through
 * bindTool. The bind helpers wire each control to one TextOverlay call run through edit(), and
 * each also adds a reader to controlSyncs. updateOverlay runs all of these readers, so every bound
 * page mirrors the selected text after each change or switch. The font helpers share the panel's
 * font state (fontCategory, fontAdapter, fontList), which exists only after the FONT page has been
 * bound.
 */
package com.solsavex.addtext.ui.editor;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.ObjIntConsumer;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

import unnamed.Onboarding;
import unnamed.AppPreferences;
import unnamed.BackgroundGradient;
import unnamed.BaseListAdapter;
import unnamed.BillingManager;
import unnamed.ColorListAdapter;
import unnamed.ColorPickerHelper;
import unnamed.ColorListAdapter;
import unnamed.EditAction;
import unnamed.FavoriteFonts;
import unnamed.Font;
import unnamed.FontCategory;
import unnamed.FontCategoryAdapter;
import unnamed.FontPickerFragment;
import unnamed.FontPreviewAdapter;
import unnamed.FontUtils;
import unnamed.GalleryPicker;
import unnamed.GradientAdapter;
import unnamed.GlyphPickerFragment;
import unnamed.PositionToolController;
import unnamed.PreviewAction;
import unnamed.ProSubscriptionFragment;
import unnamed.R;
import unnamed.RecyclerHelper;
import unnamed.StyleCategory;
import unnamed.StyleCategoryAdapter;
import unnamed.TextBrushFragment;
import unnamed.TextOverlay;
import unnamed.TextTool;
import unnamed.ToolPaletteAdapter;
import com.solsavex.addtext.ui.editor.tools.SeekBarContainer;

/**
 * The text tools panel: a palette of the TextTool values over one page per tool, for the selected
 * text. A tool's page is inflated and bound on first use and kept for later switches. The STYLES
 * page applies a preset or a saved style; the FONT page picks the font, opens the full-screen
 * picker and the glyphs. The other pages drive the TextOverlay calls of their tool, each change
 * one undoable edit; BRUSH opens the eraser.
 */
public class TextToolsPanel extends PositionToolController {

    /**
     * Starting tool, and the fallback when the saved bundle has no tool entry.
     */
    public static final TextTool DEFAULT_TOOL = TextTool.STYLES;

    /**
     * Set while a font is waiting to be applied when the editor comes back to the front.
     */
    public static boolean fontPending;

    /**
     * A missing key means the page was never inflated. A present key means bindTool has already
     * run for it, so its listeners and syncs are registered exactly once.
     */
    public final Map<TextTool, View> toolViews = new HashMap<>();
    /**
     * Changes only in selectTool, after the page exists. BRUSH and tools without a layout return
     * first, so after BRUSH this still names the previously shown page. It is saved and restored
     * by ordinal.
     */
    public TextTool currentTool = DEFAULT_TOOL;
    public String lastSavedStyle;

    /**
     * Kept across page switches; bindStylesPage shows this category when the page is first bound.
     */
    public StyleCategory styleCategory = StyleCategory.STANDARD;
    /**
     * Null until the STYLES page is bound.
     */
    public StyleCategoryAdapter styleCategoryAdapter;
    /**
     * Null until the STYLES page is bound, which is why isMyStylesShown and refreshMyStyles test
     * it first.
     */
    public AdvancedStyleAdapter stylesAdapter;

    /**
     * Kept across page switches; bindFontPage shows this category when the page is first bound.
     */
    public FontCategory fontCategory = FontCategory.STANDARD;
    public FontCategoryAdapter fontCategoryAdapter;
    /**
     * Null until the FONT page is bound; handleBack, selectFont and updateOverlay check it before
     * use.
     */
    public FontPreviewAdapter fontAdapter;
    /**
     * Assigned together with fontAdapter in bindFontPage; selectFont scrolls it.
     */
    public RecyclerView fontList;
    /**
     * Index into FontCategory.languageNames, where 0 means all languages, as
     * setFontLanguageIndicator shows nothing for it.
     */
    public int fontLanguage = 0;
    /**
     * One flag per font type. All true means no type filter, because hasUncheckedType returns
     * false and filterFonts keeps every font.
     */
    public boolean[] fontCheckedTypes = {true, true, true, true, true};

    /**
     * Read the bound controls of the tool pages back from the selected text.
     */
    public final List<Consumer<TextOverlay>> controlSyncs = new ArrayList<>();

    /**
     * Restores the tool by its ordinal, so the saved value depends on the order of
     * TextTool.values().
     */
    public TextToolsPanel(EditorActivity activity, Bundle savedInstanceState) {
        // Hands the base controller the ids of the panel container, the page body and the palette
        // list.
        super(activity, R.id.all_text_tools_container, R.id.single_text_tool_body, R.id.text_tools_recycler);
        if (savedInstanceState != null) {
            // The key must match the one saveState writes.
            currentTool = TextTool.values()[savedInstanceState.getInt("currentToolForText", DEFAULT_TOOL.ordinal())];
        }
    }

    /**
     * The palette lists the default tools, and a tap on position p selects the tool held at p.
     */
    @Override
    public BaseListAdapter createAdapter() {
        ToolPaletteAdapter palette = new ToolPaletteAdapter();
        palette.setItems(TextTool.getDefaultTools());
        palette.setOnItemActionListener((position, action, params) -> selectTool(palette.getItem(position)));
        return palette;
    }

    /**
     * Stores the ordinal that the constructor reads back.
     */
    public void saveState(Bundle outState) {
        outState.putInt("currentToolForText", currentTool.ordinal());
    }

    /**
     * Reopens the tool that was last shown; its cached page is reused, not inflated again.
     */
    public void show() {
        showPanel();
        selectTool(currentTool);
    }

    /**
     * Shows the tool's page, inflating and binding it the first time. BRUSH opens the eraser; any
     * other tool without a page is only marked in the palette.
     */
    public void selectTool(TextTool tool) {
        // A null tool changes nothing, not even the palette mark.
        if (tool == null) {
            return;
        }
        showPanel();
        // Marks and scrolls to the tool in the palette before any page work, so BRUSH and
        // layout-less tools are marked too.
        selectAndScroll(adapter.indexOf(tool), toolList);
        TextOverlay text = activity.getEditorModel().getSelectedText();
        if (text != null) {
            // The perspective corners take the touches only while PERSPECTIVE is shown.
            text.setPerspectiveMode(tool == TextTool.PERSPECTIVE);
            // Refreshes the text's handler right after the mode change.
            text.updateHandler();
        }
        // Returns before currentTool changes, so the page under the eraser stays the current one.
        if (tool == TextTool.BRUSH) {
            openBrush();
            return;
        }
        if (!tool.hasLayout()) {
            return;
        }
        // Lazy inflation: only the first visit inflates and binds the page, and later visits reuse
        // the cached view.
        View page = toolViews.get(tool);
        if (page == null) {
            page = tool.inflateInto(contentContainer);
            toolViews.put(tool, page);
            bindTool(tool, page);
        }
        // Read before currentTool is overwritten. If the same tool is selected again, oldPage and
        // page are the same view.
        View oldPage = toolViews.get(currentTool);
        currentTool = tool;
        // refresh runs both after the switch callback and at once here, so the controls are synced
        // even if the callback comes later.
        switchPage(page, oldPage, this::refresh);
        refresh();
    }

    /**
     * STYLES, FONT and POSITION have their own binders; every other tool with a layout goes
     * through bindToolControls.
     */
    public void bindTool(TextTool tool, View page) {
        if (tool == TextTool.STYLES) {
            bindStylesPage(page);
        } else if (tool == TextTool.FONT) {
            bindFontPage(page);
        } else if (tool == TextTool.POSITION) {
            // POSITION's page is set up by the base controller's pager tabs.
            setupPagerTabs(page);
        } else {
            bindToolControls(tool, page);
        }
    }

    /**
     * Rebinds the shown page to the selected text.
     */
    public void updateOverlay(TextOverlay overlay) {
        // With no selected text, the controls keep their last values.
        if (overlay == null) {
            return;
        }
        // Runs the syncs of every bound page, not only the shown one, so pages are already up to
        // date when switched to.
        for (Consumer<TextOverlay> sync : controlSyncs) {
            sync.accept(overlay);
        }
        // The font list is re-marked only while FONT is shown.
        if (currentTool == TextTool.FONT && fontAdapter != null) {
            fontAdapter.updateSelectedText(overlay.getText(), 0, 0);
            // A null result from getUniformValue falls back to marking the default font.
            Font font = overlay.getStyle().getFontInfo().getUniformValue(0, overlay.getText().length());
            selectFont(font == null ? FontUtils.getDefaultFont() : font, true);
        }
    }

    /**
     * Re-reads the selection each time, so it follows selection changes.
     */
    public void refresh() {
        updateOverlay(activity.getEditorModel().getSelectedText());
    }

    /**
     * Same work as refresh; the layout itself is not touched here.
     */
    public void refreshLayout() {
        refresh();
    }

    /**
     * Back first closes the font preview settings; true when it did.
     */
    public boolean handleBack() {
        // Gives false when the font page was never bound, letting Back go on.
        return fontAdapter != null && fontAdapter.hidePanelIfShown();
    }

    /**
     * Static, so the flag is shared by every panel instance.
     */
    public boolean isFontPending() {
        return fontPending;
    }

    public static void clearPendingFont() {
        fontPending = false;
    }

    /**
     * The selected text is the target of every font action here.
     */
    public TextOverlay getFontTarget() {
        return activity.getEditorModel().getSelectedText();
    }

    /**
     * Focus goes through the editor controller's text editor.
     */
    public void requestTextFocus() {
        activity.getEditorController().getTextEditor().requestEditFocus();
    }

    /**
     * Gives the whole text the font; with record, as one undoable edit.
     */
    public void applyFont(Font font, TextOverlay target, boolean record) {
        // With nothing selected, the font is not applied and the list is not re-marked.
        if (target == null) {
            return;
        }
        // Without record no history entry is opened, so the change cannot be undone on its own.
        EditAction edit = record ? activity.getHistory().beginPropertyChange(target) : null;
        // Covers the range [0, length), which is the whole text.
        target.setImageRange(font, 0, target.getText().length());
        if (edit != null) {
            edit.commit(target);
        }
        // Marks the font without scrolling, since the user just tapped it in view.
        selectFont(font, false);
        // Redraws the canvas with the new font.
        activity.getEditorView().invalidate();
    }

    /**
     * Marks the font in the font page's list, when the list shows it.
     */
    public void selectFont(Font font, boolean scroll) {
        // Does nothing before the font page exists or for a null font.
        if (fontAdapter == null || font == null) {
            return;
        }
        // The position can be negative when the shown category lacks the font. It is still passed
        // to setSelectedPosition, but scrolling happens only for a real position.
        int position = fontAdapter.getDisplayPosition(font);
        fontAdapter.setSelectedPosition(position);
        if (scroll && position >= 0) {
            fontList.scrollToPosition(position);
        }
    }

    /**
     * True only while the FONT page is current and on the user's own font files.
     */
    public boolean isMyFontsShowing() {
        return currentTool == TextTool.FONT && fontCategory == FontCategory.MY_FONTS;
    }

    ///////////////////////////////////////////////////////////////////
    //////////////////////////  Styles  ///////////////////////////////
    ///////////////////////////////////////////////////////////////////

    public final void bindStylesPage(View page) {
        // Category chips in a horizontal strip; a tap shows that category's styles.
        RecyclerView categories = page.findViewById(R.id.style_category_recycler);
        categories.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        styleCategoryAdapter = new StyleCategoryAdapter();
        styleCategoryAdapter.setOnItemActionListener((position, action, params) ->
                showStyles((StyleCategory) styleCategoryAdapter.getItem(position)));
        categories.setAdapter(styleCategoryAdapter);

        RecyclerView styles = page.findViewById(R.id.styles_recycler);
        // One row scrolled sideways, through a grid manager with span 1.
        styles.setLayoutManager(new GridLayoutManager(activity, 1, RecyclerView.HORIZONTAL, false));
        stylesAdapter = new AdvancedStyleAdapter();
        stylesAdapter.setOnItemActionListener(this::onStyleAction);
        styles.setAdapter(stylesAdapter);
        // Shows the category kept from before, STANDARD on first bind.
        showStyles(styleCategory);
    }

    /**
     * Requires bindStylesPage to have run, since both adapters are used here.
     */
    public final void showStyles(StyleCategory category) {
        styleCategory = category;
        styleCategoryAdapter.setSelectedCategory(category);
        // MY_STYLES lists the saved styles; every other category shows the built-in defaults.
        stylesAdapter.setItems(category == StyleCategory.MY_STYLES ? TextStyles.listStyles() : DefaultStyles.getDefaultStyles());
    }

    /**
     * ITEM gives the selected text the style as one undoable edit (its text stays); DELETE
     * removes a saved style.
     */
    public final void onStyleAction(int position, PreviewAction action, Object... params) {
        // Both actions carry the StyleItem as the first parameter.
        TextStyles.StyleItem item = (TextStyles.StyleItem) params[0];
        if (action == PreviewAction.ITEM) {
            TextOverlay text = activity.getEditorModel().getSelectedText();
            if (text == null) {
                return;
            }
            EditAction edit = activity.getHistory().beginPropertyChange(text);
            // Works on a copy, so the stored style is not changed. The copy takes the user's text,
            // and restoreFrom loads it into the selected text, so the same object stays in the
            // model and in the open edit.
            TextOverlay styled = (TextOverlay) item.style.copy();
            styled.setText(text.getText());
            text.restoreFrom(styled);
            edit.commit(text);
            // Marks the applied preset in the list.
            stylesAdapter.setSelectedPosition(position);
            activity.getEditorView().invalidate();
            // Shown after the style is applied, for the styled text.
            Onboarding.showTextWrapHint(activity, text);
        } else if (action == PreviewAction.DELETE) {
            // Removes the saved style by name, then reloads the saved list without it.
            TextStyles.deleteStyleDir(item.name);
            refreshMyStyles();
        }
    }

    public void setLastSavedStyle(String styleName) {
        lastSavedStyle = styleName;
    }

    /**
     * Also requires the panel container to be visible, so a hidden panel counts as not showing.
     */
    public boolean isMyStylesShown() {
        return currentTool == TextTool.STYLES && stylesAdapter != null && styleCategory == StyleCategory.MY_STYLES
                && panelContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * Switches to MY_STYLES even when another category was shown; does nothing before the page is
     * bound.
     */
    public void refreshMyStyles() {
        if (stylesAdapter != null) {
            showStyles(StyleCategory.MY_STYLES);
        }
    }

    /**
     * Marks the STYLES tool in the palette until it is opened.
     */
    public void showSavedBadge() {
        // Clears the tool's selected state, then redraws that single palette item.
        TextTool.STYLES.deselect();
        adapter.refreshItem(adapter.indexOf(TextTool.STYLES));
    }

    /**
     * selectTool first binds the STYLES page, so stylesAdapter exists before showStyles uses it;
     * the reverse order would fail on first use.
     */
    public void openMyStyles() {
        selectTool(TextTool.STYLES);
        showStyles(StyleCategory.MY_STYLES);
    }

    ///////////////////////////////////////////////////////////////////
    /////////////////////////  Tool pages  ////////////////////////////
    ///////////////////////////////////////////////////////////////////

    /**
     * Binds the controls of a tool page to the TextOverlay calls of that tool. Each call is named
     * for what it does in the comment beside it where its name says otherwise.
     */
    public final void bindToolControls(TextTool tool, View page) {
        // Tools without a case here get no bindings, so their page has no live controls.
        switch (tool) {
            case FORMAT:
                // Each toggle reads whether the style is on over the whole text. A click sets it
                // to the toggle's new checked state over the whole text.
                bindToggle(page, R.id.btn_bold, t -> t.getStyle().getBold().isRangeSelected(0, length(t)), (t, on) -> t.setBoldRange(on, 0, length(t)));
                bindToggle(page, R.id.btn_italic, t -> t.getStyle().getItalic().isRangeSelected(0, length(t)), (t, on) -> t.setItalicRange(on, 0, length(t)));
                bindToggle(page, R.id.btn_underline, t -> t.getStyle().getUnderline().isRangeSelected(0, length(t)), (t, on) -> t.setUnderlineRange(on, 0, length(t)));
                bindToggle(page, R.id.btn_strikethrough, t -> t.getStyle().getStrikethrough().isRangeSelected(0, length(t)), (t, on) -> t.setStrikethroughRange(on, 0, length(t)));
                // Steps down by 10 with a floor of 10: an average of 40 gives 30, and 15 gives 10.
                bindButton(page, R.id.text_size_down, t -> t.setFontSizeRange(Math.max(10, t.getStyle().getTextSize().averageValue() - 10), 0, length(t), true));
                // Steps up by 10 from the average size, with no upper bound here.
                bindButton(page, R.id.text_size_up, t -> t.setFontSizeRange(t.getStyle().getTextSize().averageValue() + 10, 0, length(t), true));
                TextView size = page.findViewById(R.id.text_size_value);
                // The size label shows the average size over the whole text.
                controlSyncs.add(t -> size.setText(String.valueOf(t.getStyle().getTextSize().averageValue())));
                break;
            case COLOR:
                // No "none" swatch here, so every pick is a real color applied to the whole text.
                ColorListAdapter colors = bindColors(page, false, t -> t.getStyle().getFillColor().getCommonValue(0, length(t)),
                        (t, color) -> t.setForegroundColorRange(color, 0, length(t)));
                // A color from the picker becomes the list's custom swatch and is applied as one
                // edit.
                ColorPickerHelper.bind(activity.getSupportFragmentManager(), page.findViewById(R.id.btn_color_picker), colors, color -> {
                    colors.setCustomColor(color);
                    edit(t -> t.setForegroundColorRange(color, 0, length(t)));
                });
                break;
            case STROKE:
                // The width slider is read inside the stroke-color callback below.
                SeekBarContainer width = page.findViewById(R.id.stroke_skbr);
                // No color removes the stroke (setStrokeWidthRange removes the range).
                bindColors(page, true, t -> t.getStyle().getStroke().commonColor(0, length(t)), (t, color) -> {
                    // A null color comes from the "none" swatch.
                    if (color == null) {
                        t.setStrokeWidthRange(0, length(t));
                    } else {
                        // Slider progress starts at 0 for width 1, so progress 4 draws a width of
                        // 5, the same value the width slider shows.
                        t.setStrokeRange(color, width.getProgress() + 1, 0, length(t));
                    }
                });
                // setStrokeColorRange sets the width.
                bindSlider(page, R.id.stroke_skbr, 1, 60, t -> t.getStyle().getStroke().getMaxWidth(), (t, value) -> t.setStrokeColorRange(value, 0, length(t)));
                break;
            case HIGHLIGHT:
                // The highlight list has a "none" swatch; a null color calls setBackgroundRange
                // over the whole text instead of a color call.
                bindColors(page, true, t -> t.getStyle().getHighlightColor().getCommonValue(0, length(t)), (t, color) -> {
                    if (color == null) {
                        t.setBackgroundRange(0, length(t));
                    } else {
                        t.setBackgroundColorRange(color, 0, length(t));
                    }
                });
                break;
            case BACKGROUND:
                // A null color from the "none" swatch becomes transparent.
                bindColors(page, true, t -> t.getStyle().getBgColor(), (t, color) -> t.setBorderColor(color == null ? Color.TRANSPARENT : color));
                // setShadowColor sets the box opacity.
                bindSlider(page, R.id.opacity_skbr, 0, 100, t -> t.getStyle().getBgOpacity(), TextOverlay::setShadowColor);
                // Width, height and radius run from 0, so progress equals the value.
                bindSlider(page, R.id.width_skbr, 0, 200, t -> t.getStyle().getBgWidth(), TextOverlay::setBorderWidth);
                bindSlider(page, R.id.height_skbr, 0, 200, t -> t.getStyle().getBgHeight(), TextOverlay::setBorderHeight);
                bindSlider(page, R.id.radius_skbr, 0, 100, t -> t.getStyle().getBgRadius(), TextOverlay::setBorderRadius);
                break;
            case SPACING:
                // Letter spacing runs from 0 to 100 and line spacing from 0 to 50.
                bindSlider(page, R.id.letter_skbr, 0, 100, t -> t.getStyle().getLetterSpace(), TextOverlay::setCharSpacing);
                bindSlider(page, R.id.line_skbr, 0, 50, t -> t.getStyle().getLineSpace(), TextOverlay::setLineSpacing);
                // Both spacings are zeroed in one edit, so one undo restores both.
                bindButton(page, R.id.spacing_reset, t -> {
                    t.setCharSpacing(0);
                    t.setLineSpacing(0);
                });
                break;
            case TDROTATE:
                // Slider range -80 to 80 maps to progress 0 to 160; progress 80 is 0 degrees.
                bindSlider(page, R.id.angle_axis_x_skbr, -80, 80, t -> t.getStyle().getRotationX(), TextOverlay::setTiltX);
                bindSlider(page, R.id.angle_axis_y_skbr, -80, 80, t -> t.getStyle().getRotationY(), TextOverlay::setTiltY);
                // Both tilts go back to 0 in one edit.
                bindButton(page, R.id.tdrotate_reset, t -> {
                    t.setTiltX(0);
                    t.setTiltY(0);
                });
                break;
            case TD:
                // enable/disableAutoSize turn 3D on and off; setFontWeight sets the depth,
                // setFontSize the darkness and setLineHeight the quality.
                bindToggle(page, R.id.toggle_td, t -> t.getStyle().hasTdEnabled(), (t, on) -> {
                    // The toggle's checked state after the click picks which call runs.
                    if (on) {
                        t.enableAutoSize();
                    } else {
                        t.disableAutoSize();
                    }
                });
                // Depth and darkness run from 0 to 100; quality runs from 1 to 10, so progress 0
                // is quality 1.
                bindSlider(page, R.id.depth_skbr, 0, 100, t -> t.getStyle().getTdDepth(), TextOverlay::setFontWeight);
                bindSlider(page, R.id.darken_skbr, 0, 100, t -> t.getStyle().getTdDarkness(), TextOverlay::setFontSize);
                bindSlider(page, R.id.quality_skbr, 1, 10, t -> t.getStyle().getTdQuality(), TextOverlay::setLineHeight);
                break;
            case PERSPECTIVE:
                // Clears the corner offsets back to the plain shape as one edit.
                bindButton(page, R.id.free_transform_reset, t -> t.getAltHandler().reset());
                // Each preset starts from a reset, so presets do not stack on earlier corner
                // moves.
                bindButton(page, R.id.btn_predefined_1, t -> {
                    t.getAltHandler().reset();
                    t.getAltHandler().applyPresetOne();
                });
                bindButton(page, R.id.btn_predefined_2, t -> {
                    t.getAltHandler().reset();
                    t.getAltHandler().applyPresetTwo();
                });
                bindButton(page, R.id.btn_predefined_3, t -> {
                    t.getAltHandler().reset();
                    t.getAltHandler().applyPresetThree();
                });
                bindButton(page, R.id.btn_predefined_4, t -> {
                    t.getAltHandler().reset();
                    t.getAltHandler().applyPresetFour();
                });
                break;
            case BEND:
                // setOpacity sets the bend; 50 is straight.
                bindSlider(page, R.id.angle_skbr, 0, 100, t -> t.getStyle().getBendProgress(), TextOverlay::setOpacity);
                // Straightens the bend in one edit.
                bindButton(page, R.id.bend_reset, t -> t.setOpacity(50));
                break;
            case SHADOW:
                // setTintColor, setShadowAlpha and setTextAlpha set the shadow's color, blur and
                // alpha; shiftX/Y move it, and resetPosition centres it under the text (a glow).
                bindToggle(page, R.id.toggle_shadow, t -> t.getStyle().hasShadow(), TextOverlay::setShadowEnabled);
                // Alpha is forced to full, so the list matches the opaque swatch whatever the
                // shadow's alpha; the opacity slider handles alpha.
                bindColors(page, false, t -> t.getStyle().getShadowColor() | 0xFF000000, (t, color) -> t.setTintColor(color));
                // Blur runs from 0 to 100 percent.
                bindSlider(page, R.id.shadow_blur_skbr, 0, 100, t -> t.getStyle().getShadowBlurPercent(), TextOverlay::setShadowAlpha);
                // Progress equals the alpha byte of the shadow color, 0 to 255.
                bindSlider(page, R.id.shadow_opacity_skbr, 0, 255, t -> Color.alpha(t.getStyle().getShadowColor()), TextOverlay::setTextAlpha);
                // Each tap moves the shadow by 5 in one direction as its own edit.
                bindButton(page, R.id.shadow_left, t -> t.shiftX(-5));
                bindButton(page, R.id.shadow_right, t -> t.shiftX(5));
                bindButton(page, R.id.shadow_up, t -> t.shiftY(-5));
                bindButton(page, R.id.shadow_down, t -> t.shiftY(5));
                // Recentres the shadow as one edit.
                bindButton(page, R.id.shadow_center, TextOverlay::resetPosition);
                break;
            case GRADIENT:
                // Created before the toggle so the toggle can fall back to its first gradient.
                GradientAdapter gradients = new GradientAdapter(R.layout.single_gradient_fixed, 270, true);
                // Off resets the gradient. On with no colors yet applies the first listed
                // gradient; on with colors refreshes the existing one.
                bindToggle(page, R.id.toggle_gradient, t -> t.getStyle().hasGradient(), (t, on) -> {
                    if (!on) {
                        t.resetGradient();
                    } else if (t.getStyle().hasNoGradientColors()) {
                        t.setGradient((BackgroundGradient) gradients.getItem(0));
                    } else {
                        t.refreshGradient();
                    }
                });
                RecyclerView gradientList = page.findViewById(R.id.recycler_gradient);
                gradientList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
                // The tapped gradient is the first parameter and is applied as one edit.
                gradients.setOnItemActionListener((position, action, params) -> edit(t -> t.setGradient((BackgroundGradient) params[0])));
                gradientList.setAdapter(gradients);
                // This id is also used by BEND, but each lookup searches only its own page.
                bindSlider(page, R.id.angle_skbr, 0, 360, t -> t.getStyle().getGradientDegree(), TextOverlay::setGradientAngle);
                break;
            case TEXTURE:
                // The picked image comes back as request 8 to EditorActivity, which loads it into
                // the selected text. moveByX/Y, setOrientation and setScaleX/Y move, turn and size
                // the texture.
                page.findViewById(R.id.btn_texture_photo).setOnClickListener(v -> GalleryPicker.open(activity, 8));
                // On rebuilds the texture from the current settings; off removes the shader.
                bindToggle(page, R.id.toggle_texture, t -> t.getStyle().hasTexture(), (t, on) -> {
                    if (on) {
                        t.refreshTexture();
                    } else {
                        t.resetShader();
                    }
                });
                // Each tap moves the texture by 10 as its own edit.
                bindButton(page, R.id.texture_left, t -> t.moveByX(-10));
                bindButton(page, R.id.texture_right, t -> t.moveByX(10));
                bindButton(page, R.id.texture_up, t -> t.moveByY(-10));
                bindButton(page, R.id.texture_down, t -> t.moveByY(10));
                // Rotation runs from 0 to 360, so progress equals degrees.
                bindSlider(page, R.id.texture_rotate_skbr, 0, 360, t -> t.getStyle().getTextureDegree(), TextOverlay::setOrientation);
                // The slider works in percent, from 10 to 300. A scale of 1.5 shows as 150, and
                // slider value 150 sets 1.5f.
                bindSlider(page, R.id.texture_scale_x_skbr, 10, 300, t -> Math.round(t.getStyle().getTextureScaleX() * 100), (t, value) -> t.setScaleX(value / 100f));
                bindSlider(page, R.id.texture_scale_y_skbr, 10, 300, t -> Math.round(t.getStyle().getTextureScaleY() * 100), (t, value) -> t.setScaleY(value / 100f));
                // Puts the texture settings back as one edit.
                bindButton(page, R.id.texture_reset, TextOverlay::resetStyle);
                break;
            case STYLING:
                // setOutlineWidth sets the opacity and setGlowRadius the blend mode (2 blends,
                // -1 is none, as for image layers).
                bindSlider(page, R.id.opacity_skbr, 0, 255, t -> t.getStyle().getOpacity(), TextOverlay::setOutlineWidth);
                // Checked exactly when the blend mode is 2.
                bindToggle(page, R.id.chck_blend, t -> t.getStyle().getBlendMode() == 2, (t, on) -> t.setGlowRadius(on ? 2 : -1));
                break;
        }
    }

    /**
     * Every whole-text call above uses [0, length).
     */
    public static int length(TextOverlay text) {
        return text.getText().length();
    }

    /**
     * Gives the selected text one change as one undoable edit, then redraws it and the controls.
     */
    public final void edit(Consumer<TextOverlay> change) {
        // With no selected text, the change is dropped.
        TextOverlay text = activity.getEditorModel().getSelectedText();
        if (text == null) {
            return;
        }
        // The edit opens before the change and commits after it, so one undo reverts everything
        // the consumer did.
        EditAction edit = activity.getHistory().beginPropertyChange(text);
        change.accept(text);
        edit.commit(text);
        // Syncs the controls from the text, so derived values such as the size label update.
        updateOverlay(text);
        activity.getEditorView().invalidate();
    }

    public final void bindButton(View page, int id, Consumer<TextOverlay> change) {
        // Each tap is one full edit.
        page.findViewById(id).setOnClickListener(v -> edit(change));
    }

    public final void bindToggle(View page, int id, Predicate<TextOverlay> value, BiConsumer<TextOverlay, Boolean> change) {
        // Listens to clicks rather than check changes, so setChecked from the syncs never starts
        // an edit; isChecked already holds the new state when the click arrives.
        CompoundButton toggle = page.findViewById(id);
        toggle.setOnClickListener(v -> edit(t -> change.accept(t, toggle.isChecked())));
        controlSyncs.add(t -> toggle.setChecked(value.test(t)));
    }

    /**
     * A slider from min to max. One edit spans a drag; a tap on its +/- buttons is an edit of its
     * own.
     */
    public final void bindSlider(View page, int id, int min, int max, ToIntFunction<TextOverlay> value, ObjIntConsumer<TextOverlay> change) {
        // Progress is offset by min. For min -80 and max 80 the bar spans 0 to 160, and a value of
        // 30 sits at progress 110.
        SeekBarContainer slider = page.findViewById(id);
        slider.setMax(max - min);
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // The edit held open for the current drag; null when no drag is in progress.
            public EditAction edit;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label updates on every change, including programmatic ones from the syncs.
                slider.setValue(String.valueOf(progress + min));
                TextOverlay text = activity.getEditorModel().getSelectedText();
                // Programmatic changes and changes with no selected text stop after the label.
                if (!fromUser || text == null) {
                    return;
                }
                // Without an open drag edit, such as a step from the +/- buttons, each change is
                // its own edit.
                if (edit == null) {
                    edit(t -> change.accept(t, progress + min));
                } else {
                    // Inside a drag the value goes straight onto the text, and the open edit
                    // collects every step.
                    change.accept(text, progress + min);
                    activity.getEditorView().invalidate();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                TextOverlay text = activity.getEditorModel().getSelectedText();
                // Opens one edit for the whole drag; with no selected text there is none to
                // record.
                edit = text == null ? null : activity.getHistory().beginPropertyChange(text);
                // Selection drawing pauses during the drag and resumes in onStopTrackingTouch.
                suspendSelectionDrawing();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (edit != null) {
                    // Commits on the text the drag began with, even if the selection changed
                    // meanwhile.
                    edit.commit(edit.overlay);
                    edit = null;
                }
                resumeSelectionDrawing();
            }
        });
        // The sync subtracts min to turn the text's value back into progress.
        controlSyncs.add(t -> slider.setProgress(value.applyAsInt(t) - min));
    }

    /**
     * The color list of a page; with none, its first swatch gives the change a null color.
     */
    public final ColorListAdapter bindColors(View page, boolean none, ToIntFunction<TextOverlay> value, BiConsumer<TextOverlay, Integer> change) {
        // Each page has its own list with this id, found within that page.
        RecyclerView list = page.findViewById(R.id.recycler_color);
        ColorListAdapter colors = new ColorListAdapter(R.array.rainbow_short, R.layout.single_color_fixed, none);
        // The first parameter may be null for the "none" swatch, and the change must handle it.
        colors.setOnItemActionListener((position, action, params) -> edit(t -> change.accept(t, (Integer) params[0])));
        list.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        list.setAdapter(colors);
        // Selects and scrolls to the text's current color on each sync.
        controlSyncs.add(t -> scrollToColor(value.applyAsInt(t), list));
        return colors;
    }

    /**
     * The eraser of the selected text, over the editor.
     */
    public final void openBrush() {
        // With no selected text, the eraser does not open.
        if (activity.getEditorModel().getSelectedText() == null) {
            return;
        }
        // Added without a back-stack entry, unlike the full-screen font pickers.
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.fullscreen_container, new TextBrushFragment(), "tag_textBrushFragment")
                .commit();
    }

    ///////////////////////////////////////////////////////////////////
    ///////////////////////////  Fonts  ///////////////////////////////
    ///////////////////////////////////////////////////////////////////

    public final void bindFontPage(View page) {
        // Category chips in a horizontal strip; a tap loads that category's fonts.
        RecyclerView categories = page.findViewById(R.id.category_recycler);
        categories.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        fontCategoryAdapter = new FontCategoryAdapter();
        fontCategoryAdapter.setOnItemActionListener((position, action, params) ->
                showFonts(fontCategoryAdapter.getItem(position)));
        categories.setAdapter(fontCategoryAdapter);

        fontList = page.findViewById(R.id.font_recycler);
        fontList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        fontAdapter = new FontPreviewAdapter(activity);
        fontAdapter.setOnItemActionListener(this::onFontAction);
        fontList.setAdapter(fontAdapter);

        // Both buttons need a selected text and do nothing without one.
        page.findViewById(R.id.btn_enter_fullscreen_fonts).setOnClickListener(v -> openFullscreenFonts());
        page.findViewById(R.id.btn_glyphs).setOnClickListener(v -> openGlyphs());
        // Loads the category kept from before, STANDARD on first bind.
        showFonts(fontCategory);
    }

    /**
     * Requires bindFontPage to have run, since both adapters are used here.
     */
    public final void showFonts(FontCategory category) {
        fontCategory = category;
        fontCategoryAdapter.setCategory(category);
        List fonts;
        if (category == FontCategory.THOU) {
            fonts = FontUtils.loadFontList();
        } else if (category == FontCategory.MY_FONTS) {
            // Opening MY_FONTS also records the current font-file count.
            fonts = FontUtils.listFontFiles();
            saveMyFontsCount();
        } else if (category == FontCategory.FAVORITES) {
            fonts = FavoriteFonts.load();
        } else if (category == FontCategory.EXTRA) {
            fonts = FontUtils.listExtraFonts();
        } else {
            fonts = FontUtils.getProjectFonts();
        }
        // A null list from any source shows as an empty list.
        fontAdapter.setItems(fonts == null ? new ArrayList<>() : fonts);
        fontAdapter.notifyDataSetChanged();
        // Re-marks the selected text's font in the newly loaded list.
        refresh();
    }

    /**
     * ITEM gives the whole selected text the tapped font, as one undoable edit; a Pro font without
     * Pro opens the subscription screen instead, as the full-screen picker does.
     */
    public final void onFontAction(int position, PreviewAction action, Object... params) {
        // Only a tap on an item applies a font.
        if (action != PreviewAction.ITEM) {
            return;
        }
        // The first parameter is the font's position in the adapter.
        Font font = fontAdapter.getItem((Integer) params[0]);
        // Pro fonts without Pro access open the subscription screen, and the font is not applied.
        if (font.isInSupportedList() && !BillingManager.getInstance().getState().hasProAccess()) {
            ProSubscriptionFragment.show(R.id.fullscreen_container, activity);
            return;
        }
        // Recorded, so the font change can be undone.
        applyFont(font, getFontTarget(), true);
    }

    public final void openFullscreenFonts() {
        TextOverlay text = getFontTarget();
        if (text == null) {
            return;
        }
        // The current font may be null here; it is passed on as is, unlike openGlyphs.
        Font font = text.getStyle().getFontInfo().getUniformValue(0, text.getText().length());
        // Added with a back-stack entry, so Back removes the picker.
        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_up, R.anim.slide_down)
                .add(R.id.fullscreen_container,
                        FontPickerFragment.newInstance(text.getText(), font, 0, text.getText().length()),
                        "fullscreenFontsFrag_tag")
                .addToBackStack("fullscreenFontsFrag_tag")
                .commit();
    }

    /**
     * Uses the selected text's font, or the default font when getUniformValue gives null.
     */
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
        // The term is lowercased once. Fonts with a null label are skipped, and an empty term
        // matches every other font.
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
        // Index 0 clears the text; any other index must be valid in languageNames.
        TextView indicator = toolbar.findViewById(R.id.btn_font_language_indicator);
        indicator.setText(languageIndex == 0 ? "" : FontCategory.languageNames[languageIndex]);
    }

    /**
     * Shows how many font types are checked next to the type button, when not all of them are.
     */
    public static void updateFontTypeIndicator(View toolbar, boolean[] checkedTypes) {
        // Counts checked types. For {true, false, true, true, false} the indicator shows "3/5";
        // with all checked it shows nothing.
        int checked = 0;
        for (boolean type : checkedTypes) {
            if (type) {
                checked++;
            }
        }
        TextView indicator = toolbar.findViewById(R.id.btn_font_type_indicator);
        indicator.setText(hasUncheckedType(checkedTypes) ? checked + "/" + checkedTypes.length : "");
    }

    /**
     * True as soon as one flag is false; false for an empty array.
     */
    public static boolean hasUncheckedType(boolean[] checkedTypes) {
        for (boolean type : checkedTypes) {
            if (!type) {
                return true;
            }
        }
        return false;
    }

    /**
     * Remembers how many of the user's font files have been seen, which clears the FONT tool's
     * "new" badge (ToolPreferences).
     */
    public static void saveMyFontsCount() {
        // Stores the number of font files under the FONT tool's preference key.
        AppPreferences.getPreferences().edit().putInt(TextTool.FONT.getPreferenceKey(), FontUtils.countFontFiles()).apply();
    }

    /**
     * Static accessor for the panel's type flags.
     */
    public static boolean[] getFontCheckedTypes(TextToolsPanel panel) {
        return panel.fontCheckedTypes;
    }

    /**
     * Static accessor for the panel's language index.
     */
    public static int getFontLanguage(TextToolsPanel panel) {
        return panel.fontLanguage;
    }

    /**
     * Shows in the font page the online fonts of the language (tag "all" for every language),
     * keeping, when a type is unchecked, only the fonts of the checked types.
     */
    public static void filterFonts(TextToolsPanel panel, String language, String[] fontTypes, boolean[] checkedTypes,
                                   View variantsPanel, AwesomeTextView previewText) {
        // The "all" tag uses the full online list; any other tag is looked up by language, and a
        // tag not in the map leaves the list empty.
        List fonts = language.equals("all") ? FontUtils.loadFontList() : (List) FontUtils.getFontList().get(language);
        List<Font> filtered = new ArrayList<>();
        if (fonts != null) {
            for (Object item : fonts) {
                Font font = (Font) item;
                // With every type checked, the loop is skipped and the font is kept. Otherwise the
                // font is kept once a checked type's name equals its subset, ignoring case.
                boolean typeChecked = !hasUncheckedType(checkedTypes);
                for (int i = 0; i < fontTypes.length && !typeChecked; i++) {
                    typeChecked = checkedTypes[i] && fontTypes[i].equalsIgnoreCase(font.getSubset());
                }
                if (typeChecked) {
                    filtered.add(font);
                }
            }
        }
        // Requires the FONT page to be bound, since fontAdapter is used without a check.
        panel.fontAdapter.setItems(filtered);
        panel.fontAdapter.notifyDataSetChanged();
    }

    /**
     * Selects the colour in a colour list and scrolls to it; with the colour not in the list, no
     * swatch stays selected.
     */
    public static void scrollToColor(int color, RecyclerView list) {
        // The list's adapter must be a ColorListAdapter.
        ColorListAdapter adapter = (ColorListAdapter) list.getAdapter();
        adapter.setSelectedColor(color);
        RecyclerHelper.scrollTo(list, adapter.indexOf(color));
    }
}
