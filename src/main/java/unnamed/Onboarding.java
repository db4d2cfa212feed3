/*
 * Runs a step-by-step in-app tour across the home screen and the editor. A persisted tour step and
 * an enabled flag, each cached in a static field after the first preferences read, decide what
 * resumeState and the hint checks show. Each step is a full-screen dialog or a panel above the
 * text tools. Its click and back-press handlers either move on through a callback or go through a
 * yes/no quit prompt that ends in markOnboardingDone. Pulse and auto-scroll animators draw
 * attention to controls, and the text-wrap demo narrows and widens a text overlay one frame at a
 * time.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.solsavex.addtext.ui.editor.EditorActivity;
import com.solsavex.addtext.ui.home.HomeActivity;
import com.solsavex.common.ui.recycleview.SpeedScrollLinearLayoutManager;

import java.util.HashMap;
import java.util.Map;

public abstract class Onboarding {

    public static boolean initialized;

    /**
     * Cached tour step, null until getOnBoardingState first reads it; setOnBoardingState keeps it
     * in step with the stored preference.
     */
    public static String onBoardingState;
    /**
     * Boxed so that null can mean the flag has not yet been read from preferences;
     * markOnboardingDone sets it to false together with the stored value.
     */
    public static Boolean onboardingEnabled;
    // Onboarding steps whose hint was already shown in this process
    public static Map shownHints = new HashMap();

    /**
     * True while the tour is enabled and markHintShown has not yet recorded this id in the current
     * process, since the map is never persisted.
     */
    public static Boolean shouldShowHint(String id) {
        return isOnboardingEnabled() && !shownHints.containsKey(id);
    }

    /**
     * The default pulse grows the view to 120% of its size and back.
     */
    public static ObjectAnimator pulse(View view) {
        return pulseWithScale(view, 1.2f);
    }

    /**
     * Resets the view first so an earlier scale or hidden state does not skew the start, then
     * shows it and loops the scale between 1 and the given factor. With 1.2 the view swells to
     * 120% over 500 ms and shrinks back over the next 500 ms, repeating until the returned
     * animator is cancelled.
     */
    public static ObjectAnimator pulseWithScale(View view, float scale) {
        resetView(view);
        view.setVisibility(View.VISIBLE);

        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", scale);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", scale);

        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, pvhX, pvhY);
        animator.setDuration(500);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.start();
        return animator;
    }


    /**
     * Auto-scrolls a horizontally-scrolling RecyclerView back and forth, reversing the direction
     * whenever the scroll offset stops changing.
     *
     * @param rv the RecyclerView to apply the auto-scroll animation to
     * @return the running ValueAnimator
     */
    public static ValueAnimator autoScrollRecycler(RecyclerView rv) {
        // With infinite repeat, the back-and-forth scrolling continues until the animator is
        // cancelled.
        int size = rv.getAdapter().getItemCount();
        // The animated int values are never read, so the animator acts only as a per-frame tick
        // for the scroll listener. The adapter must already be set, because its item count is read
        // here.
        ValueAnimator animator = ValueAnimator.ofInt(0, size - 1);
        // Single-element arrays let the anonymous listener change state captured from this method.
        final float[] lastPosition = {0f};
        final int[] direction = {-1};
        final int step = DialogUtils.dpToPxInt(1f);
        DialogUtils.dpToPx(30f);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // An unchanged offset means the list has reached an end, or that this is the first
                // frame, where offset 0 equals the initial 0. Either way the direction flips, so
                // starting at -1 makes the first real move go right.
                if (rv.computeHorizontalScrollOffset() == lastPosition[0]) {
                    direction[0] = direction[0] * -1;
                }
                lastPosition[0] = rv.computeHorizontalScrollOffset();
                // Each frame moves the list by one dp converted to pixels, in the current
                // direction.
                rv.scrollBy(direction[0] * step, 0);
            }
        });
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
        return animator;
    }

    /**
     * Repeatedly narrows a TextOverlay to show text wrapping, pauses once when the width stops
     * changing or the height has doubled, then widens it again; the animation cancels itself once
     * the width exceeds the starting width.
     *
     * @param activity    the EditorActivity which contains the text
     * @param textOverlay the TextOverlay to apply the wrap text animation to
     * @return the running ValueAnimator
     */
    public static ValueAnimator startTextWrapAnimation(EditorActivity activity, final TextOverlay textOverlay) {
        // The starting size is captured once: the width is the limit that ends the demo, and twice
        // the height is the trigger for the pause.
        float width = textOverlay.getWidth();
        float height = textOverlay.getHeight();
        final float[] lastWidth = {0f};
        final int[] direction = {-1};
        final boolean[] paused = {false};
        float delta = DialogUtils.dpToPx(1f);

        // The float values from width down to 0 are never read; the animator only supplies frame
        // ticks.
        ValueAnimator animator = ValueAnimator.ofFloat(width, 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // The paused flag makes this pause happen at most once. It fires when the last
                // resize left the width unchanged, or when the text has grown past twice its
                // starting height; for example, a 100 px tall overlay pauses once it is taller
                // than 200 px. After a one-second hold the animator resumes with direction 1, so
                // from then on the overlay widens.
                if (!paused[0] && (textOverlay.getWidth() == lastWidth[0] || textOverlay.getHeight() > height * 2f)) {
                    animator.pause();
                    activity.getEditorView().postDelayed(() -> animator.resume(), 1000);
                    direction[0] = 1;
                    paused[0] = true;
                    return;
                }
                // Once widening passes the starting width, the animator is cancelled, which fires
                // the TextWrapAnimatorListener that onTextWrapHintTap attached; the resize below
                // still runs for this frame.
                if (textOverlay.getWidth() > width) {
                    animator.cancel();
                }
                lastWidth[0] = textOverlay.getWidth();
                // Each frame changes the width by one dp, shrinking while direction is -1 and
                // growing after the pause; the editor is then redrawn to show the new wrapping.
                textOverlay.resizeWidth(direction[0] * delta);
                activity.getEditorView().invalidate();
            }
        });
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
        return animator;
    }

    /**
     * Clears any view animation, restores scale 1 and sets the view to GONE, leaving it ready for
     * pulseWithScale to show it again.
     */
    public static void resetView(View view) {
        view.clearAnimation();
        view.setScaleX(1);
        view.setScaleY(1);
        view.setVisibility(View.GONE);
    }

    /**
     * Builds a full-screen, back-cancelable dialog in the onboarding style from the given layout;
     * callers then look up its views, attach handlers and call show.
     */
    public static BackInterceptDialog createDialog(Activity activity, int layoutResID) {
        BackInterceptDialog dialog = new BackInterceptDialog(activity, R.style.Onboarding_Dialog);
        DialogUtils.prepareDialogWindow(dialog.getWindow());
        dialog.setContentView(layoutResID);
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    /**
     * Reads preferences only on the first call, and starts the tour at HOME_SCREEN when no step is
     * stored; later calls return the cached value.
     */
    public static String getOnBoardingState() {
        if (onBoardingState == null) {
            onBoardingState = AppPreferences.getPreferences()
                    .getString("onBoardingState", "HOME_SCREEN");
        }
        return onBoardingState;
    }

    /**
     * Checks the stored preferences rather than the cache, so it reports whether a step was ever
     * persisted, even when getOnBoardingState would return its default.
     */
    public static boolean hasOnBoardingState() {
        return AppPreferences.getPreferences().contains("onBoardingState");
    }


    /**
     * True only when the tour is enabled and the current step is the editor's add-text screen.
     */
    public static boolean isAddTextScreen() {
        return isOnboardingEnabled() && "EDITOR_ADD_TEXT_SCREEN".equals(getOnBoardingState());
    }

    /**
     * Loads the flag on first use; with nothing stored, the tour counts as enabled.
     */
    public static boolean isOnboardingEnabled() {
        if (onboardingEnabled == null) {
            onboardingEnabled = AppPreferences.getPreferences().getBoolean("onboarding", true);
        }
        return onboardingEnabled;
    }

    /**
     * Asks for confirmation before quitting the tour from home. Yes ends the tour and recreates
     * the activity, which then reads the tour as disabled; no only logs.
     */
    public static void confirmHomeQuit(final Activity activity) {
        AnalyticsEvents.logEvent("a_guideHomeQuitTap");
        new AlertDialogBuilder(activity)
                .setTitle(R.string.guide_quit_tour)
                .setMessage(R.string.gen_are_you_sure)
                .setPositiveButton(R.string.gen_yes, (dialog, which) -> {
                    markOnboardingDone();
                    activity.recreate();
                    AnalyticsEvents.logEvent("a_guideHomeQuitYes");
                })
                .setNegativeButton(R.string.gen_no, (dialog, which) -> {
                    AnalyticsEvents.logEvent("a_guideHomeQuitNo");
                })
                .show();
    }

    /**
     * Same prompt for the preview step; yes ends the editor tour and closes the preview dialog
     * passed in.
     */
    public static void confirmPreviewQuit(final EditorActivity activity, final BackInterceptDialog dialog) {
        AnalyticsEvents.logEvent("a_guidePreviewScreenQuitTap");
        new AlertDialogBuilder(activity)
                .setTitle(R.string.guide_quit_tour)
                .setMessage(R.string.gen_are_you_sure)
                .setPositiveButton(R.string.gen_yes, (dialog1, which) -> {
                    finishEditorOnboarding(activity);
                    dialog.dismiss();
                    AnalyticsEvents.logEvent("a_guidePreviewScreenQuitYes");
                })
                .setNegativeButton(R.string.gen_no, (dialog1, which) -> {
                    AnalyticsEvents.logEvent("a_guidePreviewScreenQuitNo");
                })
                .show();
    }

    /**
     * Same prompt for the save dialog; yes ends the editor tour and dismisses the given dialog
     * fragment.
     */
    public static void confirmSaveQuit(final EditorActivity activity, final BaseDialogFragment dialog) {
        AnalyticsEvents.logEvent("a_guideSaveImageDialogQuit");
        new AlertDialogBuilder(activity)
                .setTitle(R.string.guide_quit_tour)
                .setMessage(R.string.gen_are_you_sure)
                .setPositiveButton(R.string.gen_yes, (dialog2, which) -> {
                    finishEditorOnboarding(activity);
                    dialog.dismiss();
                    AnalyticsEvents.logEvent("a_guideSaveImageDialogQuitYes");
                })
                .setNegativeButton(R.string.gen_no, (dialog1, which) -> {
                    AnalyticsEvents.logEvent("a_guideSaveImageDialogQuitNo");
                })
                .show();
    }

    /**
     * Besides ending the tour, yes opens the text tools on the Styles tool, where the demo's
     * continuation in resumeState (showStylesPanel) would also have led.
     */
    public static void confirmToolsQuit(final EditorActivity activity, final BackInterceptDialog dialog) {
        AnalyticsEvents.logEvent("a_guideToolsPanelDemoQuitTap");
        new AlertDialogBuilder(activity)
                .setTitle(R.string.guide_quit_tour)
                .setMessage(R.string.gen_are_you_sure)
                .setPositiveButton(R.string.gen_yes, (dialog2, which) -> {
                    finishEditorOnboarding(activity);
                    activity.getEditorController().getTextTools().show();
                    activity.getEditorController().getTextTools().selectTool(TextTool.STYLES);
                    dialog.dismiss();
                    AnalyticsEvents.logEvent("a_guideToolsPanelDemoQuitYes");
                })
                .setNegativeButton(R.string.gen_no, (dialog1, which) -> {
                    AnalyticsEvents.logEvent("a_guideToolsPanelDemoQuitNo");
                })
                .show();
    }

    /**
     * Shared exit for the editor quit prompts: it persists the tour as done, hides the panel above
     * the tools, then refreshes the text tools layout and redraws the editor.
     */
    public static void finishEditorOnboarding(EditorActivity activity) {
        markOnboardingDone();
        activity.findViewById(R.id.onboarding_panel_above_tools).setVisibility(View.GONE);
        activity.getEditorController().getTextTools().refreshLayout();
        activity.getEditorView().invalidate();
    }

    /**
     * Ends the text-wrap hint by hiding the panel and the overlay's wrap hint, then moves on to
     * the Done button pulse if that hint is still due.
     */
    public static void hideAbovePanelForWrap(View defaultPanel, final TextOverlay textOverlay, EditorActivity activity) {
        defaultPanel.setVisibility(View.GONE);
        textOverlay.getDefaultHandler().setWrapHintVisible(false);
        pulseDoneButton(activity);
    }

    /**
     * Updates the cache and the stored flag together, so isOnboardingEnabled reflects the change
     * at once; apply writes the preference asynchronously.
     */
    public static void markOnboardingDone() {
        onboardingEnabled = false;
        AppPreferences.getPreferences().edit()
                .putBoolean("onboarding", false)
                .apply();
    }

    /**
     * Closes the success dialog and ends the tour before reopening the autosaved project in the
     * editor.
     */
    public static void onOpenDraftTap(BackInterceptDialog dialog, HomeActivity activity, View v) {
        AnalyticsEvents.logEvent("a_guideSuccessDialogOpenAutosavedProject");
        dialog.dismiss();
        markOnboardingDone();
        EditorActivity.startFromDraft(activity);
    }

    /**
     * Ends the tour but leaves the success dialog open, passing the saved image path to
     * ImageExporter.openWith with the file provider authority and an open-with title.
     */
    public static void onOpenSavedImageTap(String imagePath, HomeActivity activity, View v) {
        AnalyticsEvents.logEvent("a_guideSuccessDialogOpenImage");
        markOnboardingDone();
        ImageExporter.openWith(imagePath, activity, AppPreferences.getFileProviderAuthority(), activity.getString(R.string.gen_open_with));
    }

    /**
     * Back-press version of the Got it action, with the same effect but without the analytics
     * event.
     */
    public static void onSuccessGotIt(BackInterceptDialog dialog, HomeActivity activity) {
        markOnboardingDone();
        dialog.dismiss();
        activity.refreshProjects();
    }

    /**
     * Ends the tour, closes the dialog and refreshes the home project list.
     */
    public static void onSuccessGotItTap(BackInterceptDialog dialog, HomeActivity activity, View v) {
        AnalyticsEvents.logEvent("a_guideSuccessDialogGotIt");
        markOnboardingDone();
        dialog.dismiss();
        activity.refreshProjects();
    }

    /**
     * The back press and the quit button both lead to the same confirmation.
     */
    public static void onPreviewQuitDialog(EditorActivity activity, BackInterceptDialog dialog) {
        confirmPreviewQuit(activity, dialog);
    }

    public static void onPreviewQuitTap(EditorActivity activity, BackInterceptDialog dialog, View v) {
        confirmPreviewQuit(activity, dialog);
    }

    /**
     * Moves past the preview step without ending the tour: it dismisses the dialog, then runs the
     * caller's continuation.
     */
    public static void onPreviewSaveTap(AppCompatButton button, BackInterceptDialog dialog, Runnable onPreviewDone, View v) {
        AnalyticsEvents.logEvent("a_guidePreviewScreenSaveImageTap");
        button.clearAnimation();
        dialog.dismiss();
        onPreviewDone.run();
    }

    /**
     * Ends the tour and closes the dialog before asking RatingHelper to request a rating.
     */
    public static void onRateTap(BackInterceptDialog dialog, HomeActivity activity, View v) {
        AnalyticsEvents.logEvent("a_guideSuccessDialogRate");
        markOnboardingDone();
        dialog.dismiss();
        RatingHelper.requestRating(activity);
    }

    /**
     * Closes the tools demo and runs onDone, which resumeState supplies as showStylesPanel.
     */
    public static void onToolsGotItTap(BackInterceptDialog dialog, Runnable onDone, View v) {
        AnalyticsEvents.logEvent("a_guideToolsPanelDemoGotItTap");
        dialog.dismiss();
        onDone.run();
    }

    /**
     * Back-press path for the tools demo, sharing its confirmation with the quit button.
     */
    public static void onToolsQuitDialog(EditorActivity activity, BackInterceptDialog dialog) {
        confirmToolsQuit(activity, dialog);
    }

    public static void onToolsQuitTap(EditorActivity activity, BackInterceptDialog dialog, View v) {
        confirmToolsQuit(activity, dialog);
    }

    /**
     * Starts a support email with a localized subject, then closes the dialog and ends the tour.
     */
    public static void onProblemTap(HomeActivity activity, BackInterceptDialog dialog, View v) {
        AnalyticsEvents.logEvent("a_guideSuccessDialogProblem");
        EmailIntents.sendEmail(activity, "support@mail.example", activity.getString(R.string.gen_email_subject), 6);
        dialog.dismiss();
        markOnboardingDone();
    }

    /**
     * Picks the overlay to demonstrate. A different selected text takes priority. If nothing is
     * selected and the given overlay is no longer in the model, the demo is skipped and the tour
     * goes straight to the Done pulse. Otherwise the given overlay is selected through
     * selectElementSilently.
     */
    public static void onTextWrapHintTap(TextOverlay textOverlay, EditorActivity activity, View defaultPanel,
                                         Button actionButton, View v) {
        AnalyticsEvents.logEvent("a_guideTextWrapHintShowTap");
        EditorState model = activity.getEditorModel();
        if (model.getSelectedText() != textOverlay) {
            if (model.getSelectedText() != null) {
                textOverlay = model.getSelectedText();
            } else if (!model.getElements().contains(textOverlay)) {
                defaultPanel.setVisibility(View.GONE);
                pulseDoneButton(activity);
                return;
            } else {
                model.selectElementSilently(textOverlay);
            }
        }

        // Rich text skips the wrap demo and moves on to the Done pulse.
        if (textOverlay.isRich()) {
            defaultPanel.setVisibility(View.GONE);
            pulseDoneButton(activity);
            return;
        }
        // Disabling the OK button keeps a second tap from starting a parallel animation.
        actionButton.setEnabled(false);

        textOverlay.getDefaultHandler().setWrapHintVisible(true);

        // The animator listener hides the hint when the demo ends or is cancelled, and any touch
        // on the editor view cancels it early. The hint is then recorded, so showTextWrapHint will
        // not offer it again in this process.
        ValueAnimator animator = startTextWrapAnimation(activity, textOverlay);
        animator.addListener(new TextWrapAnimatorListener(defaultPanel, textOverlay, activity));
        activity.getEditorView().setOnTouchListener(new TextWrapTouchListener(animator, defaultPanel, textOverlay, activity));
        markHintShown("EDITOR_CHANGE_TEXT_WRAP", activity);
        AnalyticsEvents.logEvent("a_guideTextWrapHint");
    }

    /**
     * Pulses the Done button background only if that hint is still due; the view stays shown until
     * markHintShown resets it for this id.
     */
    public static void pulseDoneButton(EditorActivity activity) {
        if (shouldShowHint("EDITOR_DONE_FOCUS")) {
            AnalyticsEvents.logEvent("a_guideEditorDoneFocus");
            pulse(activity.findViewById(R.id.btn_to_save_share_guide_bg));
            activity.getEditorView().invalidate();
        }
    }

    /**
     * Re-enters the editor part of the tour from the persisted step; any other step, such as
     * HOME_SCREEN, does nothing here.
     */
    public static void resumeState(EditorActivity activity) {
        String state = getOnBoardingState();
        switch (state) {
            case "EDITOR_DONE_FOCUS":
                pulseDoneButton(activity);
                return;
            case "EDITOR_ADD_TEXT_SCREEN":
                // The add-text guide opens 500 ms later, posted through the add-text button.
                activity.findViewById(R.id.btn_addtext).postDelayed(() -> showAddTextGuide(activity), 500);
                return;
            case "EDITOR_TOOLS_PANEL_DEMO":
                // The tools demo needs a selected text. Without one, the step jumps to Done focus
                // and the method calls itself once, landing in the first case.
                if (activity.getEditorModel().getSelectedText() == null) {
                    setOnBoardingState("EDITOR_DONE_FOCUS");
                    resumeState(activity);
                    return;
                }
                // Closes the layer panels, opens the text tools and hides the panel above them
                // before the demo dialog covers the screen; finishing the demo opens the Styles
                // tool.
                activity.getEditorController().getLayersPanel().hideAllPanels();
                activity.getEditorController().getTextTools().show();
                activity.findViewById(R.id.onboarding_panel_above_tools).setVisibility(View.GONE);
                showToolsPanelDemo(activity, () -> {
                    showStylesPanel(activity);
                });
                return;
        }
    }

    /**
     * Opens text editing for the topmost text overlay; if there is none, or it is fixed, a new
     * text layer labelled Guide is added instead.
     */
    public static void showAddTextGuide(EditorActivity activity) {
        TextOverlay textOverlay = activity.getEditorModel().getTopText();
        if (textOverlay == null || textOverlay.isFixed()) {
            activity.getEditorController().getLayersPanel().addTextLayer("Guide");
        } else {
            activity.getEditorController().getLayersPanel().handleBackPressed();
            activity.getEditorController().hideToolPanels();
            activity.getEditorController().getTextEditor().showForOverlay(textOverlay, true);
        }
    }

    /**
     * Shows the preview step with a Save button that pulses by shrinking to 90% and back. Saving
     * continues with onPreviewDone, while both the quit button and the back press ask for
     * confirmation.
     */
    public static void showSaveImageGuide(EditorActivity activity, Runnable onPreviewDone) {
        BackInterceptDialog dialog = createDialog(activity, R.layout.onboarding_save_image_button);
        AppCompatButton button = dialog.findViewById(R.id.btn_save_image_guide);
        // getCompoundDrawables returns left, top, right and bottom in that order, so index 1 tints
        // the top icon white.
        DialogUtils.tintDrawable(button.getCompoundDrawables()[1], ColorUtils.getColor(button.getContext(),
                android.R.color.white));
        pulseWithScale(button, 0.9f);
        button.setOnClickListener(v -> {
            onPreviewSaveTap(button, dialog, onPreviewDone, v);
        });
        dialog.findViewById(R.id.quit_onboarding_btn).setOnClickListener(v -> {
            onPreviewQuitTap(activity, dialog, v);
        });
        dialog.setBackPressCallback(() -> {
            onPreviewQuitDialog(activity, dialog);
        });
        dialog.show();
        AnalyticsEvents.logEvent("a_guidePreviewScreen");
    }

    /**
     * Records Done focus as the next step before opening the Styles tool, so a later resumeState
     * pulses the Done button.
     */
    public static void showStylesPanel(EditorActivity activity) {
        setOnBoardingState("EDITOR_DONE_FOCUS");
        activity.getEditorController().getTextTools().show();
        activity.getEditorController().getTextTools().selectTool(TextTool.STYLES);
    }

    /**
     * Final dialog of the tour on the home screen. Every option ends the tour, and all but opening
     * the saved image also close the dialog.
     */
    public static void showSuccessDialog(HomeActivity activity, String imagePath) {
        BackInterceptDialog dialog = createDialog(activity, R.layout.onboarding_success);
        View openDraft = dialog.findViewById(R.id.guide_open_draft_project);
        openDraft.setOnClickListener(v -> {
            onOpenDraftTap(dialog, activity, v);
        });
        dialog.findViewById(R.id.guide_open_saved_image).setOnClickListener(v -> {
            onOpenSavedImageTap(imagePath, activity, v);
        });
        dialog.findViewById(R.id.guide_problem).setOnClickListener(v -> {
            onProblemTap(activity, dialog, v);
        });
        View rate = dialog.findViewById(R.id.guide_rate);
        // The rate option is shown and wired only when RatingHelper reports no earlier rating.
        if (RatingHelper.hasRated()) {
            rate.setVisibility(View.GONE);
        } else {
            rate.setVisibility(View.VISIBLE);
            rate.setOnClickListener(v -> {
                onRateTap(dialog, activity, v);
            });
        }
        dialog.findViewById(R.id.guide_got_it).setOnClickListener(v -> {
            onSuccessGotItTap(dialog, activity, v);
        });
        dialog.setBackPressCallback(() -> onSuccessGotIt(dialog, activity));
        dialog.show();
        AnalyticsEvents.logEvent("a_guideSuccessDialog");
    }

    /**
     * Returns at once if the hint was already shown or the tour is off; rich text, or text shorter
     * than two characters, goes straight to the Done pulse.
     */
    public static void showTextWrapHint(EditorActivity activity, TextOverlay textOverlay) {
        if (!Onboarding.shouldShowHint("EDITOR_CHANGE_TEXT_WRAP")) {
            return;
        }
        View defaultPanel = activity.findViewById(R.id.onboarding_panel_above_tools);
        if (textOverlay.isRich() || textOverlay.getText().length() < 2) {
            defaultPanel.setVisibility(View.GONE);
            Onboarding.pulseDoneButton(activity);
            return;
        }
        // Otherwise reuses the shared panel above the tools, with the wrap title and an OK button
        // whose tap starts the demo.
        defaultPanel.setVisibility(View.VISIBLE);
        TextView txt = defaultPanel.findViewById(R.id.tools_panel_above_onboarding_title);
        txt.setText(R.string.guide_change_text_wrap);
        final Button actionButton = defaultPanel.findViewById(R.id.tools_panel_above_onboarding_btn);
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setText(R.string.gen_ok);
        actionButton.setOnClickListener(v -> {
            Onboarding.onTextWrapHintTap(textOverlay, activity, defaultPanel, actionButton, v);
        });
    }

    /**
     * Shows every TextTool in a horizontal multi-select list that scrolls itself back and forth.
     * Got it runs onDone, while the quit button and the back press ask for confirmation.
     */
    public static void showToolsPanelDemo(EditorActivity activity, Runnable onDone) {
        BackInterceptDialog dialog = createDialog(activity, R.layout.onboarding_editor_tools_panel);
        dialog.findViewById(R.id.guide_got_it).setOnClickListener(v -> {
            onToolsGotItTap(dialog, onDone, v);
        });
        dialog.findViewById(R.id.quit_onboarding_btn).setOnClickListener(v -> {
            onToolsQuitTap(activity, dialog, v);
        });
        dialog.setBackPressCallback(() -> onToolsQuitDialog(activity, dialog));
        RecyclerView recyclerView = dialog.findViewById(R.id.text_tools_recycler_guide);
        recyclerView.setLayoutManager(new SpeedScrollLinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        ToolPaletteAdapter adapter = new ToolPaletteAdapter();
        adapter.setMultiSelect(true);
        // The adapter is attached before autoScrollRecycler runs, because that method reads the
        // item count.
        adapter.setItems(TextTool.values());
        recyclerView.setAdapter(adapter);
        ValueAnimator scrollAnimator = autoScrollRecycler(recyclerView);
        // The scroll animator repeats forever, so dismissing the dialog is what stops it.
        dialog.setOnDismissListener(d -> scrollAnimator.cancel());
        dialog.show();
        AnalyticsEvents.logEvent("a_guideToolsPanelDemo");
    }

    /**
     * Updates the cache and preferences together; a new process reads the stored value the first
     * time it asks for the step.
     */
    public static void setOnBoardingState(String state) {
        onBoardingState = state;
        AppPreferences.getPreferences().edit().putString("onBoardingState", onBoardingState).apply();
    }

    /**
     * Shared entry point used by both the animator listener and the touch listener to end the wrap
     * hint.
     */
    public static void hideWrapHint(View defaultPanel, final TextOverlay textOverlay, EditorActivity activity) {
        hideAbovePanelForWrap(defaultPanel, textOverlay, activity);
    }

    /**
     * Records the id for shouldShowHint; for the two focus hints it also resets and hides the
     * matching background view that pulse made visible.
     */
    public static void markHintShown(String id, EditorActivity activity) {
        shownHints.put(id, Boolean.TRUE);
        if ("EDITOR_ADD_TEXT_FOCUS".equals(id)) {
            resetView(activity.findViewById(R.id.btn_addtext_guide_bg_editor));
        } else if ("EDITOR_DONE_FOCUS".equals(id)) {
            resetView(activity.findViewById(R.id.btn_to_save_share_guide_bg));
        }
    }
}
