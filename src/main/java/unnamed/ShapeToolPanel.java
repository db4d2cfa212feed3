/*
 * Drives the shape editing panel. A tool strip lists every EditTool, and picking a tool with a
 * layout shows its page, which is inflated and bound on first use and then cached in toolViews.
 * Each page's controls edit the shape that is selected at that moment. Every change is wrapped in
 * an EditAction from the history, begun and committed around either a single change or a whole
 * slider drag. Each page switch sets the shape's perspective mode and refreshes all inflated pages
 * from its style. currentTool survives recreation through saveState and the constructor.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solsavex.addtext.overlay.StrokeInfo;
import com.solsavex.addtext.ui.editor.EditorActivity;
import com.solsavex.addtext.ui.editor.TextToolsPanel;
import com.solsavex.addtext.ui.editor.tools.SeekBarContainer;
import com.solsavex.common.ui.recycleview.SpeedScrollLinearLayoutManager;

import java.util.HashMap;
import java.util.Map;

public class ShapeToolPanel extends PositionToolController {

    /**
     * Gets the selected shape, the tapped position, the swatch color taken from the item's
     * parameters and the adapter, so each page decides how a tapped color applies.
     */
    public interface ColorSelectListener {
        void onColorSelected(StrokeItem svg, int position, Integer color, ColorListAdapter adapter);
    }
    /**
     * Used when the saved ordinal is -1, which saveState writes when currentTool is null.
     */
    @NonNull
    public final static EditTool DEFAULT_TOOL = EditTool.COLOR;
    /**
     * One inflated page per tool, filled lazily by switchTool. A tool missing here has never been
     * shown, and the update methods skip its page.
     */
    public Map<EditTool, View> toolViews = new HashMap<>();

    /**
     * The tool whose page is showing. animateToolSwitch reads it as the outgoing page before
     * selectTool overwrites it.
     */
    public EditTool currentTool = DEFAULT_TOOL;


    /**
     * The page is reopened on restore only when the selected element is a StrokeItem, and
     * runWhenReady defers that until the activity reports it is ready.
     */
    public ShapeToolPanel(@NonNull EditorActivity activity, @Nullable Bundle savedInstanceState) {
        super(activity, R.id.all_svg_tools_container, R.id.single_svg_tool_body, R.id.svg_tools_recycler);
        if (savedInstanceState != null) {
            // Bundle.getInt returns 0 for a missing key, so a bundle without this key restores
            // EditTool.values()[0], not DEFAULT_TOOL.
            int index = savedInstanceState.getInt("currentToolForSvg");
            // Saved values are ordinals, so reordering the EditTool constants changes what an
            // older saved state restores.
            currentTool = index != -1 ? EditTool.values()[index] : DEFAULT_TOOL;
            if (activity.getEditorModel().getSelectedElement() instanceof StrokeItem) {
                activity.runWhenReady(this::reselectCurrentTool);
            }
        }
    }

    @Override
    public BaseListAdapter createAdapter() {
        // Every EditTool constant becomes one strip item. A tap looks up the tool by its position
        // in the adapter and passes it to selectTool.
        ToolListAdapter adapter = new ToolListAdapter();
        adapter.setItems(EditTool.values());
        adapter.setOnItemActionListener((position, type, params) -> onToolItemClicked(adapter, position, type, params));
        return adapter;
    }

    public final void onToolItemClicked(ToolListAdapter adapter, int position, PreviewAction type, Object[] params) {
        selectTool((EditTool) adapter.getItem(position));
        AnalyticsEvents.logListItemTap("Shape_Tools", position);
    }

    public void saveState(Bundle outState) {
        // -1 stands for a null currentTool, and the constructor maps it back to DEFAULT_TOOL.
        outState.putInt("currentToolForSvg", currentTool != null ? currentTool.ordinal() : -1);
    }

    private void reselectCurrentTool() {
        selectTool(currentTool);
    }

    /**
     * Reselecting the current tool re-syncs its page with the selected shape. animateToolSwitch
     * then receives the same view as both incoming and outgoing page.
     */
    public void refreshTool() {
        selectTool(currentTool);
    }

    /**
     * Null is ignored. A tool with a layout gets its page shown and becomes currentTool. A tool
     * without one is only logged, and currentTool and the shown page stay as they were.
     */
    public void selectTool(EditTool tool) {
        if (tool == null)
            return;
        showPanel();
        selectAndScroll(adapter.indexOf(tool), toolList);
        if ((tool.hasLayout())) {
            switchTool(tool);
            // Must run before currentTool is reassigned, because it reads currentTool to find the
            // page being replaced.
            animateToolSwitch(tool);
            currentTool = tool;
        } else {
            validateTool(tool);
            logToolSelected(tool);
        }
    }

    public void animateToolSwitch(EditTool nextTool) {
        View nextView = toolViews.get(nextTool);
        if (nextView == null)
            return;
        View currentView = currentTool!=null?toolViews.get(currentTool):null;
        // currentView is null when no page was shown before. The selection is logged from
        // switchPage's completion callback, not right away.
        switchPage(nextView,currentView, ()-> logToolSelected(nextTool));
    }

    public static void logToolSelected(EditTool tool) {
        AnalyticsEvents.logSelectShapeContent(tool.name());
    }

    public final void validateTool(EditTool tool) {
        tool.ordinal();
    }

    public final void switchTool(EditTool tool) {
        // Inflating and binding happen only once per tool, so later switches reuse the cached view
        // and its listeners are never attached twice.
        if (!toolViews.containsKey(tool)) {
            View toolView = tool.inflateLayout(contentContainer);
            toolViews.put(tool, toolView);
            bindTool(tool, toolView);
        }
        EditableItem model = activity.getEditorModel().getSelectedShape();
        if (model != null) {
            // Perspective mode is on only while PERSPECTIVE is the active tool; every layout switch
            // resets it.
            model.setPerspectiveMode(tool == EditTool.PERSPECTIVE);
            model.updateHandler();
            // Refreshes every inflated page from the shape, not only the page being shown.
            updateAllControls(model);
        }
    }

    public void bindTool(EditTool svgTool, View view) {
        // A tool with no case here still gets its page inflated, but no listeners are bound to it.
        switch (svgTool) {
            case COLOR:
                bindColorControls(view);
                break;
            case STROKE:
                bindStrokeControls(view);
                break;
            case STYLING:
                bindStylingControls(view);
                break;
            case POSITION:
                setupPagerTabs(view);
                break;
            case PERSPECTIVE:
                bindPerspectiveControls(view);
                break;
        }
    }

    /**
     * Each button handler reads the selected shape at click time, so the buttons follow later
     * changes of selection.
     */
    private void bindPerspectiveControls(View view) {
        view.findViewById(R.id.free_transform_reset).setOnClickListener(this::resetFreeTransform);
        view.findViewById(R.id.btn_predefined_1).setOnClickListener(this::applyPresetOne);
        view.findViewById(R.id.btn_predefined_2)
                .setOnClickListener(this::applyPresetTwo);
        view.findViewById(R.id.btn_predefined_3)
                .setOnClickListener(this::applyPresetThree);
        view.findViewById(R.id.btn_predefined_4)
                .setOnClickListener(this::applyPresetFour);
    }

    /**
     * This bar sets the shape's overall opacity through setOpacity, separately from the fill color
     * alpha set on the COLOR page.
     */
    private void bindStylingControls(View view) {
        SeekBarContainer opacityControl = view.findViewById(R.id.shape_opacity_skbr);
        opacityControl.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public EditAction svgEdit;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Unlike the other bars, this one does not check fromUser. The setProgress call in
                // updateOpacityControl therefore also writes the opacity back to the selected
                // shape.
                StrokeItem strokeItem = activity.getEditorModel().getSelectedShape();
                if (strokeItem != null) {
                    strokeItem.setOpacity(ProgressMapper.percentToAlpha(progress));

                    opacityControl.setValue(progress + "%");
                }


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The EditAction opened at touch start covers the whole drag and is committed once
                // at touch end. Selection drawing is suspended in between.
                svgEdit = activity.getHistory().beginPropertyChange(activity.getEditorModel().getSelectedShape());
                suspendSelectionDrawing();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // commit receives the shape that is selected at touch end.
                svgEdit.commit(activity.getEditorModel().getSelectedShape());
                resumeSelectionDrawing();
            }
        });
    }

    /**
     * Builds the STROKE page: a swatch list that includes a none entry, eyedropper and picker
     * buttons that set a custom stroke color, and a stroke width bar.
     */
    public final void bindStrokeControls(View view) {
        ColorListAdapter adapter = createColorAdapter(
                view.findViewById(R.id.recycler_color)
                , R.array.rainbow_short, true, -1,
                new ColorSelectListener() {
                    @Override
                    public void onColorSelected(StrokeItem svg, int position, Integer color, ColorListAdapter adapter) {
                        // hasColorAt decides the toggle: tapping a position with no color removes
                        // the stroke, and tapping any other position sets the stroke to that
                        // color.
                        applyToggleColor(svg, color, adapter.hasColorAt(position));
                    }
                }
        );
        view.findViewById(R.id.btn_eyedropper)
                .setOnClickListener(eye -> startStrokeEyedropper(view, adapter, eye));
        ColorPickerHelper.bind(activity.getSupportFragmentManager()
                , view.findViewById(R.id.btn_color_picker),
                adapter, (color) -> onStrokeColorPickerChanged(view, adapter, color));

        SeekBarContainer strokeSkbr = view.findViewById(R.id.shape_stroke_skbr);
        strokeSkbr.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public EditAction edit;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                StrokeItem strokeItem = activity.getEditorModel().getSelectedShape();
                // The fromUser check ignores the programmatic setProgress calls from
                // updateStrokeControl.
                if (strokeItem != null && fromUser) {
                    // Progress 0 maps to width 1, so the width never reaches 0; for example,
                    // progress 9 sets width 10 and the label 10.
                    int strokeWidth = progress + 1;
                    strokeItem.setStrokeWidth(strokeWidth);
                    strokeSkbr.setValue(String.valueOf(strokeWidth));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Same begin-and-commit pairing as the opacity bar: one EditAction covers the
                // whole drag.
                edit = activity.getHistory().beginPropertyChange(activity.getEditorModel().getSelectedShape());
                suspendSelectionDrawing();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                StrokeItem item = activity.getEditorModel().getSelectedShape();
                edit.commit(item);
                resumeSelectionDrawing();
            }
        });
    }

    /**
     * Builds the COLOR page: a width bar shown only for shapes that are not filled, a swatch list
     * without a none entry, eyedropper and picker buttons, and a bar for the fill color's opacity.
     */
    public final void bindColorControls(View view) {
        SeekBarContainer width = view.findViewById(R.id.shape_width_skbr);
        StrokeItem strokeItem = activity.getEditorModel().getSelectedShape();
        // Visibility is set here from the shape selected at bind time; updateColorControls keeps
        // it current after that.
        if (strokeItem != null && !strokeItem.getStyle().isFilled()) {
            width.setVisibility(View.VISIBLE);
        } else {
            width.setVisibility(View.GONE);
        }
        width.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public EditAction edit;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                StrokeItem strokeItem = activity.getEditorModel().getSelectedShape();
                if (strokeItem != null && fromUser) {
                    // Same plus-one mapping as the stroke bar; updateColorControls applies the
                    // inverse, fill stroke width minus 1.
                    int strokeWidth = progress + 1;
                    strokeItem.setWidth(strokeWidth);
                    width.setValue(String.valueOf(strokeWidth));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                edit = activity.getHistory().beginPropertyChange(activity.getEditorModel().getSelectedShape());
                suspendSelectionDrawing();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                StrokeItem item = activity.getEditorModel().getSelectedShape();
                edit.commit(item);
                resumeSelectionDrawing();
            }
        });
        // Looked up before the swatch adapter is created so the swatch listener can read this
        // bar's progress as the alpha for new colors.
        SeekBarContainer opacity = view.findViewById(R.id.shape_color_opacity_skbr);
        ColorListAdapter adapter = createColorAdapter(
                view.findViewById(R.id.recycler_color)
                ,
                R.array.rainbow_short, false, -1,
                new ColorSelectListener() {
                    @Override
                    public void onColorSelected(StrokeItem svg, int position, Integer color, ColorListAdapter adapter) {
                        // A tapped swatch keeps the current opacity bar value as the alpha of the
                        // new fill color.
                        forwardColorChange(svg, color, opacity);
                    }
                }
        );
        view.findViewById(R.id.btn_eyedropper)
                .setOnClickListener(eye -> startColorEyedropper(adapter, opacity, view, eye));
        ColorPickerHelper.bind(activity.getSupportFragmentManager()
                , view.findViewById(R.id.btn_color_picker),
                adapter, (color) -> onColorPickerPicked(adapter, opacity, view, color));

        opacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public EditAction colorEdit;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                StrokeItem strokeItem = activity.getEditorModel().getSelectedShape();
                if (strokeItem != null) {
                    if (fromUser) {
                        // Rebuilds the fill color with the alpha derived from the bar percentage,
                        // taking the rest of the color from the current fill.
                        strokeItem.setColor(ProgressMapper.withAlpha(ProgressMapper.percentToAlpha(progress), strokeItem.getStyle().getFillColor()));
                        opacity.setValue(progress + "%");
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                colorEdit = activity.getHistory().beginPropertyChange(activity.getEditorModel().getSelectedShape());
                suspendSelectionDrawing();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                StrokeItem item = activity.getEditorModel().getSelectedShape();
                colorEdit.commit(item);
                resumeSelectionDrawing();
            }
        });
    }



    /**
     * res names the color array, none adds a none entry, and selectedColor goes to
     * setSelectedColor; both callers pass -1. Taps go through onColorItemClicked, which calls
     * listener only when a shape is selected.
     */
    public final ColorListAdapter createColorAdapter(RecyclerView list, int res, boolean none, int selectedColor, ShapeToolPanel.ColorSelectListener listener) {
        ColorListAdapter adapter = new ColorListAdapter(res, R.layout.single_color_fixed, none);
        adapter.setOnItemActionListener((position, preview, params) -> ShapeToolPanel.this.onColorItemClicked(listener, adapter, list, position, preview, params));
        list.setAdapter(adapter);
        list.setLayoutManager(new SpeedScrollLinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        adapter.setSelectedColor(selectedColor);
        return adapter;
    }

    /**
     * Does nothing for a null shape. Otherwise one EditAction wraps a fill color built from the
     * given color and the opacity bar's current progress, so the chosen opacity is kept when the
     * color changes.
     */
    public final void forwardColorChange(StrokeItem svg, Integer color, SeekBarContainer opacity) {
        if (svg == null) {
            return;
        }
        EditAction edit = activity.getHistory().beginPropertyChange(svg);
        svg.setColor(ProgressMapper.withAlpha(ProgressMapper.percentToAlpha(opacity.getProgress()), color));
        edit.commit(svg);

    }

    /**
     * add true sets the stroke color and false removes the stroke, and either change is committed
     * as one EditAction. A null shape does nothing.
     */
    public final void applyToggleColor(StrokeItem svg, Integer color, boolean add) {
        if (svg == null) {
            return;
        }
        EditAction edit = activity.getHistory().beginPropertyChange(svg);
        if (add) {
            svg.setStrokeColor(color);
        } else
            svg.removeStroke();
        edit.commit(svg);
    }

    /**
     * Used by the COLOR page's eyedropper and picker: the color becomes the adapter's custom
     * color, is applied with the current opacity, and the list scrolls to it.
     */
    public final void applyColorSelection(int color, ColorListAdapter adapter, SeekBarContainer colorOpacity, View colorView) {
        adapter.setCustomColor(color);
        forwardColorChange(
                activity.getEditorModel().getSelectedShape(),
                color,
                colorOpacity
        );
        scrollToColor(colorView, color);
    }

    /**
     * Always passes add as true, so a custom color from the eyedropper or picker gives the shape a
     * stroke even if it had none.
     */
    public final void applyStrokeColorSelection(View colorView, ColorListAdapter adapter, int color) {
        adapter.setCustomColor(color);
        applyToggleColor(
                activity.getEditorModel().getSelectedShape(),
                color,
                true);
        updateStrokeColorList(colorView, color);
    }

    /**
     * The cast requires a StrokeItem. Each page update returns early when its page has not been
     * inflated, and bindPage gets null for POSITION until that page exists.
     */
    public void updateAllControls(EditableItem svgModel) {
        StrokeItem svg = (StrokeItem) svgModel;
        updateColorControls(svg);
        updateStrokeControl(svg);
        updateOpacityControl(svg);
        bindPage(svgModel, toolViews.get(EditTool.POSITION));
    }

    public final void updateColorControls(StrokeItem svg) {
        if (svg == null) {
            return;
        }
        View colorView = toolViews.get(EditTool.COLOR);
        if (colorView == null) {
            return;
        }

        SeekBarContainer conatiner = colorView.findViewById(R.id.shape_width_skbr);

        if (!(svg.getStyle().isFilled())) {
            conatiner.setVisibility(View.VISIBLE);
            // Inverse of the width bar mapping: a fill stroke width of 5 gives progress 4 and the
            // label 5.
            conatiner.setProgress(svg.getStyle().getFillStrokeWidth() - 1);
            conatiner.setValue(String.valueOf(svg.getStyle().getFillStrokeWidth()));
        } else {
            conatiner.setVisibility(View.GONE);
        }
        int color = svg.getStyle().getFillColor();
        // The bar shows the alpha of the fill color itself, converted to a percentage.
        int opacity = ProgressMapper.alphaToPercent(Color.alpha(color));
        SeekBarContainer alpha = colorView.findViewById(R.id.shape_color_opacity_skbr);
        alpha.setProgress(opacity);
        alpha.setValue(opacity + "%");
        scrollToColor(colorView, color);

    }

    public final void scrollToColor(View colorView, int color) {
        // The list is matched against the toOpaqueColor form of the color, not the raw value that
        // carries the opacity alpha.
        TextToolsPanel.scrollToColor(ProgressMapper.toOpaqueColor(color), colorView.findViewById(R.id.recycler_color));
    }

    public final void updateStrokeColorList(View strokeView, Integer color) {
        RecyclerView list = strokeView.findViewById(R.id.recycler_color);
        // A null color means there is no stroke, so the list selection is cleared instead of
        // scrolled.
        if (color != null) {
            TextToolsPanel.scrollToColor(ProgressMapper.toOpaqueColor(color), list);
        } else
            ((BaseListAdapter) list.getAdapter()).clearSelection();
    }

    public final void updateStrokeControl(StrokeItem svg) {
        if (svg == null) {
            return;
        }
        View strokeView = toolViews.get(EditTool.STROKE);
        if (strokeView == null) {
            return;
        }
        StrokeInfo inf = svg.getStyle().getStroke();

        SeekBarContainer strokeSkbr = strokeView.findViewById(R.id.shape_stroke_skbr);
        // Without stroke info the bar shows a default of 20, which is progress 19, and the swatch
        // selection is cleared.
        int edt = inf != null ? inf.getWidth() : 20;
        strokeSkbr.setProgress(edt - 1);
        strokeSkbr.setValue(String.valueOf(edt));
        updateStrokeColorList(strokeView, inf != null ? Integer.valueOf(inf.getColor()) : null);

    }

    public final void updateOpacityControl(StrokeItem svg) {
        View opacityView = toolViews.get(EditTool.STYLING);
        if (opacityView == null) {
            return;
        }
        SeekBarContainer opacity = opacityView.findViewById(R.id.shape_opacity_skbr);

        // Reads the style's overall opacity, not the fill color alpha that updateColorControls
        // shows.
        int op = ProgressMapper.alphaToPercent(svg.getStyle().getOpacity());
        opacity.setProgress(op);
        opacity.setValue(op + "%");
    }

    public final void onColorItemClicked(ShapeToolPanel.ColorSelectListener listener, ColorListAdapter adapter, RecyclerView list, int position, PreviewAction type, Object[] params) {
        StrokeItem item = activity.getEditorModel().getSelectedShape();
        // Without a selected shape the tap still scrolls the list and is logged, but no color is
        // applied. params[0] is cast to Integer.
        if (item != null)
            listener.onColorSelected(item, position, (Integer) params[0], adapter);
        RecyclerHelper.scrollTo(list, position);
        AnalyticsEvents.logListItemTap("Shape_Tool_Colors", position);
    }

    /**
     * Sets per-tool markers on the EditTool constants from the shape's style, then redraws the
     * tool strip. Enum constants are single shared instances, so these markers are visible to
     * every reader of EditTool. The cast requires a StrokeItem.
     */
    public void syncControlsFromModel(EditableItem item) {
        StrokeItem strokeItem = (StrokeItem) item;
        StrokeStyle strokeStyle = strokeItem.getStyle();
        EditTool.COLOR.setResult(strokeStyle.getFillColor());
        if (strokeStyle.hasStroke()) {
            EditTool.STROKE.setResult(strokeStyle.getStroke().getColor());
        } else
            EditTool.STROKE.reset();
        if (strokeStyle.isTranslucent())
            EditTool.STYLING.markDone();
        else EditTool.STYLING.reset();
        if (strokeItem.isSelected())
            EditTool.PERSPECTIVE.markDone();
        else
            EditTool.PERSPECTIVE.reset();
        adapter.notifyDataSetChanged();

    }

    public final void startColorEyedropper(ColorListAdapter adapter, SeekBarContainer opacity, View colorView, View eye) {
        // The pick is asynchronous: startColorPick keeps the callback, and the picked color later
        // goes through applyColorSelection just like a picker color.
        activity.getEditorView().startColorPick(color -> onColorEyedropperPicked(adapter, opacity, colorView, color));
    }

    public final void onColorEyedropperPicked(ColorListAdapter adapter, SeekBarContainer opacity, View colorView, int color) {
        applyColorSelection(color, adapter, opacity, colorView);
    }

    public final void onColorPickerPicked(ColorListAdapter adapter, SeekBarContainer opacity, View colorView, int color) {
        applyColorSelection(color, adapter, opacity, colorView);
    }

    /**
     * Acts only when the shape has an alt handler: the handler is reset, then the first preset is
     * applied to it.
     */
    public final void applyPresetOne(View view) {
        EditableItem svgModel = activity.getEditorModel().getSelectedShape();

        if (svgModel != null && svgModel.getAltHandler() != null) {
            svgModel.getAltHandler().reset();
            svgModel.getAltHandler().applyPresetOne();


        }
    }

    /**
     * Presets two to four need the active handler to be a TransformTool. The alt handler is reset
     * first, then the preset is applied to the active handler.
     */
    public final void applyPresetTwo(View v) {
        EditableItem svgModel = activity.getEditorModel().getSelectedShape();
        if (svgModel != null && svgModel.getActiveHandler() instanceof TransformTool) {
            svgModel.getAltHandler().reset();
            ((TransformTool) svgModel.getActiveHandler()).applyPresetTwo();

        }

    }

    public final void applyPresetThree(View v) {
        EditableItem svgModel = activity.getEditorModel().getSelectedShape();
        if (svgModel != null && svgModel.getActiveHandler() instanceof TransformTool) {
            svgModel.getAltHandler().reset();
            ((TransformTool) svgModel.getActiveHandler()).applyPresetThree();

        }

    }

    public final void applyPresetFour(View v) {
        EditableItem svgModel = activity.getEditorModel().getSelectedShape();
        if (svgModel != null && svgModel.getActiveHandler() instanceof TransformTool) {
            svgModel.getAltHandler().reset();
            ((TransformTool) svgModel.getActiveHandler()).applyPresetFour();

        }

    }

    /**
     * Resets the alt handler without applying a preset. Does nothing when no shape is selected or
     * the shape has no alt handler.
     */
    public final void resetFreeTransform(View v) {
        EditableItem svgModel = activity.getEditorModel().getSelectedShape();
        if (svgModel != null && svgModel.getAltHandler() != null) {
            svgModel.getAltHandler().reset();
        }
    }

    public final void onStrokeColorPicked(View strokeView, ColorListAdapter adapter, int color) {
        applyStrokeColorSelection(strokeView, adapter, color);
    }

    /**
     * Same asynchronous pick as the COLOR eyedropper, but the picked color becomes the stroke
     * color.
     */
    public final void startStrokeEyedropper(View strokeView, ColorListAdapter adapter, View eye) {
        activity.getEditorView().startColorPick(color -> onStrokeColorPicked(strokeView, adapter, color));
    }

    public final void onStrokeColorPickerChanged(View strokeView, ColorListAdapter adapter, int color) {
        applyStrokeColorSelection(strokeView, adapter, color);
    }

}
