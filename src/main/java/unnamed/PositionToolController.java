/*
 * Runs the editor's positioning panel for the selected element: moving it by a step, aligning,
 * zooming, flipping, rotating and changing its layer order, across four pager pages. The
 * constructor finds the panel views and attaches the horizontal tool list to the adapter a
 * subclass supplies. Each button handler reads the current selection, opens an undo entry from the
 * activity history, changes the transform, commits and redraws. Held buttons post a code to the
 * shared Handler, which reposts itself every 150 ms until touch-up posts 0. After each pager page
 * is built, bindPage resyncs the labels and seek bars with the selection.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solsavex.addtext.transform.AbstractTransform;
import com.solsavex.addtext.ui.editor.EditorActivity;
import com.solsavex.addtext.ui.editor.tools.SeekBarContainer;

import java.util.ArrayList;
import java.util.Collections;

public abstract class PositionToolController {

    public EditorActivity activity;
    public ViewGroup panelContainer;
    public ViewGroup contentContainer;
    public RecyclerView toolList;

    public BaseListAdapter adapter;

    /**
     * A single scroller is reused by every smoothScrollTo call; its target is reset before each
     * scroll starts.
     */
    public final TargetScroller targetScroller;

    public TextView stepText;
    /**
     * Distance each move button translates the selection. Holding the step buttons changes it, and
     * it never drops below 1.
     */
    public int step = 10;
    /**
     * Amount the next repeat adds to or removes from step. It grows by 1 per repeat, so holding
     * step-up from 10 gives 11, 13, 16, and it resets to 1 on stop.
     */
    public int tick = 1;
    /**
     * Exactly one of these three is selected after buildScalePage runs. The selected one decides
     * how zoom moves the element to make up for its width change; center alignment adds no shift.
     */
    public View alignLeftButton;
    public View alignCenterButton;
    public View alignRightButton;
    /**
     * Scale label found by bindPage. Zoom messages do nothing while it is null.
     */
    public TextView scaleText;
    /**
     * Percentage points the next zoom repeat adds or removes. Like tick, it grows by 1 per repeat
     * and resets to 1 on stop, so a held zoom speeds up.
     */
    public float zoomLevel = 1F;

    // Repeats while a button is held: 0 stops, 1/2 change the move step, 5/6 zoom in/out
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every code, stop included, is ignored when nothing is selected.
            EditableItem item = activity.getEditorModel().getSelectedElement();
            if (item == null) {
                return;
            }
            switch (msg.what) {
                case 0:
                    // Pending repeats for all four looping codes are removed, so whichever loop is
                    // running ends, and both growing increments start over.
                    removeMessages(1);
                    removeMessages(2);
                    removeMessages(5);
                    removeMessages(6);
                    tick = 1;
                    zoomLevel = 1F;
                    break;
                case 1:
                    // Post-increment adds the old tick and then raises it. The message reposts
                    // itself, so the loop runs until code 0 arrives.
                    step += tick++;
                    stepText.setText(String.valueOf(step));
                    sendMessageDelayed(obtainMessage(1), 150);
                    break;
                case 2:
                    step -= tick++;
                    // Step-down is clamped: with step 3 and tick 5 the result is -2, which becomes
                    // 1.
                    if (step < 1) {
                        step = 1;
                    }
                    stepText.setText(String.valueOf(step));
                    sendMessageDelayed(obtainMessage(2), 150);
                    break;
                case 5: {
                    if (scaleText == null) {
                        return;
                    }
                    // The width before scaling is kept so the change in width can be measured
                    // afterwards.
                    float w0 = item.getTotalWidth();
                    float scale0 = item.getTransform().getScaleX() * 100;

                    // Factor that takes the scale from scale0 percent to scale0 + zoomLevel
                    // percent. For example, 100% with zoomLevel 3 gives 103 / 100 = 1.03.
                    float scalePivot = (scale0 + zoomLevel) / scale0;
                    if (scalePivot == 0) {
                        scalePivot = 0.01F / item.getTransform().getScaleX();
                    }
                    item.getTransform().scale(scalePivot, scalePivot);

                    // Rounded percentage for the label. A value rounding to 0 is pinned to 1% on
                    // both axes.
                    int scale1 = Math.round(item.getTransform().getScaleX() * 100F);
                    if (scale1 == 0) {
                        item.getTransform().scale(0.01F / item.getTransform().getScaleX(), 0.01F / item.getTransform().getScaleY());
                        scale1 = 1;
                    }

                    // The width change is split along the element's rotation by cos and sin. Half
                    // of it is applied along the rotated x axis: forward for left alignment and
                    // backward for right alignment. For example, a growth of 20 at rotation 0 with
                    // left alignment moves x by +10.
                    float wOffset = item.getTotalWidth() - w0;
                    float xOffset = AngleMath.cos(item.getTransform().getRotation()) * wOffset;
                    float yOffset = AngleMath.sin(item.getTransform().getRotation()) * wOffset;
                    if (alignLeftButton.isSelected()) {
                        item.getTransform().translateX(xOffset * 0.5F);
                        item.getTransform().translateY(yOffset * 0.5F);
                    } else if (alignRightButton.isSelected()) {
                        item.getTransform().translateX(-xOffset * 0.5F);
                        item.getTransform().translateY(-yOffset * 0.5F);
                    }
                    activity.getEditorView().invalidate();

                    scaleText.setText(scale1 + "%");

                    // The next repeat scales by one more point, then this code posts itself again.
                    zoomLevel += 1;
                    sendMessageDelayed(obtainMessage(5), 150);
                    break;
                }
                case 6: {
                    if (scaleText == null) {
                        return;
                    }
                    float w0 = item.getTotalWidth();
                    // Mirrors zoom-in, but subtracts zoomLevel. For example, 50% with zoomLevel 2
                    // gives a factor of 48 / 50 = 0.96.
                    float scale0 = item.getTransform().getScaleX() * 100;

                    // Zoom out stops at 1%. When the factor would be 0 or negative, for example at
                    // 3% with zoomLevel 3 or more, it becomes a factor that lands on 1%.
                    float scalePivot = (scale0 - zoomLevel) / scale0;
                    if (scalePivot <= 0) {
                        scalePivot = 0.01F / item.getTransform().getScaleX();
                    }
                    item.getTransform().scale(scalePivot, scalePivot);

                    int scale1 = Math.round(item.getTransform().getScaleX() * 100F);
                    // A result rounding to 0 is pinned to 1% on both axes, and the label shows
                    // 1%.
                    if (scale1 == 0) {
                        item.getTransform().scale(0.01F / item.getTransform().getScaleX(), 0.01F / item.getTransform().getScaleY());
                        scale1 = 1;
                    }

                    // When shrinking, wOffset is negative, so the same alignment shift moves the
                    // opposite way from zoom-in.
                    float wOffset = item.getTotalWidth() - w0;
                    float xOffset = AngleMath.cos(item.getTransform().getRotation()) * wOffset;
                    float yOffset = AngleMath.sin(item.getTransform().getRotation()) * wOffset;
                    if (alignLeftButton.isSelected()) {
                        item.getTransform().translateX(xOffset * 0.5F);
                        item.getTransform().translateY(yOffset * 0.5F);
                    } else if (alignRightButton.isSelected()) {
                        item.getTransform().translateX(-xOffset * 0.5F);
                        item.getTransform().translateY(-yOffset * 0.5F);
                    }
                    activity.getEditorView().invalidate();

                    scaleText.setText(scale1 + "%");

                    zoomLevel += 1;
                    sendMessageDelayed(obtainMessage(6), 150);
                    break;
                }
            }
        }
    };

    /**
     * The panel is looked up in the activity, and the content area and tool list inside the panel.
     * The ids must exist or the later calls fail on null. createAdapter is called here, before any
     * subclass field initializer or constructor body runs, so it must not rely on subclass state.
     */
    public PositionToolController(EditorActivity activity, int panelId, int contentId, int listId) {
        this.activity = activity;
        this.panelContainer = activity.findViewById(panelId);
        this.contentContainer = panelContainer.findViewById(contentId);
        this.toolList = panelContainer.findViewById(listId);
        this.toolList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        this.targetScroller = new TargetScroller(toolList.getContext());
        this.adapter = createAdapter();
        this.toolList.setAdapter(adapter);
    }

    /**
     * Supplies the adapter for the horizontal tool list. It is called once, from the constructor.
     */
    public abstract BaseListAdapter createAdapter();

    /**
     * Turns off the selected element's active handler and redraws, and is used while the rotate
     * slider is dragged. It returns quietly when the view, the selection or the handler is
     * missing. resumeSelectionDrawing below undoes it the same way.
     */
    public void suspendSelectionDrawing() {
        if (activity.getEditorView() == null) {
            return;
        }
        if (activity.getEditorModel().getSelectedElement() == null) {
            return;
        }
        if (activity.getEditorModel().getSelectedElement().getActiveHandler() == null) {
            return;
        }
        activity.getEditorModel().getSelectedElement().getActiveHandler().setEnabled(false);
        activity.getEditorView().invalidate();
    }

    public void resumeSelectionDrawing() {
        if (activity.getEditorView() == null) {
            return;
        }
        if (activity.getEditorModel().getSelectedElement() == null) {
            return;
        }
        if (activity.getEditorModel().getSelectedElement().getActiveHandler() == null) {
            return;
        }
        activity.getEditorModel().getSelectedElement().getActiveHandler().setEnabled(true);
        activity.getEditorView().invalidate();
    }

    /**
     * Links the pager to the tab layout and labels tabs 0 to 3 in the same order as the pages
     * ToolPagerAdapter builds: move, zoom, rotate, layer order. The pager must hold four pages or
     * getTabAt returns null.
     */
    public void setupPagerTabs(View root) {
        // Setup tab pages - View Pager
        ViewPager viewPager = root.findViewById(R.id.viewpager_position);
        PagerAdapter pagerAdapter = new ToolPagerAdapter(root);
        viewPager.setAdapter(pagerAdapter);

        // Tab Layout
        TabLayout tabLayout = root.findViewById(R.id.tablayout_position);
        tabLayout.setupWithViewPager(viewPager);

        // Dynamically adjust the color of tabs icon & label
        int toolbarIconColor = ColorDefaults.getThemeColor(tabLayout.getContext());
        // A theme color of -1 leaves the tabs at their default colors. Otherwise one resource
        // tints the icons and gives normal and selected text the same color.
        if (toolbarIconColor != -1) {
            int selectedTabColor = ColorUtils.getColor(activity, toolbarIconColor);
            tabLayout.setTabIconTintResource(toolbarIconColor);
            tabLayout.setTabTextColors(selectedTabColor, selectedTabColor);
        }

        // Assign Label to each tab
        tabLayout.getTabAt(0).setText(activity.getString(R.string.gen_move));
        tabLayout.getTabAt(1).setText(activity.getString(R.string.gen_zoom));
        tabLayout.getTabAt(2).setText(activity.getString(R.string.gen_rotate));
        tabLayout.getTabAt(3).setText(activity.getString(R.string.gen_layer_order));
    }

    /**
     * Builds each of the four pages on demand. page is the shared root: it is the inflation
     * parent, and bindPage searches it.
     */
    public class ToolPagerAdapter extends PagerAdapter {

        public final View page;

        public ToolPagerAdapter(View page) {
            this.page = page;
        }

        @Override
        public int getCount() { return 4; }

        @Override
        public boolean isViewFromObject(View view, Object object) { return view == object; }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View content = null;
            switch (position) {
                case 0: content = buildTranslatePage(page); break;
                case 1: content = buildScalePage(page); break;
                case 2: content = buildRotatePage(page); break;
                case 3: content = buildZOrderPage(page); break;
            }
            container.addView(content);
            bindPage(activity.getEditorModel().getSelectedElement(), page);
            return content;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

    }

    /**
     * Inflated without attaching, because the pager adds it. The step buttons use codes 1 and 2
     * without an undo entry, since they change only step and not the element. stepText is replaced
     * each time this page is rebuilt, and its label starts from the current step.
     */
    public final View buildTranslatePage(View parentView) {
        View page = LayoutInflater.from(activity).inflate(R.layout.tool_position_translate, (ViewGroup) parentView, false);

        page.findViewById(R.id.btn_align_left).setOnClickListener(v -> onAlignLeft(v));
        page.findViewById(R.id.btn_align_top).setOnClickListener(v -> onAlignTop(v));
        page.findViewById(R.id.btn_align_horizontally).setOnClickListener(v -> onAlignHorizontalCenter(v));
        page.findViewById(R.id.btn_align_vertically).setOnClickListener(v -> onAlignVerticalCenter(v));
        page.findViewById(R.id.btn_align_right).setOnClickListener(v -> onAlignRight(v));
        page.findViewById(R.id.btn_align_bottom).setOnClickListener(v -> onAlignBottom(v));

        stepText = page.findViewById(R.id.position_translate_step);
        stepText.setText(String.valueOf(step));
        View moveUp = page.findViewById(R.id.move_step_up);
        bindRepeatTouch(moveUp, 1, false);
        View moveDown = page.findViewById(R.id.move_step_down);
        bindRepeatTouch(moveDown, 2, false);

        page.findViewById(R.id.move_up).setOnClickListener(v -> onMoveUp(v));
        page.findViewById(R.id.move_down).setOnClickListener(v -> onMoveDown(v));
        page.findViewById(R.id.move_left).setOnClickListener(v -> onMoveLeft(v));
        page.findViewById(R.id.move_right).setOnClickListener(v -> onMoveRight(v));

        return page;
    }

    /**
     * Sets x to the negated left offset that Bounds computes for the item. Like every handler
     * below, it brackets the change with beginPropertyChange and commit so it forms one undo step.
     */
    public final void onAlignLeft(View v) {
        EditableItem item = activity.getEditorModel().getSelectedElement();
        if (item == null) { return; }
        EditAction editAction = activity.getHistory().beginPropertyChange(item);
        item.getTransform().setX(-Bounds.leftOffset(item));
        editAction.commit(item);
        activity.getEditorView().invalidate();
    }

    public final void onAlignTop(View v) {
        EditableItem item = activity.getEditorModel().getSelectedElement();
        if (item == null) { return; }
        EditAction editAction = activity.getHistory().beginPropertyChange(item);
        item.getTransform().setY(-Bounds.topOffset(item));
        editAction.commit(item);
        activity.getEditorView().invalidate();
    }

    /**
     * Centering is delegated to SnapGuideLines.syncX with true. The vertical version uses syncY
     * the same way.
     */
    public final void onAlignHorizontalCenter(View v) {
        EditableItem item = activity.getEditorModel().getSelectedElement();
        if (item == null) { return; }
        EditAction editAction = activity.getHistory().beginPropertyChange(item);
        SnapGuideLines.syncX(item, true);
        editAction.commit(item);
        activity.getEditorView().invalidate();
    }

    public final void onAlignVerticalCenter(View v) {
        EditableItem item = activity.getEditorModel().getSelectedElement();
        if (item == null) { return; }
        EditAction editAction = activity.getHistory().beginPropertyChange(item);
        SnapGuideLines.syncY(item, true);
        editAction.commit(item);
        activity.getEditorView().invalidate();
    }

    /**
     * x becomes the width from the transform's getScale() minus the item's right offset.
     * onAlignBottom does the same with height and the bottom offset.
     */
    public final void onAlignRight(View v) {
        EditableItem item = activity.getEditorModel().getSelectedElement();
        if (item == null) { return; }
        EditAction editAction = activity.getHistory().beginPropertyChange(item);
        item.getTransform().setX(item.getTransform().getScale().getWidth() - Bounds.rightOffset(item));
        editAction.commit(item);
        activity.getEditorView().invalidate();
    }

    public final void onAlignBottom(View v) {
        EditableItem item = activity.getEditorModel().getSelectedElement();
        if (item == null) { return; }
        EditAction editAction = activity.getHistory().beginPropertyChange(item);
        item.getTransform().setY(item.getTransform().getScale().getHeight() - Bounds.bottomOffset(item));
        editAction.commit(item);
        activity.getEditorView().invalidate();
    }

    /**
     * Each click moves the selection by the current step, negative for up and left, and records
     * its own undo entry.
     */
    public final void onMoveUp(View v) {
        EditableItem item = activity.getEditorModel().getSelectedElement();
        if (item == null) { return; }
        EditAction editAction = activity.getHistory().beginPropertyChange(item);
        item.getTransform().translateY(step * -1);
        editAction.commit(item);
        activity.getEditorView().invalidate();
    }

    public final void onMoveDown(View v) {
        EditableItem item = activity.getEditorModel().getSelectedElement();
        if (item == null) { return; }
        EditAction editAction = activity.getHistory().beginPropertyChange(item);
        item.getTransform().translateY(step);
        editAction.commit(item);
        activity.getEditorView().invalidate();
    }

    public final void onMoveLeft(View v) {
        EditableItem item = activity.getEditorModel().getSelectedElement();
        if (item == null) { return; }
        EditAction editAction = activity.getHistory().beginPropertyChange(item);
        item.getTransform().translateX(-step);
        editAction.commit(item);
        activity.getEditorView().invalidate();
    }

    public final void onMoveRight(View v) {
        EditableItem item = activity.getEditorModel().getSelectedElement();
        if (item == null) { return; }
        EditAction editAction = activity.getHistory().beginPropertyChange(item);
        item.getTransform().translateX(step);
        editAction.commit(item);
        activity.getEditorView().invalidate();
    }

    /**
     * Zoom codes 5 and 6 are undoable, so one held press records a single history entry. The three
     * alignment buttons act as a single-choice group that starts on center.
     */
    public final View buildScalePage(View parentView) {
        View page = LayoutInflater.from(activity).inflate(R.layout.tool_position_scale, (ViewGroup) parentView, false);

        page.findViewById(R.id.btn_flip_horizontally).setOnClickListener(v -> onFlipHorizontal(v));
        page.findViewById(R.id.btn_flip_vertically).setOnClickListener(v -> onFlipVertical(v));

        View zoomIn = page.findViewById(R.id.position_scale_up);
        bindRepeatTouch(zoomIn, 5, true);
        View zoomOut = page.findViewById(R.id.position_scale_down);
        bindRepeatTouch(zoomOut, 6, true);

        alignLeftButton = page.findViewById(R.id.btn_scale_align_left);
        alignCenterButton = page.findViewById(R.id.btn_scale_align_center);
        alignRightButton = page.findViewById(R.id.btn_scale_align_right);
        selectAlignButton(alignCenterButton);
        alignLeftButton.setOnClickListener(this::selectAlignButton);
        alignCenterButton.setOnClickListener(this::selectAlignButton);
        alignRightButton.setOnClickListener(this::selectAlignButton);
        return page;
    }

    /**
     * All three are cleared before v is selected, so only the clicked one stays selected.
     */
    public void selectAlignButton(View v) {
        alignLeftButton.setSelected(false);
        alignCenterButton.setSelected(false);
        alignRightButton.setSelected(false);
        v.setSelected(true);
    }

    /**
     * The commit is passed to flipHorizontally as a callback rather than run here. The analytics
     * event is logged once the call returns, and no redraw is requested here.
     */
    public final void onFlipHorizontal(View v) {
        EditableItem item = activity.getEditorModel().getSelectedElement();
        if (item == null) { return; }
        EditAction editAction = activity.getHistory().beginPropertyChange(item);
        item.flipHorizontally(() -> editAction.commit(item));
        AnalyticsEvents.logEvent("a_overlay_flip_horizontally");
    }

    public final void onFlipVertical(View v) {
        EditableItem item = activity.getEditorModel().getSelectedElement();
        if (item == null) { return; }
        EditAction editAction = activity.getHistory().beginPropertyChange(item);
        item.flipVertically(() -> editAction.commit(item));
        AnalyticsEvents.logEvent("a_overlay_flip_vertically");
    }

    /**
     * The reset button sets the rotation to 0 and moves the slider to match before committing.
     * Dragging the slider opens one history entry on touch start, commits it on touch stop, and
     * hides the selection handler in between.
     */
    public final View buildRotatePage(View parentView) {
        View page = LayoutInflater.from(activity).inflate(R.layout.tool_position_rotate, (ViewGroup) parentView, false);

        View rzButton = page.findViewById(R.id.position_rotate_reset);
        rzButton.setOnClickListener(v -> {
            EditableItem item = activity.getEditorModel().getSelectedElement();
            if (item == null) { return; }
            EditAction editAction = activity.getHistory().beginPropertyChange(item);
            item.getTransform().rotateTo(0);
            bindRotatePage(item, page);
            editAction.commit(item);
        });

        SeekBarContainer skbrContainer = page.findViewById(R.id.position_rotate_skbr);
        skbrContainer.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public EditAction editAction;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                EditableItem item = activity.getEditorModel().getSelectedElement();
                if (item == null) {
                    return;
                }
                // The slider is offset by 180, so progress 270 means 90° and progress 0 means
                // -180°.
                int degree = progress - 180;
                item.getTransform().rotateTo(degree);
                activity.getEditorView().invalidate();
                skbrContainer.setValue(degree + "°");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The open entry is kept in this listener so onStopTrackingTouch can commit it.
                // This relies on each stop following a start.
                editAction = activity.getHistory().beginPropertyChange(activity.getEditorModel().getSelectedElement());
                suspendSelectionDrawing();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                editAction.commit(activity.getEditorModel().getSelectedElement());
                resumeSelectionDrawing();
            }

        });

        return page;
    }

    /**
     * Slider progress is the selected element's index in the element list. Only changes made by
     * the user act, so setProgress from bindZOrderPage does not reorder anything. Reordering here
     * records no history entry.
     */
    public final View buildZOrderPage(View parentView) {
        View page = LayoutInflater.from(activity).inflate(R.layout.tool_position_zorder, (ViewGroup) parentView, false);

        SeekBar skbr = page.findViewById(R.id.seekBar_layer_order);
        TextView value = page.findViewById(R.id.textView_layer_order);
        skbr.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public int lastProgress;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                EditableItem item = activity.getEditorModel().getSelectedElement();
                if (item == null) {
                    return;
                }
                if (fromUser) {
                    // Adjacent swaps walk the element from lastProgress to progress. For example,
                    // going from 1 to 3 swaps (1,2) and then (2,3), so the element ends at index 3
                    // and the two it passed shift down by one.
                    if (lastProgress < progress) {
                        for (int i = lastProgress; i < progress; i++) {
                            ArrayList<EditableItem> items = activity.getEditorModel().getElements();
                            java.util.Collections.swap(items, i, i + 1);
                        }
                    } else {
                        for (int i = lastProgress; i > progress; i--) {
                            ArrayList<EditableItem> items = activity.getEditorModel().getElements();
                            java.util.Collections.swap(items, i, i - 1);
                        }
                    }
                    lastProgress = progress;
                    activity.getEditorView().invalidate();
                    // The label is 1-based, so index 0 shows 1.
                    value.setText(String.valueOf(progress + 1));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The drag starts from the bar's current position, which bindZOrderPage set to the
                // element's index.
                lastProgress = seekBar.getProgress();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

        });
        return page;
    }

    /**
     * scaleText is reassigned on every call and becomes null when page holds no scale label. The
     * transform listener, set only when the item has a default handler, keeps the label current as
     * the transform changes.
     */
    public void bindPage(EditableItem item, View page) {
        if (page == null || item == null) {
            return;
        }
        // Scale Text label
        scaleText = page.findViewById(R.id.position_scale_value);
        if (scaleText != null) {
            scaleText.setText(Math.round(item.getTransform().getScaleX() * 100F) + "%");
            if (item.getDefaultHandler() != null) {
                item.getTransform().setListener(transform -> updateScaleText(item, transform));
            }
        }
        // Rotate SeekBar
        bindRotatePage(item, page);
        // Z-order SeekBar
        bindZOrderPage(item, page);
    }

    /**
     * Reads the scale from the item's own transform. The transform argument is not used.
     */
    public final void updateScaleText(EditableItem item, AbstractTransform transform) {
        if (scaleText != null) {
            scaleText.setText(Math.round(item.getTransform().getScaleX() * 100F) + "%");
        }
    }

    /**
     * Syncs the slider now and also registers a listener on the default handler, so actions
     * through that handler resync the slider.
     */
    public final void bindRotatePage(EditableItem item, View page) {
        syncRotateSeekBar(item, page);
        if (item.getDefaultHandler() != null) {
            item.getDefaultHandler().setActionListener(() -> refreshRotateControls(item, page));
        }
    }

    public final void refreshRotateControls(EditableItem item, View page) {
        syncRotateSeekBar(item, page);
    }

    public final void syncRotateSeekBar(EditableItem item, View page) {
        SeekBarContainer skbrContainer = page.findViewById(R.id.position_rotate_skbr);
        if (skbrContainer != null) {
            // Inverse of the slider listener's offset: -45° gives progress 135.
            skbrContainer.setProgress(item.getTransform().getRotationDegrees() + 180);
            skbrContainer.setValue(item.getTransform().getRotationDegrees() + "°");
        }
    }

    /**
     * The maximum is the element count minus 1, so the bar covers every index. For example, 5
     * elements with the selection at index 2 give max 4, progress 2 and the label "3".
     */
    public final void bindZOrderPage(EditableItem item, View page) {
        SeekBar skbr = page.findViewById(R.id.seekBar_layer_order);
        if (skbr == null) {
            return;
        }
        int index = activity.getEditorModel().indexOfElement(item);
        skbr.setMax(activity.getEditorModel().getElements().size() - 1);
        skbr.setProgress(index);
        TextView value = page.findViewById(R.id.textView_layer_order);
        value.setText(String.valueOf(index + 1));
    }

    public ViewGroup getContentContainer() {
        return contentContainer;
    }

    public void showPanel() {
        // Any running transition is ended first so a new one starts from a settled state. The
        // panel animates only when its visibility actually changes; hidePanel works the same way.
        TransitionManager.endTransitions(panelContainer);
        if (panelContainer.getVisibility() != View.VISIBLE) {
            TransitionManager.beginDelayedTransition(panelContainer, PanelTransitions.panelToggle);
            panelContainer.setVisibility(View.VISIBLE);
        }
    }

    public void hidePanel() {
        TransitionManager.endTransitions(panelContainer);
        if (panelContainer.getVisibility() == View.VISIBLE) {
            TransitionManager.beginDelayedTransition(panelContainer, PanelTransitions.panelToggle);
            panelContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only when newPage is currently hidden, so showing the visible page again does nothing
     * and skips the callback. Every content child is hidden first. A transition begins only when a
     * different old page is given. callback runs after newPage is shown and must be non-null in
     * that case.
     */
    public void switchPage(View newPage, View oldPage, Runnable callback) {
        if (newPage == null) {
            return;
        }
        if (newPage.getVisibility() == View.GONE) {
            hideAllPages();
            if (oldPage != null && newPage != oldPage) {
                TransitionManager.endTransitions(panelContainer);
                TransitionManager.endTransitions(contentContainer);
                TransitionManager.beginDelayedTransition(contentContainer, PanelTransitions.pageChange);
                oldPage.setVisibility(View.GONE);
            }
            newPage.setVisibility(View.VISIBLE);
            callback.run();
        }
    }

    public void hideAllPages() {
        // Hides every child of the content container, including pages not managed by switchPage.
        for (int i = 0, childCount = contentContainer.getChildCount(); i < childCount; i++) {
            contentContainer.getChildAt(i).setVisibility(View.GONE);
        }
    }

    /**
     * Selection is marked only when the adapter is a BaseListAdapter. The scroll is posted so it
     * runs after pending layout.
     */
    public void selectAndScroll(int index, RecyclerView list) {
        if (list.getAdapter() instanceof BaseListAdapter) {
            ((BaseListAdapter) list.getAdapter()).setSelectedPosition(index);
        }
        list.post(() -> smoothScrollTo(index, list));
    }

    public final void smoothScrollTo(int position, RecyclerView list) {
        targetScroller.setTargetPosition(position);
        list.getLayoutManager().startSmoothScroll(targetScroller);
    }

    /**
     * resId is a Handler message code, not a resource id. Touch-down opens a history entry when
     * undoable and starts the repeat loop. Up or cancel commits that entry, posts 0 to stop the
     * loop, and calls performClick. Returning false lets the view keep its own touch handling.
     * Touches arriving with no selection are ignored entirely.
     */
    public final void bindRepeatTouch(View view, int resId, boolean undoable) {
        view.setOnTouchListener(new View.OnTouchListener() {
            public EditAction editAction;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                EditableItem item = activity.getEditorModel().getSelectedElement();
                if (item == null) {
                    return false;
                }
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        if (undoable) {
                            editAction = activity.getHistory().beginPropertyChange(activity.getEditorModel().getSelectedElement());
                        } else {
                            editAction = null;
                        }
                        handler.sendEmptyMessage(resId);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (editAction != null) {
                            editAction.commit(activity.getEditorModel().getSelectedElement());
                        }
                        editAction = null;
                        handler.sendEmptyMessage(0);
                        v.performClick();
                        break;
                }
                return false;
            }
        });
    }
}
