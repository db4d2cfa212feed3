/*
 * Runs the editor screen's top and bottom control panels for an EditorActivity. The constructor
 * binds the bottom panel and its background-tool and add buttons, then the top panel with
 * undo/redo, add, grid, layers and save buttons, then loads the slide animations. Click handlers
 * log an analytics event and then open a fragment, dialog or popup menu, or change the editor
 * model and history held by the activity. While the layers list is open it is kept in step with
 * model edits. A text panel mirrors the text of the overlay being edited and copies it back when
 * closed. Save/share goes through an interstitial ad callback keyed "editor_preview".
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solsavex.addtext.AddTextApplication;
import com.solsavex.addtext.ui.editor.AwesomeTextView;
import com.solsavex.addtext.ui.editor.EditorActivity;
import com.solsavex.addtext.ui.editor.TextStylePickerFragment;
import com.solsavex.addtext.ui.editor.tools.SquareFitFragment;
import com.solsavex.addtext.ui.home.HomeActivity;
import com.solsavex.common.ui.WrappingListPopupWindow;
import com.solsavex.common.ui.recycleview.SpeedScrollLinearLayoutManager;

/**
 * Holds view references and animations that are filled in while it is built. It is driven by the
 * activity and by the session's text editor through the public show/hide and layer-sync methods.
 */
public class EditorPanel {
    public ViewGroup topPanel;
    /**
     * Container for the layers list; its visibility decides whether insertLayer, removeLayerItem
     * and refreshLayerItem touch the adapter at all.
     */
    public View layersView;
    public Animation layersSlideIn;
    public Animation layersSlideOut;

    /**
     * Input field inside textPanel that holds a copy of the edited overlay's text while the panel
     * is open.
     */
    public AwesomeTextView textInput;
    public View textPanel;
    public Animation textPanelSlideIn;
    public Animation textPanelSlideOut;

    public EditorActivity activity;
    /**
     * Session object used here only to reach the text editor and to hide tool panels before text
     * editing starts.
     */
    public EditorComponents session;
    public View upButton;
    public ImageView gridButton;
    public ImageView layersButton;
    public View saveShareButton;
    public View bottomPanel;
    /**
     * Canvas-side text view last passed to showTextEditor; openFullscreenTextEdit writes the
     * panel's text back into it, or just hides the panel when it is still null.
     */
    public AwesomeTextView editedTextView;

    public EditorPanel(EditorActivity activity, EditorComponents session, Bundle savedInstanceState) {
        this.activity = activity;
        this.session = session;

        bindViews();
        setupTopPanel();

        // Resume a preview request that was pending before recreation
        if (savedInstanceState != null && InterstitialAdManager.getInstance().getCurrentCallback("editor_preview") != null) {
            // Runs only when state is being restored and the ad manager still holds a callback
            // under "editor_preview", the same key PreviewRequest reports and closePreview resets.
            // A new PreviewRequest bound to this panel is created to finish it.
            new PreviewRequest().onDismissedAndClear();
        }

        // Runs after bindViews and setupTopPanel, so the animation fields stay null until here.
        // The layers slide-out listener set up in initAnimations uses layersButton, which
        // setupTopPanel has already assigned.
        initAnimations();
        Onboarding.isOnboardingEnabled();
    }

    /**
     * Sets a top icon and a click handler on each of the six background-tool buttons. Each handler
     * logs its background action name and then opens its tool. Called from bindViews, so
     * bottomPanel must already be assigned.
     */
    public final void setupBackgroundTools() {

        Button btnBgChanger = (Button) bottomPanel.findViewById(R.id.btn_bg_change);
        btnBgChanger.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_image_outline_24dp, 0, 0);
        btnBgChanger.setOnClickListener(v -> onReplaceClick(v));

        Button btnTool_effect = (Button) bottomPanel.findViewById(R.id.btn_tool_effect);
        btnTool_effect.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_auto_fix_24dp, 0, 0);
        btnTool_effect.setOnClickListener(v -> onEffectsClick(v));

        Button btnTool_crop = (Button) bottomPanel.findViewById(R.id.btn_tool_crop);
        btnTool_crop.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_crop_24dp, 0, 0);
        btnTool_crop.setOnClickListener(v -> onCropClick(v));

        Button btnTool_resize = (Button) bottomPanel.findViewById(R.id.btn_tool_resize);
        btnTool_resize.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_aspect_ratio_24dp, 0, 0);
        btnTool_resize.setOnClickListener(v -> onResizeClick(v));

        Button btnTool_fliprotate = (Button) bottomPanel.findViewById(R.id.btn_tool_fliprotate);
        btnTool_fliprotate.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_rotate_90_degrees_ccw24dp, 0, 0);
        btnTool_fliprotate.setOnClickListener(v -> onFlipRotateClick(v));

        Button btnTool_squarefit = (Button) bottomPanel.findViewById(R.id.btn_tool_squarefit);
        btnTool_squarefit.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_crop_square_24dp, 0, 0);
        btnTool_squarefit.setOnClickListener(v -> onSquareFitClick(v));
    }

    /**
     * Adds the crop screen on top of fullscreen_container rather than replacing its content, so
     * the editor stays underneath. The four fade animations cover enter, exit, pop-enter and
     * pop-exit. addToBackStack lets Back remove it. commitAllowingStateLoss lets the commit go
     * through even after the activity's state has been saved, at the cost of losing the
     * transaction if the activity is later restored.
     */
    public final void showCropFragment() {
        CropFragment fragment = CropFragment.newInstance();

        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(android.R.animator.fade_in,
                android.R.animator.fade_out,
                android.R.animator.fade_in,
                android.R.animator.fade_out);
        ft.add(R.id.fullscreen_container, fragment, "tag_cropFragBackground");
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
    }

    /**
     * Same add, fade and back-stack pattern as the crop screen, under its own tag so the fragment
     * can be found by that tag.
     */
    public final void showFlipRotateFragment() {
        FlipRotateFragment fragment = new FlipRotateFragment();

        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(android.R.animator.fade_in,
                android.R.animator.fade_out,
                android.R.animator.fade_in,
                android.R.animator.fade_out);
        ft.add(R.id.fullscreen_container, fragment, "tag_flipRotateFragBackground");
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
    }

    /**
     * Same add, fade and back-stack pattern for the effects screen, under its own tag.
     */
    public final void showEffectsFragment() {
        EffectsFragment fragment = new EffectsFragment();

        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(android.R.animator.fade_in,
                android.R.animator.fade_out,
                android.R.animator.fade_in,
                android.R.animator.fade_out);
        ft.add(R.id.fullscreen_container, fragment, "tag_effectsFragBackground");
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
    }

    /**
     * Shown as a dialog rather than added to the container. Its listener applies the resized
     * bitmap through the same steps as replaceBackground.
     */
    public final void showResizeFragment() {

        ResizeDialogFragment fragment = new ResizeDialogFragment();
        fragment.setResultListener(new ResizeDialogFragment.ResizeListener() {
            @Override
            public void onResized(Bitmap bitmap) {

                // The previous background path must be read before setBitmapBackground, or both
                // ids would name the new state and the history entry could not undo anything.
                String previousStateId = EditorPanel.this.activity.getEditorModel().getBackgroundState().getPath();
                EditorPanel.this.activity.getEditorModel().setBitmapBackground(bitmap);
                String currentStateId = EditorPanel.this.activity.getEditorModel().getBackgroundState().getPath();
                EditorPanel.this.activity.getHistory().recordBackgroundRasterChange(previousStateId, currentStateId);
            }
        });
        // The tag "tag_resizeFrag" identifies the dialog in the fragment manager.
        fragment.show(activity.getSupportFragmentManager(), "tag_resizeFrag");
    }

    /**
     * Same add, fade and back-stack pattern for the square-fit tool, under its own tag.
     */
    public final void showSquareFitFragment() {

        SquareFitFragment fragment = new SquareFitFragment();

        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(android.R.animator.fade_in,
                android.R.animator.fade_out,
                android.R.animator.fade_in,
                android.R.animator.fade_out);
        ft.add(R.id.fullscreen_container, fragment, "tag_squareFitFragBackground");
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
    }

    /**
     * Records the background change as a pair of paths read before and after the bitmap is set.
     * History can then move between the two states on undo and redo. For example, if the path
     * changes from A to B, the entry is recorded as (A, B).
     */
    public void replaceBackground(Bitmap bitmap) {

        String previousStateId = EditorPanel.this.activity.getEditorModel().getBackgroundState().getPath();
        EditorPanel.this.activity.getEditorModel().setBitmapBackground(bitmap);
        String currentStateId = EditorPanel.this.activity.getEditorModel().getBackgroundState().getPath();
        EditorPanel.this.activity.getHistory().recordBackgroundRasterChange(previousStateId, currentStateId);
    }


    /**
     * Hides the top panel first, then the bottom panel; showPanels undoes both in the same order.
     */
    public void hideAllPanels() {
        hideTopPanel();
        hideBottomPanel();
    }

    public void showPanels() {
        showTopPanel();
        showBottomPanel();
    }

    /**
     * Only updates the adapter while the list is showing. A hidden list is rebuilt from the model
     * by setupLayersRecycler the next time it opens, so missed updates are not lost. The index is
     * looked up before removal so that notifyItemRemoved animates the right row.
     */
    public void removeLayerItem(EditableItem sticker) {
        if (layersView.getVisibility() == View.VISIBLE) {
            // keep the layers list in sync with the model's layers
            RecyclerView recyclerView = (RecyclerView) layersView.findViewById(R.id.layers_recycler);
            LayersAdapter adapter = (LayersAdapter) recyclerView.getAdapter();
            int index = adapter.indexOf(sticker);
            adapter.getItems().remove(index);
            adapter.notifyItemRemoved(index);
        }
    }

    /**
     * Final step of closing the layers list, run by the slide-out listener when the animation
     * ends. The view stays visible while it slides and is set to GONE here.
     */
    public void hideLayers() {
        layersView.setVisibility(View.GONE);
        layersButton.setImageResource(R.drawable.ic_layers_outline_24dp);
    }

    public void hideBottomPanel() {
        bottomPanel.setVisibility(View.GONE);
    }

    public void showBottomPanel() {
        bottomPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Redraws a single row in place, for example after the item's hidden or locked flag changes.
     * As with the other sync methods, nothing happens while the list is hidden.
     */
    public void refreshLayerItem(EditableItem item) {
        if (layersView.getVisibility() == View.VISIBLE) {
            // keep the layers list in sync with the model's layers
            RecyclerView recyclerView = layersView.findViewById(R.id.layers_recycler);
            LayersAdapter adapter = (LayersAdapter) recyclerView.getAdapter();
            int index = adapter.indexOf(item);
            adapter.notifyItemChanged(index);
        }
    }


    /**
     * Clears both panels and any tool panels before handing the existing overlay to the text
     * editor. It passes false where addTextLayer passes true for a newly created overlay.
     */
    public void selectText(TextOverlay item) {
        hideAllPanels();
        session.hideToolPanels();
        session.getTextEditor().showForOverlay(item, false);
    }

    public boolean isTextPanelVisible() {
        return textPanel.getVisibility() == View.VISIBLE;
    }

    /**
     * Closes the text panel and copies its input back into editedTextView. When no view is being
     * edited, the panel is simply hidden with no animation.
     */
    public void openFullscreenTextEdit() {

        if (editedTextView == null) {
            textPanel.setVisibility(View.GONE);
        } else {

            editedTextView.setVisibility(View.VISIBLE);
            // SPANNABLE buffer type is what makes the Spannable cast below succeed, and it keeps
            // spans from the input.
            editedTextView.setText(textInput.getText(), TextView.BufferType.SPANNABLE);
            // The selection is captured from the panel's input and applied to the canvas view. For
            // example, a range 3..7 selected in the panel stays 3..7 on the canvas text.
            int selectionStart = textInput.getSelectionStart();
            int selectionEnd = textInput.getSelectionEnd();
            try {
                editedTextView.requestFocus();
            } catch (ClassCastException e) {
                // ignored
            }
            Spannable spn = (Spannable) editedTextView.getText();
            Selection.setSelection(spn, selectionStart, selectionEnd);

            // The slide-out plays only when the panel is showing. Its end listener hides the
            // panel, so the panel stays visible until the animation finishes.
            if (textPanel.getVisibility() == View.VISIBLE) {
                textPanel.startAnimation(textPanelSlideOut);
            }
        }
    }

    /**
     * Opens the styled-text picker over android.R.id.content with a slide-up enter and a
     * slide-down pop animation. The exit and pop-enter animations are 0, so the content underneath
     * does not move. The touch point is logged with the styled-text overlay type.
     */
    public final void showTextStylePicker(final String touchPoint) {
        TextStylePickerFragment fragment = new TextStylePickerFragment();
        activity.getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_up, 0, 0, R.anim.slide_down)
                .add(android.R.id.content, fragment, "tag_textStylePickerFrag").addToBackStack(null).commitAllowingStateLoss();
        AnalyticsEvents.logTouchAddOverlay(AnalyticsEvents.OverlayType.OVERLAY_TYPE_STYLED_TEXT, touchPoint);
    }

    /**
     * Same slide-up picker pattern for stickers, logging the sticker overlay type with the given
     * touch point.
     */
    public final void showStickerPicker(final String touchPoint) {
        StickerPickerFragment fragment = new StickerPickerFragment();
        activity.getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_up, 0, 0, R.anim.slide_down)
                .add(android.R.id.content, fragment, "tag_stickerPickerFrag").addToBackStack(null).commitAllowingStateLoss();
        AnalyticsEvents.logTouchAddOverlay(AnalyticsEvents.OverlayType.OVERLAY_TYPE_STICKER, touchPoint);
    }

    /**
     * Same slide-up picker pattern for photos, logging the photo overlay type.
     */
    public final void showPhotoPicker(final String touchPoint) {
        PhotoPickerFragment fragment = new PhotoPickerFragment();
        activity.getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_up, 0, 0, R.anim.slide_down)
                .add(android.R.id.content, fragment, "tag_photoPickerFrag").addToBackStack(null).commitAllowingStateLoss();
        AnalyticsEvents.logTouchAddOverlay(AnalyticsEvents.OverlayType.OVERLAY_TYPE_PHOTO, touchPoint);
    }

    /**
     * Same slide-up picker pattern for shapes, logging the shape overlay type.
     */
    public final void showShapePicker(final String touchPoint) {
        ShapePickerFragment fragment = new ShapePickerFragment();
        activity.getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_up, 0, 0, R.anim.slide_down)
                .add(android.R.id.content, fragment, "tag_shapePickerFrag").addToBackStack(null).commitAllowingStateLoss();
        AnalyticsEvents.logTouchAddOverlay(AnalyticsEvents.OverlayType.OVERLAY_TYPE_SHAPE, touchPoint);
    }

    /**
     * Unlike the other pickers, this uses the fullscreen fading background fragment instead of a
     * slide-up picker.
     */
    public final void showBackgroundPicker(final String touchPoint) {
        showBackgroundFragment();
        AnalyticsEvents.logTouchAddOverlay(AnalyticsEvents.OverlayType.OVERLAY_TYPE_BACKGROUND, touchPoint);
    }

    /**
     * Hides the panel at once; openFullscreenTextEdit reaches this through the slide-out end
     * listener when there is a view to write back to.
     */
    public void hideTextPanel() {
        textPanel.setVisibility(View.GONE);
    }

    /**
     * Inserts into the adapter's list at the model index and scrolls to it. The layout manager is
     * built with reverseLayout true, so index 0 is drawn at the bottom of the list. Nothing
     * happens while the list is hidden.
     */
    public void insertLayer(EditableItem item, int index) {
        if (layersView.getVisibility() == View.VISIBLE) {
            // keep the layers list in sync with the model's layers
            RecyclerView recyclerView = layersView.findViewById(R.id.layers_recycler);
            LayersAdapter adapter = (LayersAdapter) recyclerView.getAdapter();
            adapter.getItems().add(index, item);
            adapter.notifyItemInserted(index);
            recyclerView.smoothScrollToPosition(index);
        }
    }

    /**
     * Changes visibility only when it differs from the target, so repeated calls from showPanels
     * do nothing extra.
     */
    public final void showTopPanel() {
        if (topPanel.getVisibility() != View.VISIBLE) {
            topPanel.setVisibility(View.VISIBLE);
        }
    }

    public final void hideTopPanel() {
        if (topPanel.getVisibility() != View.GONE) {
            topPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Order matters: bottomPanel must be found first, because the layers view and text panel are
     * looked up inside it, and textInput is looked up inside textPanel. The two setup calls then
     * read bottomPanel.
     */
    public final void bindViews() {
        bottomPanel = activity.findViewById(R.id.bottom_panel);
        layersView = bottomPanel.findViewById(R.id.layers_view);
        textPanel = bottomPanel.findViewById(R.id.range_selector_view);

        textInput = textPanel.findViewById(R.id.full_range_selector);
        setupBackgroundTools();
        setupAddButtons();
    }

    /**
     * Five add buttons each open their own picker or, for plain text, create a text layer
     * directly, all tagged with the "BOTTOM_PANEL" touch point.
     */
    public final void setupAddButtons() {
        Button bottomStickerButton = (Button) bottomPanel.findViewById(R.id.btn_sticker);
        bottomStickerButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_insert_emoticon_24dp, 0, 0);
        bottomStickerButton.setOnClickListener(v -> onBottomStickerClick(v));

        Button bottomAddPhotoButton = (Button) bottomPanel.findViewById(R.id.btn_add_photo);
        bottomAddPhotoButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_add_photo_alternate_outline_24dp, 0, 0);
        bottomAddPhotoButton.setOnClickListener(v -> onBottomPhotoClick(v));

        Button bottomAddShapeButton = (Button) bottomPanel.findViewById(R.id.btn_add_shape);
        bottomAddShapeButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_shape_outline_24dp, 0, 0);
        bottomAddShapeButton.setOnClickListener(v -> onBottomShapeClick(v));

        Button bottomAddStyledTextButton = (Button) bottomPanel.findViewById(R.id.btn_addStyledText);
        bottomAddStyledTextButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_style_outline_24dp, 0, 0);
        bottomAddStyledTextButton.setOnClickListener(v -> onBottomStyledTextClick(v));

        bottomPanel.findViewById(R.id.btn_addtext).setOnClickListener(v -> onBottomTextClick(v));

        // While the add-text focus hint is still pending, the guide circle behind the add-text
        // button pulses; otherwise it is reset. addTextLayer marks this hint shown, so the pulse
        // stops the next time this runs.
        if (Onboarding.shouldShowHint("EDITOR_ADD_TEXT_FOCUS")) {
            AnalyticsEvents.logEvent("a_guideAddTextButtonFocus");
            View textEditCircle = activity.findViewById(R.id.btn_addtext_guide_bg_editor);
            Onboarding.pulse(textEditCircle);
        } else {
            View textEditCircle = activity.findViewById(R.id.btn_addtext_guide_bg_editor);
            Onboarding.resetView(textEditCircle);
        }

        View subscribeButton = bottomPanel.findViewById(R.id.try_subscription_pro_editor);
        // The subscription button is shown only to users without pro access and only outside
        // onboarding. Its click handler is attached only in the visible case.
        if (BillingManager.getInstance().getState().hasProAccess() || Onboarding.isOnboardingEnabled()) {
            subscribeButton.setVisibility(View.GONE);
        } else {
            subscribeButton.setVisibility(View.VISIBLE);
            subscribeButton.setOnClickListener(v -> onSubscribeClick(v));
        }
    }

    /**
     * Finds the top panel in the activity and wires each of its buttons. It also subscribes to
     * history changes, so the undo/redo look follows every later edit.
     */
    public final void setupTopPanel() {
        topPanel = (ViewGroup) activity.findViewById(R.id.top_panel);

        upButton = topPanel.findViewById(R.id.btn_up);
        upButton.setOnClickListener(v -> onUpClick(v));

        gridButton = (ImageView) topPanel.findViewById(R.id.btn_grid);
        updateGridIcon(gridButton);
        gridButton.setOnClickListener(v -> onGridClick(v));

        final ImageView undoButton = (ImageView) topPanel.findViewById(R.id.btn_undo);
        undoButton.setOnClickListener(v -> onUndoClick(v));

        final ImageView redoButton = (ImageView) topPanel.findViewById(R.id.btn_redo);
        redoButton.setOnClickListener(v -> onRedoClick(v));

        activity.getHistory().setStateListener((canUndo, canRedo) -> onHistoryChanged(undoButton, redoButton, canUndo, canRedo));
        // Sets the buttons from the current history state right away instead of waiting for the
        // first change from the listener.
        updateUndoRedo(undoButton, redoButton, activity.getHistory().canUndo(), activity.getHistory().canRedo());

        final View addButton = topPanel.findViewById(R.id.btn_add);
        // The add button is passed along as the popup anchor so the menu opens under it. A long
        // press skips the menu and adds a text layer directly.
        addButton.setOnClickListener(v -> onAddClick(addButton, v));
        addButton.setOnLongClickListener(v -> onAddLongClick(v));

        layersButton = (ImageView) topPanel.findViewById(R.id.btn_layers);
        layersButton.setOnClickListener(v -> onLayersClick(v));

        saveShareButton = topPanel.findViewById(R.id.btn_to_save_share);
        saveShareButton.setOnClickListener(v -> onSaveShareClick(v));
    }

    /**
     * Callback target of the history state listener; it forwards the flags to updateUndoRedo with
     * the two buttons captured in setupTopPanel.
     */
    public final void onHistoryChanged(ImageView undoButton, ImageView redoButton, boolean canUndo, boolean canRedo) {
        updateUndoRedo(undoButton, redoButton, canUndo, canRedo);
    }

    /**
     * Re-tints and toggles a button only when its enabled flag differs from the new history flag.
     * The theme color means available and the inactive icon color means unavailable. For example,
     * with canUndo false and the undo button enabled, it is tinted inactive and disabled; calling
     * it again with the same flags does nothing.
     */
    public final void updateUndoRedo(ImageView undoButton, ImageView redoButton, boolean canUndo, boolean canRedo) {
        if (canUndo != undoButton.isEnabled()) {
            DialogUtils.tintDrawable(undoButton.getDrawable(), ColorUtils.getColor(activity, canUndo ? ColorDefaults.getThemeColor(activity) : ColorDefaults.getInactiveIconColor(activity)));
            undoButton.setEnabled(canUndo);
        }
        if (canRedo != redoButton.isEnabled()) {
            DialogUtils.tintDrawable(redoButton.getDrawable(), ColorUtils.getColor(activity, canRedo ? ColorDefaults.getThemeColor(activity) : ColorDefaults.getInactiveIconColor(activity)));
            redoButton.setEnabled(canRedo);
        }
    }

    /**
     * Builds the add popup with six entries. Clicks are dispatched by position, not by the item
     * ids, so this order must match the switch in onTopAddPopupItem: 0 text, 1 styled text, 2
     * photo, 3 shape, 4 sticker, 5 background.
     */
    public final void showAddMenu(View anchor) {
        PopupMenuAdapter adapter = new PopupMenuAdapter(activity);
        adapter.add(new PopupMenuAdapter.PopupItem(R.drawable.ic_title_24dp, activity.getString(R.string.gen_text), null, true, R.id.editor_item_popup_text));
        adapter.add(new PopupMenuAdapter.PopupItem(R.drawable.ic_style_outline_24dp, activity.getString(R.string.text_style), null, true, R.id.editor_item_popup_styled_text));
        adapter.add(new PopupMenuAdapter.PopupItem(R.drawable.ic_add_photo_alternate_outline_24dp, activity.getString(R.string.gen_photo), null, true, R.id.editor_item_popup_photo));
        adapter.add(new PopupMenuAdapter.PopupItem(R.drawable.ic_shape_outline_24dp, activity.getString(R.string.gen_shape), null, true, R.id.editor_item_popup_shape));
        adapter.add(new PopupMenuAdapter.PopupItem(R.drawable.ic_insert_emoticon_24dp, activity.getString(R.string.gen_sticker), null, true, R.id.editor_item_popup_sticker));
        adapter.add(new PopupMenuAdapter.PopupItem(R.drawable.ic_image_outline_24dp, activity.getString(R.string.gen_background), null, true, R.id.editor_item_popup_background));

        WrappingListPopupWindow.builder(activity)
                .setAnchorView(anchor)
                .setAdapter(adapter)
                .setOnItemClickListener((parent, view, position, id) -> {
                    onTopAddPopupItem(anchor, parent, view, position, id);
                }).build().show();
    }

    /**
     * Each icon shows the current state of grid, snap, pan and pin. Positions 0 to 4 must match
     * the switch in onBackgroundPopupItem. The editor state is captured once and passed to the
     * click handler.
     */
    public final void showGridMenu(ImageView anchor) {
        EditorState state = activity.getEditorModel();
        PopupMenuAdapter adapter = new PopupMenuAdapter(activity);
        adapter.add(new PopupMenuAdapter.PopupItem(GridSettings.isGridEnabled() ? R.drawable.ic_twotone_grid_on_24 : R.drawable.ic_grid_on_24dp, activity.getString(R.string.gen_grid), null, true, R.id.editor_item_popup_grid_mode));
        adapter.add(new PopupMenuAdapter.PopupItem(GridSettings.isSnapEnabled() ? R.drawable.ic_magnet_on_24dp : R.drawable.ic_magnet_24dp, activity.getString(R.string.gen_snap_to_grid), null, true, R.id.editor_item_popup_grid_magnet_mode));
        adapter.add(new PopupMenuAdapter.PopupItem(state.isPanMode() ? R.drawable.ic_pan_tool_finger_24dp : R.drawable.ic_pan_tool_finger_outline_24dp, activity.getString(R.string.pan_to_move), null, true, R.id.editor_item_popup_pan_mode));
        adapter.add(new PopupMenuAdapter.PopupItem(state.isBackgroundPinned() ? R.drawable.ic_pin_24dp : R.drawable.ic_pin_outline_24dp, activity.getString(R.string.pin_the_background), null, true, R.id.editor_item_popup_pin));
        // The fourth PopupItem argument, true for every other item, is false here when the canvas
        // matrix is already fit.
        adapter.add(new PopupMenuAdapter.PopupItem(R.drawable.ic_filter_center_focus_24dp, activity.getString(R.string.gen_fit_screen), null, !state.getCanvas().isMatrixFit(), R.id.editor_item_popup_fit));

        WrappingListPopupWindow.builder(activity)
                .setAnchorView(anchor)
                .setAdapter(adapter)
                .setOnItemClickListener((parent, view, position, id) -> {
                    onBackgroundPopupItem(state, anchor, parent, view, position, id);
                }).show();
    }

    /**
     * Picks a single icon by priority: pinned background, then pan mode, then active snap, then
     * grid enabled, and otherwise the plain grid icon. For example, with grid and snap both on and
     * nothing pinned or panning, the magnet icon is shown.
     */
    public final void updateGridIcon(ImageView gridButton) {
        if (activity.getEditorModel().isBackgroundPinned()) {
            gridButton.setImageResource(R.drawable.ic_pin_24dp);
        } else if (activity.getEditorModel().isPanMode()) {
            gridButton.setImageResource(R.drawable.ic_pan_tool_finger_24dp);
        } else if (GridSettings.isSnapActive()) {
            gridButton.setImageResource(R.drawable.ic_magnet_on_24dp);
        } else if (GridSettings.isGridEnabled()) {
            gridButton.setImageResource(R.drawable.ic_twotone_grid_on_24);
        } else {
            gridButton.setImageResource(R.drawable.ic_grid_on_24dp);
        }
    }

    /**
     * Animations are loaded with the application context. Only the two slide-out animations get
     * listeners, because the slide-ins start after the view has already been made visible.
     */
    public final void initAnimations() {
        layersSlideIn = AnimationUtils.loadAnimation(AddTextApplication.getInstance(), R.anim.editor_panel_slide_up);
        layersSlideOut = AnimationUtils.loadAnimation(AddTextApplication.getInstance(), R.anim.editor_panel_slide_down);
        // While the layers list slides out, layersButton is disabled so a tap cannot restart the
        // toggle mid-animation. When it ends, the list is hidden and the button is re-enabled.
        layersSlideOut.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                EditorPanel.this.hideLayers();
                EditorPanel.this.layersButton.setEnabled(true);
            }

            @Override
            public void onAnimationStart(Animation animation) {
                EditorPanel.this.layersButton.setEnabled(false);
            }
        });
        textPanelSlideIn = AnimationUtils.loadAnimation(AddTextApplication.getInstance(), R.anim.editor_panel_slide_down_2);
        textPanelSlideOut = AnimationUtils.loadAnimation(AddTextApplication.getInstance(), R.anim.editor_panel_slide_up_2);
        // Hides the text panel only once its slide-out has finished, so the panel stays visible
        // while it animates.
        textPanelSlideOut.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                EditorPanel.this.hideTextPanel();
            }
        });
    }

    /**
     * The first call creates the adapter, wires a drag helper and the row action callbacks, and
     * sets a vertical reversed layout manager. Later calls keep all of that and only reload the
     * items from the model, which also picks up changes made while the list was hidden.
     */
    public final void setupLayersRecycler() {
        AnalyticsEvents.logEvent("a_layers_view");
        RecyclerView recyclerView = (RecyclerView) layersView.findViewById(R.id.layers_recycler);
        if (recyclerView.getAdapter() != null) {
            LayersAdapter adapter = (LayersAdapter) recyclerView.getAdapter();
            adapter.setItems(activity.getEditorModel().getElements());
        } else {
            // The adapter gets a callback that redraws the editor canvas.
            LayersAdapter adapter = new LayersAdapter(this::invalidateCanvas);
            adapter.setItems(activity.getEditorModel().getElements());
            recyclerView.setAdapter(adapter);
            LayersTouchCallback drag = new LayersTouchCallback(adapter);
            ItemTouchHelper dragTouchHelper = new ItemTouchHelper(drag);
            dragTouchHelper.attachToRecyclerView(recyclerView);
            // Rows start a drag through the ItemTouchHelper that LayersTouchCallback drives.
            adapter.setOnStartDragListener(dragTouchHelper::startDrag);
            adapter.setOnLayerActionListener(this::onLayerAction);
            recyclerView.setLayoutManager(new SpeedScrollLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, true));
        }
    }

    /**
     * Does nothing if either button is unset. Otherwise both buttons stay disabled for 1000 ms,
     * and then enableTopButtons runs on saveShareButton's message queue.
     */
    public void disableTopButtons() {
        if (upButton != null && saveShareButton != null) {
            upButton.setEnabled(false);
            saveShareButton.setEnabled(false);
            this.saveShareButton.postDelayed(this::enableTopButtons, 1000);
        }
    }

    public final void enableTopButtons() {
        upButton.setEnabled(true);
        saveShareButton.setEnabled(true);
    }

    /**
     * Order: log 3D text stats, clear the selection without notifying, mark the preview hint shown
     * during onboarding, save the project, then request the interstitial ad. PreviewRequest opens
     * the save/share screen when the ad is dismissed.
     */
    public void openPreview() {
        logResult3dTextStats();
        activity.getEditorModel().selectElementSilently(null);
        if (Onboarding.isOnboardingEnabled()) {
            Onboarding.markHintShown("PREVIEW_SAVE_IMAGE_FOCUS", activity);
        }
        ProjectSaver.save(activity.getEditorModel());
        InterstitialAdManager.getInstance().showAd("editor_preview", activity, new PreviewRequest());
    }

    /**
     * Logs one set of events for each text overlay in the model; other element types are skipped.
     * The rotation buckets use the larger of the two absolute angles, checked against 80 and then
     * 70. For example, rotationX -75 and rotationY 10 gives "Above70"; exactly 80 also falls into
     * "Above70", and exactly 70 into "Below70".
     */
    public final void logResult3dTextStats() {
        for (final EditableItem item : activity.getEditorModel().getElements()) {
            if (item instanceof TextOverlay) {
                TextOverlay textOverlay = (TextOverlay) item;
                final TextStyle style = textOverlay.getStyle();
                if (style.hasTdEnabled()) {
                    AnalyticsEvents.logEvent("a_Result3dTextEnabledYes");
                    if (style.hasTdColor()) {
                        AnalyticsEvents.logEvent("a_Result3dTextColorYes");
                    } else {
                        AnalyticsEvents.logEvent("a_Result3dTextColorNo");
                    }
                    if (Math.abs(style.getRotationX()) > 80 || Math.abs(style.getRotationY()) > 80) {
                        AnalyticsEvents.logEvent("a_Result3dText3dRotateAbove80Abs");
                    } else if (Math.abs(style.getRotationX()) > 70 || Math.abs(style.getRotationY()) > 70) {
                        AnalyticsEvents.logEvent("a_Result3dText3dRotateAbove70Abs");
                    } else {
                        AnalyticsEvents.logEvent("a_Result3dText3dRotateBelow70Abs");
                    }
                } else {
                    AnalyticsEvents.logEvent("a_Result3dTextEnabledNo");
                }
            }
        }

    }

    /**
     * Drops the pending callback under "editor_preview", the same key used by showAd and by the
     * restore check in the constructor.
     */
    public void closePreview() {
        InterstitialAdManager.getInstance().resetCallback("editor_preview");
    }

    /**
     * Returns true when a Back press was handled here. The layers list is checked first, so if
     * both it and the text panel are open, one press closes only the layers list. The text panel
     * is closed by writing its text back through openFullscreenTextEdit.
     */
    public boolean handleBackPressed() {
        if (layersView.getVisibility() == View.VISIBLE) {
            toggleLayers();
            return true;
        }
        if (textPanel.getVisibility() == View.VISIBLE) {
            openFullscreenTextEdit();
            return true;
        }

        return false;
    }

    /**
     * When opening, the view is made visible before the slide-in starts, and then the list is
     * filled. When closing, only the icon changes right away; the view stays visible until the
     * slide-out listener hides it.
     */
    public final void toggleLayers() {
        if (layersView.getVisibility() == View.GONE) {
            showLayers();
            layersView.startAnimation(layersSlideIn);
            setupLayersRecycler();
        } else {
            layersButton.setImageResource(R.drawable.ic_layers_outline_24dp);
            layersView.startAnimation(layersSlideOut);
        }
    }

    public final void showLayers() {
        layersButton.setImageResource(R.drawable.ic_layers_24dp);
        layersView.setVisibility(View.VISIBLE);
    }

    /**
     * Background picker screen added with the same fade and back-stack pattern as the tool
     * screens.
     */
    public final void showBackgroundFragment() {
        BackgroundChangeFragment fragment = new BackgroundChangeFragment();
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(android.R.animator.fade_in,
                android.R.animator.fade_out,
                android.R.animator.fade_in,
                android.R.animator.fade_out);
        ft.add(R.id.fullscreen_container, fragment, "tag_changeFragBackground");
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
    }

    /**
     * Added with no custom animations, unlike the other fullscreen screens. PreviewRequest calls
     * this after the interstitial is dismissed.
     */
    public final void showSaveShareBackground() {

        PreviewSaveShareFragment fragment = new PreviewSaveShareFragment();
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.add(R.id.fullscreen_container, fragment, "tag_saveShareFragBackground");
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
    }

    /**
     * Target of the delayed post from the add popup; it tags the new layer with the top popup
     * touch point.
     */
    public final void showTextOverlayFromTop() {
        addTextLayer("TOP_ADD_POPUP");
    }

    /**
     * Clears the panels, creates a text element in the model, and opens the text editor on it with
     * focus requested for typing. During the onboarding text screen, both add-text hints are
     * marked shown and the logged touch point is replaced with "Guide".
     */
    public void addTextLayer(String touchPoint) {
        hideAllPanels();
        session.hideToolPanels();
        TextOverlay overlay = activity.getEditorModel().addTextElement();
        session.getTextEditor().showForOverlay(overlay, true);
        session.getTextEditor().requestEditFocus();

        if (Onboarding.shouldShowHint("EDITOR_ADD_TEXT_SCREEN")) {
            Onboarding.markHintShown("EDITOR_ADD_TEXT_SCREEN", activity);
            Onboarding.markHintShown("EDITOR_ADD_TEXT_FOCUS", activity);
            AnalyticsEvents.logEvent("a_guideAddTextScreen");
            touchPoint = "Guide";
        }

        AnalyticsEvents.logTouchAddOverlay(AnalyticsEvents.OverlayType.OVERLAY_TYPE_TEXT, touchPoint);
    }

    /**
     * Used as the layers adapter's redraw callback.
     */
    public final void invalidateCanvas() {
        activity.getEditorView().invalidate();
    }

    /**
     * Handles the grid popup by position. Turning the grid off also turns snap off, and turning
     * snap on also turns the grid on. Pan and pin are kept exclusive: enabling one switches the
     * other off, so a pinned background becomes unpinned when pan is turned on. Position 4 only
     * logs and sets the busy flag. The grid icon is refreshed after every case.
     */
    public final void onBackgroundPopupItem(EditorState state, ImageView anchor, AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                AnalyticsEvents.logEvent("a_background_grid");
                GridSettings.toggleGrid();
                if (!GridSettings.isGridEnabled()) {
                    GridSettings.setSnapEnabled(false);
                }
                activity.getEditorView().invalidate();
                break;
            case 1:
                AnalyticsEvents.logEvent("a_background_grid_magnet");
                GridSettings.toggleSnap();
                if (GridSettings.isSnapEnabled()) {
                    GridSettings.setGridEnabled(true);
                }
                activity.getEditorView().invalidate();
                break;
            case 2:
                AnalyticsEvents.logEvent("a_background_pan");
                state.togglePanMode();
                if (state.isPanMode() && state.isBackgroundPinned()) {
                    state.toggleBackgroundPinned();
                }
                break;
            case 3:
                AnalyticsEvents.logEvent("a_background_pin");
                state.toggleBackgroundPinned();
                if (state.isBackgroundPinned() && state.isPanMode()) {
                    state.togglePanMode();
                }
                break;
            case 4: {
                AnalyticsEvents.logEvent("a_background_fit_button");
                state.setBusy(true);
                break;
            }
        }
        updateGridIcon(anchor);
    }

    public final void onTopAddPopupItem(View anchor, AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0: {
                // Text creation is posted 100 ms later on the anchor instead of running at once;
                // the other positions open their pickers immediately with the "TOP_ADD_POPUP"
                // touch point.
                anchor.postDelayed(this::showTextOverlayFromTop, 100);
                break;
            }
            case 1: {
                String touchPoint = "TOP_ADD_POPUP";
                showTextStylePicker(touchPoint);
                break;
            }
            case 2: {
                String touchPoint = "TOP_ADD_POPUP";
                showPhotoPicker(touchPoint);
                break;
            }
            case 3: {
                String touchPoint = "TOP_ADD_POPUP";
                showShapePicker(touchPoint);
                break;
            }
            case 4: {
                String touchPoint = "TOP_ADD_POPUP";
                showStickerPicker(touchPoint);
                break;
            }
            case 5: {
                String touchPoint = "TOP_ADD_POPUP";
                showBackgroundPicker(touchPoint);
                break;
            }
        }
    }

    /**
     * Click target for the panel's close button, which writes the text back the same way a Back
     * press does.
     */
    public final void onCloseFullscreen(View v) {
        openFullscreenTextEdit();
    }

    /**
     * Does nothing for a null item. Otherwise it remembers the canvas text view, slides the panel
     * in only if it was hidden, and copies the text and selection into the panel's input. The
     * close button listener is attached again on each call.
     */
    public void showTextEditor(AwesomeTextView textView, TextOverlay item) {
        if (item == null) {
            return;
        }
        editedTextView = textView;
        if (textPanel.getVisibility() == View.GONE) {
            textPanel.setVisibility(View.VISIBLE);
            textPanel.startAnimation(textPanelSlideIn);
        }
        textInput.setText(textView.getText(), TextView.BufferType.SPANNABLE);
        int selectionStart = textView.getSelectionStart();
        int selectionEnd = textView.getSelectionEnd();
        try {
            textInput.requestFocus();
        } catch (ClassCastException e) {
            // ignored
        }
        Spannable spn = (Spannable) textInput.getText();
        Selection.setSelection(spn, selectionStart, selectionEnd);

        textPanel.findViewById(R.id.btn_close_fullscreen).setOnClickListener(v -> onCloseFullscreen(v));
    }

    /**
     * Bottom-panel replace button; it logs "Replace" as the background content action and then
     * opens the same picker as the add popup, with the "BOTTOM_PANEL" touch point.
     */
    public final void onReplaceClick(View view) {
        AnalyticsEvents.logSelectBackgroundContent("Replace");
        String touchPoint = "BOTTOM_PANEL";
        showBackgroundPicker(touchPoint);
    }

    public final void onEffectsClick(View view) {
        AnalyticsEvents.logSelectBackgroundContent("Effects");
        showEffectsFragment();
    }

    public final void onCropClick(View view) {
        AnalyticsEvents.logSelectBackgroundContent("Crop");
        showCropFragment();
    }

    public final void onResizeClick(View view) {
        AnalyticsEvents.logSelectBackgroundContent("Resize");
        showResizeFragment();
    }

    public final void onFlipRotateClick(View view) {
        AnalyticsEvents.logSelectBackgroundContent("Flip Rotate");
        showFlipRotateFragment();
    }

    public final void onSquareFitClick(View view) {
        AnalyticsEvents.logSelectBackgroundContent("Square Fit");
        showSquareFitFragment();
    }

    public final void onBottomStickerClick(View v) {
        String touchPoint = "BOTTOM_PANEL";
        showStickerPicker(touchPoint);
    }

    public final void onBottomPhotoClick(View v) {
        String touchPoint = "BOTTOM_PANEL";
        showPhotoPicker(touchPoint);
    }

    public final void onBottomShapeClick(View v) {
        String touchPoint = "BOTTOM_PANEL";
        showShapePicker(touchPoint);
    }

    public final void onBottomStyledTextClick(View v) {
        String touchPoint = "BOTTOM_PANEL";
        showTextStylePicker(touchPoint);
    }

    public final void onBottomTextClick(View v) {
        addTextLayer("BOTTOM_PANEL");
    }

    public final void onSubscribeClick(View v) {
        ProSubscriptionFragment.show(R.id.fullscreen_container, activity);
    }

    /**
     * Hands the discard confirmation the activity's unsaved-changes flag and goHome as the action
     * to run.
     */
    public final void onUpClick(View v) {
        DialogHelper.confirmDiscard(activity, activity.hasUnsavedChanges(), this::goHome);
    }

    /**
     * Saves the project before opening the home screen, so leaving through the up button keeps the
     * current edits stored.
     */
    public final void goHome() {
        AnalyticsEvents.logEvent("a_editorUpBtnToHome");
        ProjectSaver.save(activity.getEditorModel());
        HomeActivity.startHome(activity);
    }

    public final void onGridClick(View v) {
        showGridMenu(gridButton);
    }

    /**
     * The editor view is invalidated after undo so the canvas redraws the restored state; redo
     * below does the same.
     */
    public final void onUndoClick(View v) {
        AnalyticsEvents.logEvent("a_history_undo");
        activity.getHistory().undo();
        activity.getEditorView().invalidate();
    }

    public final void onRedoClick(View v) {
        AnalyticsEvents.logEvent("a_history_redo");
        activity.getHistory().redo();
        activity.getEditorView().invalidate();
    }

    public final void onAddClick(View addButton, View v) {
        showAddMenu(addButton);
    }

    /**
     * Returning true consumes the long press, so the normal click that would open the add menu
     * does not also fire.
     */
    public final boolean onAddLongClick(View v) {
        String tapType = "TOP_ADD_POPUP Long tap";
        addTextLayer(tapType);
        return true;
    }

    public final void onLayersClick(View v) {
        toggleLayers();
    }

    /**
     * During onboarding, tapping this button marks the done-button hint shown before the preview
     * flow starts.
     */
    public final void onSaveShareClick(View v) {
        if (Onboarding.isOnboardingEnabled()) {
            AnalyticsEvents.logEvent("a_guideEditorDoneFocusTap");
            Onboarding.markHintShown("EDITOR_DONE_FOCUS", activity);
        }
        AnalyticsEvents.logEvent("a_editorNextBtnToPreview");
        openPreview();
    }

    /**
     * Handles row actions from the layers list, with the affected item in data[0]. Tapping a row
     * selects its item, or clears the selection if it was already selected. Hiding or locking a
     * selected item also clears the selection, because it no longer stays selected. Hide and lock
     * each toggle their flag and redraw the canvas. Only lock changes are logged.
     */
    public final void onLayerAction(int action, PreviewAction event, Object[] data) {
        switch (event) {
            case ITEM:
                if (data[0] != null) {
                    if (data[0] == activity.getEditorModel().getSelectedElement()) {
                        activity.getEditorModel().selectElementSilently(null);
                    } else {
                        activity.getEditorModel().selectElementSilently((EditableItem) data[0]);
                    }

                }
                break;
            case HIDE:
                EditableItem hiddenItem = (EditableItem) data[0];
                if (hiddenItem != null) {
                    if (!hiddenItem.isHidden()) {
                        hiddenItem.setHidden(true);

                        if (hiddenItem.isSelected()) {
                            activity.getEditorModel().selectElementSilently(null);
                        }
                    } else {
                        hiddenItem.setHidden(false);
                    }

                    activity.getEditorView().invalidate();
                }
                break;
            case LOCK:
                EditableItem lockedItem = (EditableItem) data[0];
                if (lockedItem != null) {
                    if (!lockedItem.isLocked()) {
                        lockedItem.setLocked(true);

                        if (lockedItem.isSelected()) {
                            activity.getEditorModel().selectElementSilently(null);
                        }

                        AnalyticsEvents.logEvent("a_overlay_layer_lock");
                    } else {
                        lockedItem.setLocked(false);
                        AnalyticsEvents.logEvent("a_overlay_layer_unlock");
                    }
                    activity.getEditorView().invalidate();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Ad callback for the preview step. Its touch point name matches the "editor_preview" key used
     * by showAd, resetCallback and the constructor's restore check. After the ad is dismissed it
     * opens the save/share screen, and it reports itself inactive once the activity is finishing.
     */
    public class PreviewRequest extends InterstitialAdManager.InterstitialCallback {
        @Override
        public String getTouchPointName() {
            return "editor_preview";
        }

        @Override
        public void onAdDismissed() {
            EditorPanel.this.showSaveShareBackground();
        }

        @Override
        public boolean isActive() {
            // Inactive when the activity is gone or finishing, so fragment work is not attempted
            // on a closing screen.
            return getActivity() != null && !getActivity().isFinishing();
        }

        public Activity getActivity() {
            return EditorPanel.this.activity;
        }
    }
}
