/*
 * Drives the text-entry panel and top bar of the add-text screen for one TextOverlay at a time.
 * show() binds an overlay and loads its text and alignment into the EditText. For a new overlay it
 * caches the camera transform; for an existing one it opens a history property-change action. Each
 * edit then flows through EditTextWatcher into the overlay. Editing ends through finishEditing
 * (record the add, commit, or discard if empty) or confirmClose (delete the new overlay or restore
 * the old state), and both end in close(), which resets the shared fields. Fullscreen is encoded
 * in the EditText's max lines: more than 2 means expanded.
 */
package com.solsavex.addtext.ui.editor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.appcompat.widget.PopupMenu;

import com.solsavex.addtext.R;
import com.solsavex.addtext.overlay.AbstractOverlay;
import com.solsavex.addtext.overlay.TextOverlay;
import com.solsavex.addtext.overlay.TextOverlayStyle;
import com.solsavex.addtext.transform.CameraTransform;
import com.solsavex.addtext.ui.editor.history.OverlayPropertyChangeAction;

import unnamed.Analytics;
import unnamed.AlertDialogBuilder;
import unnamed.ClipboardHelper;
import unnamed.EditorController;
import unnamed.FeatureFlags;
import unnamed.GuideManager;
import unnamed.KeyboardHelper;
import unnamed.LanguageConfig;
import unnamed.LanguageDetector;
import unnamed.OnboardingPrefs;
import unnamed.RtlUtil;
import unnamed.TextFitter;
import unnamed.TextFormatType;
import unnamed.ToastHelper;

/**
 * An object of this class controls the EditText panel and the top bar of the 'Add Text' screen.
 */
public class AddTextControlsUI {

    /**
     * Host screen; supplies view lookups, resources, the overlay manager and the history used to
     * record add, remove and property-change actions.
     */
    public EditorActivity activity;
    /**
     * Supplies the overlay manager, the panel manager and the font picker, and redraws overlays
     * through refreshOverlay.
     */
    public EditorController controller;

    /**
     * The panel's visibility is what isEditPanelVisible reports, and its height becomes the editor
     * view's bottom margin while editing.
     */
    public View editTextPanel, moreButton, topPanel;
    public ImageView alignButton, justifyButton;
    public ContextMenuAwareEditText editText;

    /**
     * Set by show() and cleared by close(); it selects screen fitting over plain text updates, an
     * add record over a property commit, and a delete confirmation over a silent restore.
     */
    public boolean isNewText;

    /** The current text overlay that is being edited. */
    public TextOverlay textOverlay;

    /** Used for storing the current text overlay properties. */
    public OverlayPropertyChangeAction propertyChangeAction;

    /**
     * Captured only when a new overlay is shown and passed to TextFitter on every text change;
     * close() does not reset it.
     */
    public CameraTransform cameraTransform;

    /**
     * Views are looked up at once, so the activity's content view must already hold the panel and
     * the top bar, or findViewById returns null and initViews fails.
     */
    public AddTextControlsUI(EditorActivity activity, EditorController controller) {
        this.activity = activity;
        this.controller = controller;
        initViews();
    }

    /** Initializes views. */
    public void initViews() {
        editTextPanel = activity.findViewById(R.id.addText_panel_editText);
        editText = editTextPanel.findViewById(R.id.addText_editText);
        // Pastes from the EditText's own context menu are logged with true; pastes from the More
        // menu are logged with false.
        editText.setTextContextListener(new ContextMenuAwareEditText.TextContextListener() {
            @Override
            public void onPaste() {
                Analytics.logPaste(true);
            }
        });

        // Every text change, including the setText in loadOverlay, is pushed to the bound overlay
        // through this watcher.
        editText.addTextChangedListener(new EditTextWatcher());

        moreButton = editTextPanel.findViewById(R.id.addText_btn_more);
        moreButton.setOnClickListener(this::showMorePopupMenu);

        View morePopupHint = editTextPanel.findViewById(R.id.badge_addText_more);
        // The badge stays visible until the More menu is first opened; showMorePopupMenu marks the
        // key seen and hides it.
        morePopupHint.setVisibility(OnboardingPrefs.isNew("addTextMoreBtn") ? View.VISIBLE : View.GONE);

        topPanel = activity.findViewById(R.id.panel_addtext_top);
        View bg = topPanel.findViewById(R.id.btn_addtext_done_guide_bg);
        // Stays null outside the guide; cancelAnimator accepts a null animator.
        ObjectAnimator guideBgAnim = null;
        if (GuideManager.isActive()) {
            guideBgAnim = GuideManager.startHighlight(bg);
        }
        ImageView cancelAddText = topPanel.findViewById(R.id.btn_addtext_cancel);
        View quitOnboarding = topPanel.findViewById(R.id.quit_onboarding_btn_add_text_scr);
        // Cancel goes through confirmClose, which drops changes, unlike Done, which keeps them.
        cancelAddText.setOnClickListener(v -> confirmClose("Cancel button"));
        // During the guide the cancel button is replaced by a quit-onboarding button; confirming
        // the quit swaps them back and stops the highlight.
        if (GuideManager.isActive()) {
            cancelAddText.setVisibility(View.GONE);
            quitOnboarding.setVisibility(View.VISIBLE);
            // guideBgAnim is assigned twice, so it is not effectively final; this copy lets the
            // lambda capture it.
            ObjectAnimator animator = guideBgAnim;
            quitOnboarding.setOnClickListener(v -> {
                Analytics.logEvent("a_guideAddTextScreenQuitTap");
                // Show 'are you sure?' dialog
                new AlertDialogBuilder(activity)
                        .setTitle(R.string.gen_warning)
                        .setMessage(R.string.gen_are_you_sure)
                        .setPositiveButton(R.string.gen_yes, (dialog, which) -> {
                            GuideManager.quit();

                            // Revert back the positions of buttons
                            quitOnboarding.setVisibility(View.GONE);
                            cancelAddText.setVisibility(View.VISIBLE);
                            cancelAnimator(animator, bg);

                            Analytics.logEvent("a_guideAddTextScreenQuitYes");
                        })
                        .setNegativeButton(R.string.gen_no, (dialog, which) -> Analytics.logEvent("a_guideAddTextScreenQuitNo"))
                        .show();
            });
        } else {
            cancelAddText.setVisibility(View.VISIBLE);
            quitOnboarding.setVisibility(View.GONE);
        }
        alignButton = topPanel.findViewById(R.id.btn_addtext_align);
        alignButton.setOnClickListener(alignClickListener);
        justifyButton = topPanel.findViewById(R.id.btn_addtext_justify);
        // The button's selected state mirrors the overlay's justified flag; loadOverlay syncs it
        // only while the button is visible.
        if (FeatureFlags.isJustifyEnabled()) {
            justifyButton.setVisibility(View.VISIBLE);
            justifyButton.setOnClickListener(v -> {
                justifyButton.setSelected(!justifyButton.isSelected());
                // No overlay is bound once close() has run, so the tap only toggles the button
                // then.
                if (textOverlay != null) {
                    textOverlay.setJustified(justifyButton.isSelected());
                }
                Analytics.logEvent("a_add_text_justify_tap");
            });
        } else {
            justifyButton.setVisibility(View.GONE);
        }
        ImageView btnDone = topPanel.findViewById(R.id.btn_addtext_done);
        ObjectAnimator finalGuideBgAnim = guideBgAnim;
        btnDone.setOnClickListener(v -> {
            // In the guide, empty text blocks Done with a toast; outside the guide, empty text
            // reaches finishEditing, which removes the overlay.
            if (GuideManager.isActive()) {
                if (isTextEmpty()) {
                    ToastHelper.show(activity, R.string.gen_enter_text);
                    Analytics.logEvent("a_guideAddTextScreenDoneTapEmpty");
                    return;
                }
                cancelAnimator(finalGuideBgAnim, bg);
                Analytics.logEvent("a_guideAddTextScreenDoneTap");
            }
            finishEditing("Done button");
        });
    }

    /** Returns true if the Edit Text is empty. */
    public final boolean isTextEmpty() {
        return editText.getText().length() == 0;
    }

    /**
     * expandEditText sets max lines to Integer.MAX_VALUE and setExpanded sets 2, so a value above
     * 2 means fullscreen.
     */
    public final boolean isFullscreen() {
        return editText.getMaxLines() > 2;
    }

    /** Returns true if EditText is visible. */
    public boolean isEditPanelVisible() {
        return editTextPanel.getVisibility() == View.VISIBLE;
    }

    /** Handles the Back (system) button click. */
    public void onBackPressed() {
        // Back first leaves fullscreen with an animation; only a Back at two lines finishes
        // editing.
        if(isFullscreen()) {
            setExpanded(true);
        } else {
            finishEditing("Back (system) button");
        }
    }

    /**
     * Does nothing if the panel is hidden at call time; otherwise the keyboard is shown 100 ms
     * later from the EditText's message queue.
     */
    public void showKeyboardDelayed() {
        if (!isEditPanelVisible()) { return; }
        editText.postDelayed(() -> KeyboardHelper.show(editText), 100);
    }

    /** Requests focus for Edit Text. */
    public void requestEditFocus() {
        if (editText != null) {
            editText.requestFocus();
        }
    }

    /** Shows 'More' menu. */
    public final void showMorePopupMenu(View view) {
        // The menu is built on each tap, so the fullscreen label, the paste state and the
        // last-style state reflect the moment of opening.
        PopupMenu popup = new PopupMenu(activity, view);
        popup.getMenu().add(0, R.id.editor_addtext_popup_fullscreen, 0,
                isFullscreen() ? R.string.gen_exit_fullscreen : R.string.gen_enter_fullscreen);
        popup.getMenu().add(0, R.id.editor_addtext_popup_paste, 0, R.string.gen_paste)
                .setEnabled(ClipboardHelper.hasText(activity));

        // Null when no earlier styled overlay is found; the item is then disabled, so copyStyle
        // only runs with a non-null source captured by the lambda.
        TextOverlay overlay = activity.getOverlayManager().findLastStyledOverlay(textOverlay);// Last applied style
        MenuItem applyLastStyle = popup.getMenu().add(0, R.id.editor_addtext_popup_apply_last_style, 0, R.string.apply_last_text_style);
        applyLastStyle.setEnabled(overlay != null);

        popup.setOnMenuItemClickListener((item) -> {
            switch (item.getItemId()) {
                case R.id.editor_addtext_popup_fullscreen:
                    if (!isFullscreen()) {
                        expandEditText();
                    } else {
                        setExpanded(true);
                    }
                    // The EditText size changed, so the panel is laid out and drawn again.
                    editTextPanel.requestLayout();
                    editTextPanel.invalidate();
                    Analytics.logEvent("a_add_text_fullscreen_tap");
                    break;

                case R.id.editor_addtext_popup_paste:
                    pasteClipboard();
                    Analytics.logPaste(false);
                    break;

                case R.id.editor_addtext_popup_apply_last_style:
                    TextOverlay.copyStyle(overlay, textOverlay);
                    Analytics.logEvent("a_add_text_apply_last_style_tap");
                    break;
            }
            // Returns false for every item, so no click is reported as consumed.
            return false;
        });
        popup.show();

        // Opening the menu once clears the badge for good, because isNew in initViews checks the
        // same key.
        OnboardingPrefs.markSeen("addTextMoreBtn");
        editTextPanel.findViewById(R.id.badge_addText_more).setVisibility(View.GONE);
    }

    /** Hides the keyboard and the views; runs onHidden once the keyboard is hidden. */
    public final void hideEditor(final Runnable onHidden) {
        // The receiver uses the EditText's handler for its callback; onHidden runs for any result
        // except RESULT_SHOWN, so an already hidden keyboard still triggers it.
        KeyboardHelper.hide(editText, new ResultReceiver(editText.getHandler()) {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                // Do nothing if the keyboard was shown instead
                if (resultCode == InputMethodManager.RESULT_SHOWN) {
                    return;
                }
                if (onHidden != null) {
                    onHidden.run();
                }
            }
        });
        // The panels are hidden at once, without waiting for the keyboard result.
        topPanel.setVisibility(View.GONE);
        editTextPanel.setVisibility(View.GONE);

        // The overlay being edited gets its on-canvas controls back and leaves editing mode, and
        // the editor view is redrawn to show that.
        AbstractOverlay overlay = controller.getOverlayManager().getEditingOverlay();
        if (overlay != null) {
            overlay.getControls().setVisible(true);
            activity.getEditorView().invalidate();
            overlay.setEditing(false);
        }

        controller.getPanelManager().onAddTextHidden();
        // Re-sends the current selection so the tool panels match it after the editor closes.
        controller.onSelectionChanged(controller.getOverlayManager().getSelectedOverlay());
    }

    /** Deletes the overlay if its text is empty. */
    public final boolean discardIfEmpty(String caller) {
        // For an existing overlay, its pre-edit state is restored and the open action cancelled
        // before the removal is recorded. Undo then brings back the original overlay, not an empty
        // one. The index is read before remove() below, while the overlay is still in the list. A
        // new overlay is just removed. Returning true tells finishEditing to skip the commit.
        if (isTextEmpty()) {
            // New overlays are discarded automatically, there's no need for a history action.
            if (!isNewText && propertyChangeAction != null) {
                textOverlay.restoreState(propertyChangeAction.getOldState());
                activity.getHistory().cancel(propertyChangeAction);
                propertyChangeAction = null;
                activity.getHistory().recordRemove(textOverlay, activity.getOverlayManager().indexOf(textOverlay));
            }
            controller.getOverlayManager().remove(textOverlay);
            Analytics.logAction(caller + " - empty text " + (isNewText ? "new" : "edit"));
            return true;
        }
        return false;
    }

    /** Finishes editing: hides the keyboard, and the panel. */
    public void finishEditing(String caller) {
        // A new overlay is recorded as added at the last index, e.g. index 2 when the list holds
        // three overlays. An existing one has its open action committed with the current state.
        if (!discardIfEmpty(caller)) {
            if (isNewText) {
                activity.getHistory().recordAdd(textOverlay, activity.getOverlayManager().getOverlays().size() - 1);
            } else if (propertyChangeAction != null) {
                propertyChangeAction.commit(textOverlay);
                propertyChangeAction = null;
            }

            if (!GuideManager.isActive()) {
                controller.getPanelManager().onTextApplied();
            }
            Analytics.logOverlayType(Analytics.OverlayType.OVERLAY_TYPE_TEXT);
            Analytics.logTextOverlay(textOverlay);
            Analytics.logAction(caller + (isNewText ? " new" : " edit"));
        }
        controller.refreshOverlay(textOverlay);

        // New Cyrillic text: use the FORMAT type and select the Cyrillic language
        if (isNewText && LanguageDetector.isCyrillic(textOverlay.getText())) {
            if (textOverlay.getStyle().getFormatType() != TextFormatType.FORMAT) {
                textOverlay.getStyle().setFormatType(TextFormatType.FORMAT);
                controller.refreshOverlay(textOverlay);
            }

            controller.getFontPicker().setLanguage(LanguageConfig.Language.ALL_LANG_CYRILLIC);
        }

        // null means nothing runs after the keyboard is hidden.
        close(null);
    }

    /** Pastes the clipboard text, replacing the selection. */
    public final void pasteClipboard() {
        // Both a missing clip and a null Editable end the paste with no change.
        CharSequence clip = ClipboardHelper.getText(activity);
        if (clip == null) { return; }
        Editable text = editText.getText();
        if (text == null) { return; }

        // A selection index of -1 is clamped to 0, and min/max handle a reversed selection: start
        // 5 and end 2 replace the range 2..5. The replace fires the watcher, so the overlay gets
        // the new text.
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        text.replace(Math.min(start, end), Math.max(start, end), clip,0, clip.length());
    }

    /**
     * Lifts the line limit and animates the height over 300 ms from the current measured height to
     * the root height minus the top margin; e.g. a root of 2000 px and a margin of 150 px give
     * 1850 px. Both heights come from the last measure pass.
     */
    public final void expandEditText() {
        editText.setMaxLines(Integer.MAX_VALUE);
        final ViewGroup.LayoutParams params = editText.getLayoutParams();
        int metrics = activity.findViewById(R.id.root_view).getMeasuredHeight()
                - activity.getResources().getDimensionPixelSize(R.dimen.editor_view_margin_top);
        ValueAnimator animator = ValueAnimator.ofInt(editText.getMeasuredHeight(), metrics);
        animator.addUpdateListener(valueAnimator -> {
            params.height = (int) valueAnimator.getAnimatedValue();
            editText.setLayoutParams(params);
        });

        animator.setDuration(300);
        animator.start();
    }

    public ContextMenuAwareEditText getEditText() {
        return editText;
    }

    /**
     * Cycles the overlay NORMAL to CENTER to OPPOSITE to NORMAL and sets the matching EditText
     * gravity. The icon shows the new alignment, so OPPOSITE shows left in RTL and right
     * otherwise. If no case matches, the overlay is unchanged and the left icon is set.
     */
    public View.OnClickListener alignClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (textOverlay == null) { return; }
            int icon = R.drawable.ic_format_align_left_24dp;
            switch (textOverlay.getStyle().getAlignment()) {
                case ALIGN_NORMAL:
                    icon = R.drawable.ic_format_align_center_24dp;
                    textOverlay.setAlignment(Layout.Alignment.ALIGN_CENTER);
                    editText.setGravity(Gravity.CENTER);
                    break;

                case ALIGN_CENTER:
                    icon = RtlUtil.isRtl(editText) ? R.drawable.ic_format_align_left_24dp :
                            R.drawable.ic_format_align_right_24dp;
                    textOverlay.setAlignment(Layout.Alignment.ALIGN_OPPOSITE);
                    editText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                    break;

                case ALIGN_OPPOSITE:
                    icon = RtlUtil.isRtl(editText) ? R.drawable.ic_format_align_right_24dp :
                            R.drawable.ic_format_align_left_24dp;
                    textOverlay.setAlignment(Layout.Alignment.ALIGN_NORMAL);
                    editText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    break;
            }
            alignButton.setImageResource(icon);
            Analytics.logEvent("a_add_text_align_tap");
        }
    };

    /** Updates the alignment icon. */
    public final void updateAlignmentIcon(TextOverlay overlay) {
        int icon = R.drawable.ic_format_align_left_24dp;
        switch (overlay.getStyle().getAlignment()) {
            case ALIGN_NORMAL:
                icon = RtlUtil.isRtl(editText) ? R.drawable.ic_format_align_right_24dp :
                        R.drawable.ic_format_align_left_24dp;
                editText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                break;

            case ALIGN_CENTER:
                icon = R.drawable.ic_format_align_center_24dp;
                editText.setGravity(Gravity.CENTER);
                break;

            case ALIGN_OPPOSITE:
                icon = RtlUtil.isRtl(editText) ? R.drawable.ic_format_align_left_24dp :
                        R.drawable.ic_format_align_right_24dp;
                editText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                break;
        }
        alignButton.setImageResource(icon);
    }

    /**
     * Leaves fullscreen mode; the height change is animated when restore is true.
     * */
    public final void setExpanded(boolean restore) {
        editText.setMaxLines(2);
        final ViewGroup.LayoutParams params = editText.getLayoutParams();
        if (!restore) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            int metrics = editText.getMeasuredHeight() - activity.getEditorView().getMeasuredHeight();
            final ValueAnimator animator = ValueAnimator.ofInt(editText.getMeasuredHeight(), metrics);
            animator.addUpdateListener(valueAnimator -> {
                params.height = (int) valueAnimator.getAnimatedValue();
                editText.setLayoutParams(params);
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    editText.setLayoutParams(params);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    editText.setLayoutParams(params);
                }
            });
            animator.setDuration(300);
            animator.start();
        }
    }

    /** Cancels the guide animator. */
    public final void cancelAnimator(ObjectAnimator animator, View bg) {
        // The background is hidden only when the animator was still running; a null or finished
        // animator leaves it unchanged.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
            bg.setVisibility(View.GONE);
        }
    }

    /**
     * The fields are set before loadOverlay because its setText fires the watcher, which reads
     * textOverlay, isNewText and cameraTransform to push the loaded text into the overlay.
     */
    public void show(TextOverlay textOverlay, boolean isNew) {
        isNewText = isNew;
        this.textOverlay = textOverlay;

        if (isNew) {
            // Cache the current camera relative transform state so we can check later if it
            // changes during editing, indicating that the user is panning/zooming/rotating.
            cameraTransform = textOverlay.getCanvas().getCamera().getTransform();
        } else {
            // The action snapshots the overlay now, so confirmClose and discardIfEmpty can restore
            // the old state and finishEditing can commit the new one.
            propertyChangeAction = activity.getHistory().beginPropertyChange(textOverlay);
        }

        loadOverlay(textOverlay);

        topPanel.setVisibility(View.VISIBLE);
        editTextPanel.setVisibility(View.VISIBLE);

        // After the panel's next layout, the editor view's bottom margin is set to the panel
        // height; the listener removes itself so it runs once per show.
        editTextPanel.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity.getEditorView().getLayoutParams();
                params.topMargin = activity.getResources().getDimensionPixelSize(R.dimen.editor_view_margin_top);
                params.bottomMargin = editTextPanel.getHeight();
                editTextPanel.removeOnLayoutChangeListener(this);
            }
        });

        KeyboardHelper.show(editText);
    }

    /** Closes the 'Add Text' screen. */
    public final void close(final Runnable onClosed) {
        setExpanded(false);
        hideEditor(onClosed);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity.getEditorView().getLayoutParams();
        params.bottomMargin = activity.getResources().getDimensionPixelSize(R.dimen.editor_view_margin_bottom);
        params.topMargin = activity.getResources().getDimensionPixelSize(R.dimen.editor_view_margin_top);

        if (controller.getOverlayManager().getSelectedOverlay() != null) {
            controller.getPanelManager().showOverlayTools();
        } else {
            controller.getPanelManager().showMainTools();
        }

        // With textOverlay null, later text changes stop at the null check in updateOverlayText.
        isNewText = false;
        textOverlay = null;
        propertyChangeAction = null;

        // On the guide's add-text step, the guide moves to the tools demo step and the overlay
        // just edited is selected if nothing else is.
        if (GuideManager.isActive() && "EDITOR_ADD_TEXT_SCREEN".equals(GuideManager.getStep())) {
            GuideManager.setStep("EDITOR_TOOLS_PANEL_DEMO");
            // Select the edited overlay if nothing is selected
            if (controller.getOverlayManager().getSelectedOverlay() == null) {
                controller.getOverlayManager().setSelectedOverlay(controller.getOverlayManager().getEditingOverlay());
            }

            activity.onGuideStepChanged();
        }
    }

    /** Closes the screen: asks for confirmation for a new text, restores the old properties of an edited one. */
    public void confirmClose(final String caller) {
        if (isNewText) {
            // Ask for confirmation.
            new AlertDialogBuilder(activity)
                    .setTitle(R.string.gen_warning)
                    .setMessage(R.string.gen_are_you_sure_close)
                    .setPositiveButton(R.string.gen_yes, (dialog, which) -> {
                        controller.getOverlayManager().delete(textOverlay, false);
                        Analytics.logAction(caller + " - new text");
                        close(null);
                    })
                    .setNegativeButton(R.string.gen_no, null)
                    .show();
            return;
        }

        // Restore the text overlay old properties.
        if (propertyChangeAction != null) {
            textOverlay.restoreState(propertyChangeAction.getOldState());
            activity.getHistory().cancel(propertyChangeAction);
            propertyChangeAction = null;
        }

        Analytics.logAction(caller + " - edit text");
        close(null);
    }

    /**
     * Loads overlay properties.
     * */
    public final void loadOverlay(TextOverlay overlay) {
        editText.setText(overlay.getText());
        editText.setSelection(editText.getText().length());
        updateAlignmentIcon(overlay);

        if (justifyButton.getVisibility() == View.VISIBLE) {
            justifyButton.setSelected(overlay.getStyle().isJustified());
        }
    }

    /**
     * Only afterTextChanged acts; the other two callbacks are empty.
     */
    public class EditTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            // Do nothing
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Do nothing
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Reads the whole current text rather than the changed range, so the overlay always
            // receives the full string.
            String toReplace = editText.getText().toString();
            updateOverlayText(toReplace);
        }

        /**
         * Ignored when no overlay is bound. A new overlay is fitted to the screen with the fit
         * margin and default fit size, measured against the camera transform cached in show(); an
         * existing overlay goes through TextFitter.setText instead.
         */
        public final void updateOverlayText(String newText) {
            if (textOverlay == null) { return; }

            if (isNewText) {
                TextFitter.fitToScreen(textOverlay, newText, activity.getResources()
                        .getDimensionPixelSize(R.dimen.text_fit_screen_margin), TextOverlayStyle.DEFAULT_FIT_SIZE, cameraTransform);
            } else {
                TextFitter.setText(textOverlay, newText);
            }
        }
    }
}
