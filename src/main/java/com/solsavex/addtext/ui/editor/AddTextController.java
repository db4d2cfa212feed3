/*
 * Runs the bottom text-entry panel used to type into a TextOverlay, either one just added or an
 * existing one being edited. showForOverlay opens the panel and prepares undo state, and
 * TextChangeWatcher then writes each change of the field into the overlay live. The session ends
 * through Done (finishEditing) or through Cancel and Back (commitChanges with a discard prompt),
 * and each of these ends in hidePanel, which resets the shared per-session fields. For a new
 * overlay, history gets an add entry only on Done. For an existing overlay, a property-change
 * command opened at the start is committed on Done, or dropped after the original is restored.
 */
package com.solsavex.addtext.ui.editor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Point;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.PopupMenu;

import unnamed.AnalyticsEvents;
import unnamed.DeviceSupport;
import unnamed.DialogHelper;
import unnamed.DialogUtils;
import unnamed.EditAction;
import unnamed.EditorComponents;
import unnamed.FeatureUtils;
import unnamed.HighContrastUtils;
import unnamed.ImageTransform;
import unnamed.Onboarding;
import unnamed.OverlayTexts;
import unnamed.R;
import unnamed.TextOverlay;
import unnamed.TextStyle;
import unnamed.TextTool;
import unnamed.ToastUtils;

public class AddTextController {

    public EditorActivity activity;
    public View bottomPanel;
    public ContextMenuAwareEditText editText;
    /**
     * True while the session edits an overlay created just before showForOverlay. It decides
     * whether Done records an add or commits a property change, and whether cancelling deletes the
     * overlay or restores it.
     */
    public boolean isNewOverlay;
    public ViewGroup toolbarPanel;
    public ImageView alignButton;
    public ImageView justifyButton;

    public TextOverlay currentOverlay;
    /**
     * History command opened by beginPropertyChange for an existing overlay. It is null for a new
     * overlay and after being committed or dropped, so every path that uses it checks it first.
     */
    public EditAction editingItem;

    /**
     * Copy of the overlay taken just before the last-style menu item applied another text's style.
     * While it is non-null, the same menu item restores this copy instead.
     */
    public TextOverlay lastStyle;
    /**
     * Records that showForOverlay hid the onboarding strip, so hidePanel can show it again.
     */
    public boolean onboardingPanelHidden;

    /**
     * Scale of a new overlay captured when the panel opens. It is passed to fitText on each text
     * change, so every refit starts from the scale the overlay had at opening.
     */
    public ImageTransform pendingStyle;
    public final EditorComponents editorHolder;

    /**
     * Binds the views and their listeners once through initViews, so the activity layout must
     * already contain the panel and toolbar views.
     */
    public AddTextController(EditorActivity activity, EditorComponents editorHolder) {
        this.activity = activity;
        this.editorHolder = editorHolder;

        initViews();
    }

    public boolean isPanelVisible() {
        return bottomPanel.getVisibility() == View.VISIBLE;
    }

    public void onBackPressed() {
        // Back first leaves fullscreen by collapsing the field; only a later press goes through
        // the cancel path with its discard prompt.
        if (isFullscreen()) {
            animateFullscreen(true);
        } else {
            commitChanges("Back (system) button");
        }
    }

    public ContextMenuAwareEditText getEditTextView() {
        return editText;
    }

    public void showKeyboardIfVisible() {
        if (isPanelVisible()) {
            // Posted through the field with a 100 ms delay, and does nothing when the panel is
            // closed.
            editText.postDelayed(this::showKeyboard, 100);
        }
    }

    public void requestEditFocus() {
        if (editText != null) {
            editText.requestFocus();
        }
    }

    /**
     * newOverlayAdded tells whether the overlay was just created and has no history entry yet. The
     * overlay is marked as editing, and all other overlays stop taking touches until hidePanel
     * lifts both.
     */
    public void showForOverlay(TextOverlay newOverlay, boolean newOverlayAdded) {
        newOverlay.getEditState().setEditing(true);
        activity.getEditorView().setDisableOverlayTouchProcessingExceptSelectedOne(true);
        setupDoneButton();

        // Hides the onboarding strip above the tools while typing and flags it for hidePanel to
        // restore.
        if (Onboarding.isOnboardingEnabled() && activity.findViewById(R.id.onboarding_panel_above_tools).getVisibility() == View.VISIBLE) {
            onboardingPanelHidden = true;
            activity.findViewById(R.id.onboarding_panel_above_tools).setVisibility(View.GONE);
        } else {
            onboardingPanelHidden = false;
        }

        editorHolder.getLayersPanel().hideAllPanels();
        isNewOverlay = newOverlayAdded;
        currentOverlay = newOverlay;

        // A new overlay gets its scale saved for text fitting and its default handler disabled
        // until hidePanel. An existing overlay opens a history property change, so the edit can
        // later be committed or rolled back.
        if (newOverlayAdded) {
            pendingStyle = newOverlay.getTransform().getScale().copy();
            newOverlay.getDefaultHandler().setEnabled(false);
        } else {
            editingItem = activity.getHistory().beginPropertyChange(newOverlay);
        }

        // Setting the field's text here fires TextChangeWatcher, which writes the same text back
        // into the overlay.
        loadTextFromOverlay(newOverlay);

        bottomPanel.setVisibility(View.VISIBLE);
        // the panel height is known only after layout, so the editor margin is set once it is laid out
        bottomPanel.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {

                // A bottom margin equal to the panel height keeps the editor view above the panel.
                // The top margin is zeroed for the session and restored from resources in
                // hidePanel.
                ViewGroup.MarginLayoutParams bottomParam =
                        (ViewGroup.MarginLayoutParams) activity.getEditorView().getLayoutParams();
                bottomParam.topMargin = 0;
                bottomParam.bottomMargin = bottomPanel.getHeight();
                // Removing the listener makes this run once per opening, so later relayouts, such
                // as the fullscreen height animation, leave the margin alone.
                bottomPanel.removeOnLayoutChangeListener(this);
            }
        });

        showKeyboard();
    }

    public final void showKeyboard() {
        DialogUtils.showKeyboard(editText);
    }

    /**
     * Puts the cursor at the end and syncs the align and justify buttons. refreshToolbar reads the
     * currentOverlay field, not this parameter, so that field must be set first.
     */
    public final void loadTextFromOverlay(TextOverlay currentOverlay) {
        editText.setText(currentOverlay.getText());
        moveCursorToEnd();
        refreshToolbar();
    }

    public final void refreshToolbar() {
        applyAlignment(currentOverlay);
        // The justify button is hidden when justification is unsupported, and its state is then
        // left untouched.
        if (justifyButton.getVisibility() == View.VISIBLE) {
            justifyButton.setSelected(currentOverlay.getStyle().hasJustification());
        }
    }

    /**
     * Shows the overlay's stored alignment in the button icon and the field gravity without
     * changing the overlay. An alignment other than the three handled keeps the left icon and
     * leaves the gravity as it was.
     */
    public final void applyAlignment(TextOverlay textOverlay) {
        int resourceId = R.drawable.ic_format_align_left_24dp;
        switch (textOverlay.getStyle().getLayoutAlign()) {
            case ALIGN_NORMAL:
                // normal align of RTL languages is ALIGN_RIGHT
                resourceId = HighContrastUtils.isViewTextRtl(editText) ? R.drawable.ic_format_align_right_24dp : R.drawable.ic_format_align_left_24dp;
                editText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                break;
            case ALIGN_OPPOSITE:
                // opposite align of RTL languages is ALIGN_LEFT
                resourceId = HighContrastUtils.isViewTextRtl(editText) ? R.drawable.ic_format_align_left_24dp : R.drawable.ic_format_align_right_24dp;
                editText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                break;
            case ALIGN_CENTER:
                resourceId = R.drawable.ic_format_align_center_24dp;
                editText.setGravity(Gravity.CENTER);
                break;
        }

        alignButton.setImageResource(resourceId);
    }

    /**
     * Cycles the alignment from normal to center to opposite and back to normal, updating the
     * overlay, field gravity and icon together. For example, center on a left-to-right field
     * becomes opposite, with the right icon and END gravity.
     */
    public View.OnClickListener alignClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (currentOverlay == null) return;

            int resourceId = R.drawable.ic_format_align_left_24dp;

            switch (currentOverlay.getStyle().getLayoutAlign()) {
                case ALIGN_NORMAL:
                    resourceId = R.drawable.ic_format_align_center_24dp;
                    currentOverlay.setAlignment(Layout.Alignment.ALIGN_CENTER);
                    editText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                    break;
                case ALIGN_CENTER:
                    // opposite align of RTL languages is ALIGN_LEFT
                    resourceId = HighContrastUtils.isViewTextRtl(editText) ? R.drawable.ic_format_align_left_24dp : R.drawable.ic_format_align_right_24dp;
                    currentOverlay.setAlignment(Layout.Alignment.ALIGN_OPPOSITE);
                    editText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                    break;
                case ALIGN_OPPOSITE:
                    // normal align of RTL languages is ALIGN_RIGHT
                    resourceId = HighContrastUtils.isViewTextRtl(editText) ? R.drawable.ic_format_align_right_24dp : R.drawable.ic_format_align_left_24dp;
                    currentOverlay.setAlignment(Layout.Alignment.ALIGN_NORMAL);
                    editText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    break;
            }

            alignButton.setImageResource(resourceId);

            AnalyticsEvents.logEvent("a_add_text_align_tap");
        }
    };

    /**
     * Cancel path shared by Back and the Cancel button. confirmDiscard is given whether there is
     * work to lose: any text for a new overlay, or for an edit only a text that differs from the
     * original. It also gets the callback that deletes the new overlay or rolls back the edit.
     */
    public void commitChanges(String caseStr) {
        if (Onboarding.isAddTextScreen()) {
            // The suffix marks sessions on the onboarding add-text screen in the logged case name.
            caseStr += " guide";
        }

        if (isNewOverlay) {
            String finalCaseStr = caseStr;
            DialogHelper.confirmDiscard(activity, !isTextEmpty(), () -> commitNewText(finalCaseStr));
        } else {
            String finalCaseStr = caseStr;
            DialogHelper.confirmDiscard(activity, hasTextChanged(), () -> commitEditText(finalCaseStr));
        }
    }

    public final void commitNewText(String caseStr) {
        // The add was never recorded in history, so removing the element from the model undoes it
        // completely.
        activity.getEditorModel().removeElementAndNotify(currentOverlay, false);
        AnalyticsEvents.logAddTextFinishCase(caseStr + " - new text");
        hidePanel(null);
    }

    public final void commitEditText(String caseStr) {
        if (editingItem != null) {
            // Restores the properties saved when editing began and removes the unused command, so
            // history keeps nothing from this session.
            currentOverlay.copyFrom(editingItem.getOriginal());
            activity.getHistory().removeCommand(editingItem);
            editingItem = null;
        }
        AnalyticsEvents.logAddTextFinishCase(caseStr + " - edit text");
        hidePanel(null);
    }

    /**
     * During onboarding, an empty text keeps the panel open and shows a toast. Otherwise the Done
     * hint animation is stopped before finishing.
     */
    public final void onDoneClicked(View btnGuideBg, View view) {
        if (Onboarding.isOnboardingEnabled()) {
            if (isTextEmpty()) {
                ToastUtils.show(activity, R.string.gen_enter_text);
                AnalyticsEvents.logEvent("a_guideAddTextScreenDoneTapEmpty");
                return;
            } else {
                Onboarding.resetView(btnGuideBg);
                AnalyticsEvents.logEvent("a_guideAddTextScreenDoneTap");
            }
        }
        finishEditing("Done button");
    }

    /**
     * Saves the session unless the text is empty. A new overlay is recorded as added at the last
     * index, which assumes the model appended it. An edit commits the opened property change with
     * the overlay's current state.
     */
    public void finishEditing(String caseStr) {
        if (!discardIfEmpty(caseStr)) {
            if (isNewOverlay) {
                activity.getHistory().recordAdd(currentOverlay, activity.getEditorModel().getElements().size() - 1);
            } else if (editingItem != null) {
                editingItem.commit(currentOverlay);
                editingItem = null;
            }
            AnalyticsEvents.logAddedOverlay(AnalyticsEvents.OverlayType.OVERLAY_TYPE_TEXT);
            AnalyticsEvents.logAddedTextInfo(currentOverlay);
            AnalyticsEvents.logAddTextFinishCase(caseStr + (isNewOverlay ? " new" : " edit"));
        }
        hidePanel(null);
    }

    /**
     * Reads the field rather than the overlay, so the result is what the user typed.
     */
    public final boolean isTextEmpty() {
        return editText.getText().length() == 0;
    }

    public final void onCancelClicked(View v) {
        commitChanges("Cancel button");
    }

    public final void onJustifyClicked(View v) {
        // The button is toggled first and its new state is copied into the overlay, so the
        // button's selection drives the overlay flag.
        justifyButton.setSelected(!justifyButton.isSelected());

        if (currentOverlay != null) {
            currentOverlay.setEnabledFlag(justifyButton.isSelected());
        }
        AnalyticsEvents.logEvent("a_add_text_justify_tap");
    }

    /**
     * False when no edit command exists, so a new overlay never counts as changed here. For
     * example, original "Hi" with the field holding "Hi!" gives true.
     */
    public final boolean hasTextChanged() {
        return editingItem != null
                && editingItem.getOriginal() instanceof TextOverlay
                && !((TextOverlay) editingItem.getOriginal()).getText().equals(editText.getText().toString());
    }

    /**
     * On each animation frame, sets the field height to the current animated value.
     */
    public final void expandHeightUpdate(ViewGroup.LayoutParams editParams, ValueAnimator animation) {
        editParams.height = (int) animation.getAnimatedValue();
        editText.setLayoutParams(editParams);
    }


    /**
     * Lifts the two-line limit and grows the field over 300 ms from its measured height to the
     * root height minus the toolbar height. For example, with a 1800 px root and a 140 px toolbar,
     * a 120 px field grows to 1660 px.
     */
    public final void expandToFullscreen() {
        editText.setMaxLines(Integer.MAX_VALUE);
        ViewGroup.LayoutParams editParams = editText.getLayoutParams();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(editText.getMeasuredHeight(),
                activity.findViewById(R.id.root_view).getMeasuredHeight() - toolbarPanel.getMeasuredHeight());
        valueAnimator.addUpdateListener((v) -> expandHeightUpdate(editParams, v));
        valueAnimator.setDuration(300);
        valueAnimator.start();
    }

    /**
     * Fullscreen is read from the line limit: animateFullscreen sets it to 2, and
     * expandToFullscreen raises it to Integer.MAX_VALUE.
     */
    public final boolean isFullscreen() {
        return editText.getMaxLines() > 2;
    }

    /**
     * Both cases restore the two-line limit. With enabled false, the height field is set to
     * WRAP_CONTENT at once. With true, the height shrinks over 300 ms by the editor view's
     * measured height (e.g. 1660 - 1400 = 260 px) and then returns to WRAP_CONTENT.
     */
    public final void animateFullscreen(boolean enabled) {
        editText.setMaxLines(2);

        ViewGroup.LayoutParams editParams = editText.getLayoutParams();
        if (!enabled) {
            editParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(
                    editText.getMeasuredHeight(),
                    editText.getMeasuredHeight() - activity.getEditorView().getMeasuredHeight());
            valueAnimator.addUpdateListener((v) -> collapseHeightUpdate(editParams, v));
            // Resetting to WRAP_CONTENT on both end and cancel means an interrupted collapse still
            // leaves the field sized by its content.
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    editParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    editText.setLayoutParams(editParams);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    editParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    editText.setLayoutParams(editParams);
                }
            });
            valueAnimator.setDuration(300);
            valueAnimator.start();
        }
    }

    public final void collapseHeightUpdate(ViewGroup.LayoutParams editParams, ValueAnimator animation) {
        editParams.height = (int) animation.getAnimatedValue();
        editText.setLayoutParams(editParams);
    }

    /**
     * Ends the session and returns early when the panel is already gone. It resets the field,
     * keyboard, panel and editor margins, and runs onboarding or tool-panel follow-ups for the
     * selected element. It then clears every per-session field.
     */
    public final void hidePanel(Runnable afterHide) {
        if (!isPanelVisible()) {
            return;
        }

        if (currentOverlay != null) {
            currentOverlay.getEditState().setEditing(false);
        }
        // Collapses without animation, since the panel is hidden right after.
        animateFullscreen(false);
        DialogUtils.hideKeyboard(editText);

        bottomPanel.setVisibility(View.GONE);
        editorHolder.getLayersPanel().showPanels();
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) activity.getEditorView().getLayoutParams();
        layoutParams.bottomMargin = activity.getResources().getDimensionPixelSize(R.dimen.editor_view_margin_bottom);
        layoutParams.topMargin = activity.getResources().getDimensionPixelSize(R.dimen.editor_view_margin_top);

        if (Onboarding.isOnboardingEnabled()) {
            editorHolder.getLayersPanel().setupAddButtons();
        }

        // Follow-ups are skipped when no element is selected.
        if (activity.getEditorModel().getSelectedElement() != null) {
            if (Onboarding.isOnboardingEnabled()) {
                if (!activity.getEditorModel().getSelectedElement().isHidden()) {
                    // The first finished add-text step of onboarding advances the guide to the
                    // tools-panel demo instead of opening the text tools.
                    if ("EDITOR_ADD_TEXT_SCREEN".equals(Onboarding.getOnBoardingState())) {
                        Onboarding.markHintShown("EDITOR_ADD_TEXT_SCREEN", activity);
                        Onboarding.setOnBoardingState("EDITOR_TOOLS_PANEL_DEMO");
                        Onboarding.resumeState(activity);
                    } else {
                        editorHolder.getTextTools().show();
                    }

                    if (onboardingPanelHidden) {
                        activity.findViewById(R.id.onboarding_panel_above_tools).setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Outside onboarding, a newly added overlay opens straight into the styles tool,
                // and an edited one shows the text tools.
                if (isNewOverlay) {
                    editorHolder.getTextTools().selectTool(TextTool.STYLES);
                } else {
                    editorHolder.getTextTools().show();
                }
            }
        }

        // Re-enables the handler that showForOverlay disabled for a new overlay. This must happen
        // before the overlay reference is cleared just below.
        currentOverlay.getDefaultHandler().setEnabled(true);
        isNewOverlay = false;
        currentOverlay = null;
        lastStyle = null;
        editingItem = null;
        pendingStyle = null;

        // Lifts the touch restriction set in showForOverlay and redraws the editor after the
        // editing state is cleared.
        activity.getEditorView().setDisableOverlayTouchProcessingExceptSelectedOne(false);
        activity.getEditorView().invalidate();
    }

    /**
     * Keeps the overlay's text equal to the field after every change, including programmatic
     * setText calls.
     */
    public class TextChangeWatcher implements TextWatcher {
        public final Point cachedPoint = new Point();

        @Override
        public void afterTextChanged(Editable s) {
            updateOverlayText(editText.getText().toString());
        }

        public final void updateOverlayText(String newText) {
            // Changes made while no session is open, such as after hidePanel, are ignored.
            if (currentOverlay == null) return;

            // Only a new overlay whose size isn't fixed is refit to the screen on each change,
            // using the screen margin, the default text size and the scale saved at opening. In
            // every other case the text is set at the overlay's current size.
            if (isNewOverlay && !currentOverlay.getEditState().isSizeFixed()) {
                OverlayTexts.fitText(currentOverlay,
                        newText,
                        activity.getResources().getDimensionPixelSize(R.dimen.text_fit_screen_margin),
                        TextStyle.defaultTextSize,
                        pendingStyle);
            } else {
                OverlayTexts.setText(currentOverlay, newText);
            }

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }

    /**
     * Returns true after deleting the overlay when the field is empty. An edited overlay is first
     * restored to its original, and its removal is recorded at its current index, so undo brings
     * back the original text. A new overlay has no history entry, so it is only removed.
     */
    public final boolean discardIfEmpty(String caseStr) {
        if (isTextEmpty()) {
            if (!isNewOverlay && editingItem != null) {
                currentOverlay.copyFrom(editingItem.getOriginal());
                activity.getHistory().removeCommand(editingItem);
                editingItem = null;
                activity.getHistory().recordRemove(currentOverlay, activity.getEditorModel().indexOfElement(currentOverlay));
            }

            activity.getEditorModel().removeElement(currentOverlay);
            AnalyticsEvents.logAddTextFinishCase(caseStr + " - empty text " + (isNewOverlay ? "new" : "edit"));
            return true;
        }
        return false;
    }

    /**
     * Replaces the selection with the clipboard text, or inserts it at the cursor when start
     * equals end. A negative selection end (no cursor) is clamped to 0, and min/max orders a
     * backward selection, so start 7 and end 3 replace the range 3 to 7.
     */
    public final void pasteFromClipboard() {
        CharSequence text = DeviceSupport.getClipboardText(activity);
        if (text == null) {
            return;
        }

        if (editText.getText() == null) return;

        int startSelection = Math.max(editText.getSelectionStart(), 0);
        int endSelection = Math.max(editText.getSelectionEnd(), 0);
        editText.getText().replace(
                Math.min(startSelection, endSelection),
                Math.max(startSelection, endSelection),
                text,
                0,
                text.length());
    }

    /**
     * Run on each opening, so the Done button pulses only while the add-text onboarding hint is
     * pending and is reset otherwise.
     */
    public final void setupDoneButton() {
        View btnGuideBg = toolbarPanel.findViewById(R.id.btn_addtext_done_guide_bg);
        if (Onboarding.shouldShowHint("EDITOR_ADD_TEXT_SCREEN")) {
            Onboarding.pulse(btnGuideBg);
        } else {
            Onboarding.resetView(btnGuideBg);
        }
        View.OnClickListener clickListener = v -> onDoneClicked(btnGuideBg, v);
        toolbarPanel.findViewById(R.id.btn_addtext_done)
                .setOnClickListener(clickListener);
    }

    /**
     * The menu is built fresh on each tap, so its labels and enabled states match the current
     * fullscreen mode, clipboard and style toggle. The style to apply is fetched once here and
     * passed on to the click handler.
     */
    public final void showPopupMenu(View anchor) {
        PopupMenu popupMenu = new PopupMenu(activity, anchor);


        popupMenu.getMenu().add(0,
                R.id.editor_addtext_popup_fullscreen,
                0, isFullscreen() ? R.string.gen_exit_fullscreen : R.string.gen_enter_fullscreen);

        MenuItem pasteMenuItem = popupMenu.getMenu().add(0, R.id.editor_addtext_popup_paste, 0, R.string.gen_paste);
        pasteMenuItem.setEnabled(DeviceSupport.hasClipboardText(activity));

        MenuItem applyLastStyleMenuItem = popupMenu.getMenu().add(0, R.id.editor_addtext_popup_apply_last_style, 0,
                lastStyle == null ? R.string.apply_last_text_style : R.string.restore_original_text_style);
        final TextOverlay savedTextStyle = activity.getEditorModel().getOtherText(currentOverlay);
        applyLastStyleMenuItem.setEnabled(savedTextStyle != null);

        popupMenu.getMenu().add(0, R.id.editor_addtext_popup_to_uppercase, 0, R.string.to_uppercase);
        popupMenu.getMenu().add(0, R.id.editor_addtext_popup_to_lowercase, 0, R.string.to_lowercase);

        popupMenu.setOnMenuItemClickListener(item -> onPopupMenuItemClick(savedTextStyle, item));

        popupMenu.show();
    }

    /**
     * Every branch returns false.
     */
    public final boolean onPopupMenuItemClick(TextOverlay savedTextStyle, MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.editor_addtext_popup_fullscreen) {
            if (!isFullscreen()) {
                expandToFullscreen();
            } else {
                animateFullscreen(true);
            }
            // The field height changes, so the panel is asked to remeasure and redraw.
            bottomPanel.requestLayout();
            bottomPanel.invalidate();
            AnalyticsEvents.logEvent("a_add_text_fullscreen_tap");
        } else if (itemId == R.id.editor_addtext_popup_paste) {
            pasteFromClipboard();
            AnalyticsEvents.logAddTextPaste(false);
        } else if (itemId == R.id.editor_addtext_popup_apply_last_style) {
            // The first tap stores a copy of the current look in lastStyle and applies the other
            // text's style. The next tap restores that copy and clears lastStyle, so repeated taps
            // alternate between the two looks.
            if (lastStyle == null) {
                lastStyle = (TextOverlay) currentOverlay.copy();
                currentOverlay.restoreFrom(savedTextStyle);
                refreshToolbar();
                AnalyticsEvents.logEvent("a_add_text_apply_last_style_tap");
            } else {
                currentOverlay.restoreFrom(lastStyle);
                lastStyle = null;
                refreshToolbar();
                AnalyticsEvents.logEvent("a_add_text_restore_original_style_tap");
            }
        } else if (itemId == R.id.editor_addtext_popup_to_uppercase) {
            if (editText != null && editText.getText() != null) {
                // With no selection, the whole text is converted through setText and the cursor is
                // put back at the end. With a selection, only that range is replaced. The
                // conversion uses the default locale, and the replacement's own length is used, so
                // a change of length, e.g. German sharp s becoming SS, still covers the whole
                // range.
                if (editText.getSelectionStart() == editText.getSelectionEnd()) {
                    editText.setText(editText.getText().toString().toUpperCase());
                    moveCursorToEnd();
                } else {
                    int startSelection = Math.max(editText.getSelectionStart(), 0);
                    int endSelection = Math.max(editText.getSelectionEnd(), 0);
                    CharSequence text = editText.getText().subSequence(
                            Math.min(startSelection, endSelection),
                            Math.max(startSelection, endSelection)).toString().toUpperCase();
                    editText.getText().replace(
                            Math.min(startSelection, endSelection),
                            Math.max(startSelection, endSelection),
                            text,
                            0,
                            text.length());
                }
            }
        } else if (itemId == R.id.editor_addtext_popup_to_lowercase) {
            // Same steps as the uppercase branch, using toLowerCase.
            if (editText != null && editText.getText() != null) {
                if (editText.getSelectionStart() == editText.getSelectionEnd()) {
                    editText.setText(editText.getText().toString().toLowerCase());
                    moveCursorToEnd();
                } else {
                    int startSelection = Math.max(editText.getSelectionStart(), 0);
                    int endSelection = Math.max(editText.getSelectionEnd(), 0);
                    CharSequence text = editText.getText().subSequence(
                            Math.min(startSelection, endSelection),
                            Math.max(startSelection, endSelection)).toString().toLowerCase();
                    editText.getText().replace(
                            Math.min(startSelection, endSelection),
                            Math.max(startSelection, endSelection),
                            text,
                            0,
                            text.length());
                }
            }
        }
        return false;
    }

    /**
     * Places the cursor after the last character; does nothing when the field or its text is
     * missing.
     */
    public final void moveCursorToEnd() {
        if (editText != null && editText.getText() != null) {
            editText.setSelection(editText.getText().length());
        }
    }

    /**
     * Looks up the panel and toolbar views and wires their listeners once. The text watcher added
     * here lasts as long as the controller and acts only while currentOverlay is set.
     */
    public void initViews() {
        bottomPanel = activity.findViewById(R.id.addText_bottom_panel);
        editText = bottomPanel.findViewById(R.id.addText_editText);
        // Pastes through the field's own context menu are logged with true; pastes from the popup
        // menu are logged with false in onPopupMenuItemClick.
        editText.setTextContextListener(new ContextMenuAwareEditText.PasteListener() {
            @Override
            public void onPaste() {
                AnalyticsEvents.logAddTextPaste(true);
            }
        });
        editText.addTextChangedListener(new TextChangeWatcher());

        View popupView = bottomPanel.findViewById(R.id.addText_btn_more);
        popupView.setOnClickListener(this::showPopupMenu);

        toolbarPanel = activity.findViewById(R.id.addtext_toolbar_panel);
        toolbarPanel.findViewById(R.id.btn_addtext_cancel).setOnClickListener(this::onCancelClicked);

        alignButton = toolbarPanel.findViewById(R.id.btn_addtext_align);
        alignButton.setOnClickListener(alignClickListener);
        justifyButton = toolbarPanel.findViewById(R.id.btn_addtext_justify);
        // Without justify support, the button is hidden and gets no listener, and refreshToolbar
        // then skips it.
        if (FeatureUtils.isJustifySupported()) {
            justifyButton.setVisibility(View.VISIBLE);
            justifyButton.setOnClickListener(this::onJustifyClicked);
        } else {
            justifyButton.setVisibility(View.GONE);
        }

        setupDoneButton();
    }
}
