/*
 * Runs the editor screen where text and images are placed over a background. The static starters
 * each put one intent extra that decides how the canvas is seeded. onCreate builds the undo
 * history, the state model and the component controller, then applies those extras only on a fresh
 * start. Work that needs the finished setup, such as fragment listeners and shared text, is queued
 * through runWhenReady and run once by runPendingActions at the end of onCreate. Picker, camera
 * and document results return through onActivityResult into the model, and back presses close open
 * tools in a fixed priority before offering to discard and exit.
 */
package com.solsavex.addtext.ui.editor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.solsavex.addtext.ui.editor.font.FontInstallActivity;
import com.solsavex.addtext.ui.editor.tools.SquareFitFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AlertDialogBuilder;
import unnamed.AnalyticsEvents;
import unnamed.AppInitializer;
import unnamed.BackgroundChangeFragment;
import unnamed.BackupPaths;
import unnamed.BlurFragment;
import unnamed.ColorDefaults;
import unnamed.CommandHistory;
import unnamed.CropFragment;
import unnamed.DialogHelper;
import unnamed.DisplayUtils;
import unnamed.EditAction;
import unnamed.EditorCallback;
import unnamed.EditorComponents;
import unnamed.EditorState;
import unnamed.EffectsFragment;
import unnamed.AppTheme;
import unnamed.FileUtils;
import unnamed.FlipRotateFragment;
import unnamed.FontUtils;
import unnamed.GlyphPickerFragment;
import unnamed.ImagePathResolver;
import unnamed.FontSearchFragment;
import unnamed.ErrorLog;
import unnamed.NetworkUtil;
import unnamed.Onboarding;
import unnamed.PreviewSaveShareFragment;
import unnamed.ProSubscriptionFragment;
import unnamed.ProjectSaver;
import unnamed.ProjectStorage;
import unnamed.RewardedAdManager;
import unnamed.InterstitialAdManager;
import unnamed.TextBrushFragment;
import unnamed.TextOverlay;
import unnamed.TextStyle;
import unnamed.ToastUtils;
import unnamed.UriResolver;
import unnamed.WarningDialogs;
import unnamed.BackgroundGradient;
import unnamed.AppResources;

public class EditorActivity extends AppCompatActivity {
    static {
        AppInitializer.setEnabled(true);
    }

    /**
     * Root of the inflated editor layout, found once in onCreate and exposed through getRootView.
     */
    public View rootView;
    public EditorState editorModel;
    public EditorComponents editorController;
    public CommandHistory history;
    public EditorView editorView;
    /**
     * False until runPendingActions runs at the end of onCreate; while false, runWhenReady queues
     * work instead of running it.
     */
    public boolean ready;
    /**
     * Changed only through setSaveInProgress; onBackPressed resets it to false whenever the save
     * screen is open.
     */
    public boolean saveInProgress;
    /**
     * Raw list that holds only Runnables queued by runWhenReady before ready is set; it is emptied
     * after they run.
     */
    public List pendingActions = new ArrayList<>(1);

    /**
     * The SINGLE_TOP flag reuses an editor already on top of the stack instead of stacking a
     * second one; the draft flag is read first by handleIntentExtras.
     */
    public static void startFromDraft(Context callerActivity) {
        Intent editorIntent = new Intent(callerActivity, EditorActivity.class);
        editorIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        editorIntent.putExtra("loadFromDraftProject", true);
        callerActivity.startActivity(editorIntent);
    }

    /**
     * The directory is read back by handleIntentExtras and passed to
     * ProjectStorage.loadProjectState, with errors shown in a dialog.
     */
    public static void openProject(Context callerActivity, String projectLocation) {
        Intent editorIntent = new Intent(callerActivity, EditorActivity.class);
        editorIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        editorIntent.putExtra("openProjectDir", projectLocation);
        callerActivity.startActivity(editorIntent);
    }

    public static void startWithBackgroundColor(Context callerActivity, int backgroundColor) {
        Intent editorIntent = new Intent(callerActivity, EditorActivity.class);
        editorIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        editorIntent.putExtra("backgroundColor_key", backgroundColor);
        callerActivity.startActivity(editorIntent);
    }

    /**
     * The gradient travels as a parcelable extra and is applied through
     * setGradientBackgroundDefault.
     */
    public static void startWithBackgroundGradient(Context callerActivity, BackgroundGradient backgroundGradient) {
        Intent editorIntent = new Intent(callerActivity, EditorActivity.class);
        editorIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        editorIntent.putExtra("backgroundGradient_key", backgroundGradient);
        callerActivity.startActivity(editorIntent);
    }

    /**
     * The path is loaded as the background through loadBackgroundFromPath when the editor starts
     * fresh.
     */
    public static void startWithBackgroundPath(Context callerActivity, String backgroundImagePath) {
        Intent editorIntent = new Intent(callerActivity, EditorActivity.class);
        editorIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        editorIntent.putExtra("backgroundPath_key", backgroundImagePath);
        callerActivity.startActivity(editorIntent);
    }

    /**
     * Unlike the other starters this adds no SINGLE_TOP flag, and it always puts a background
     * colour of 0 that the overlay branch of handleIntentExtras reads back.
     */
    public static void startWithTextOverlay(Context callerActivity, TextOverlay exportedProject) {
        Intent editorIntent = new Intent(callerActivity, EditorActivity.class);
        editorIntent.putExtra("textOverlay_key", exportedProject);
        editorIntent.putExtra("backgroundColor_key", 0);
        callerActivity.startActivity(editorIntent);
    }

    /**
     * ready is set before the loop so an action that calls runWhenReady runs at once, instead of
     * being added to the list while it is being iterated.
     */
    public void runPendingActions() {
        ready = true;
        for (Runnable pendingAction : (List<Runnable>) pendingActions) {
            pendingAction.run();
        }
        pendingActions.clear();
    }

    /**
     * Callers use this for anything that needs the model, view and controller built in onCreate;
     * after ready, calls run right away on the caller's thread.
     */
    public void runWhenReady(Runnable runnable) {
        if (ready) {
            runnable.run();
        } else {
            pendingActions.add(runnable);
        }
    }

    public void setSaveInProgress(boolean saving) {
        saveInProgress = saving;
    }

    /**
     * Fragments restored by the system can attach before onCreate has built the controller, so the
     * listener hookup waits for runPendingActions.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        runWhenReady(() -> {
            attachFragmentCallback(fragment);
        });
    }

    /**
     * Loading a draft is checked on its own first; then only the first matching extra seeds the
     * canvas, in the order overlay, path, URL, gradient, colour, project directory, with share
     * intents as the fallback. Example: startWithTextOverlay puts both the overlay and colour
     * keys, so the overlay branch runs and uses that colour, and the colour branch is never
     * reached.
     */
    public final void handleIntentExtras() {
        Intent intent = getIntent();
        boolean loadedFromDraftSuccessfully = false;
        if (intent.getBooleanExtra("loadFromDraftProject", false)) {
            loadedFromDraftSuccessfully = ProjectStorage.openDraftProject(editorModel, this);
            if (loadedFromDraftSuccessfully) {
                // The restart notice appears only when the draft loaded and the launching intent
                // also carries the crash flag.
                if (getIntent().getBooleanExtra("loadFromDraftProjectAfterCrash", false)) {
                    new AlertDialogBuilder(this)
                            .setTitle(AppResources.StringIds.gen_information)
                            .setMessage(AppResources.StringIds.gen_app_restarted)
                            .setPositiveButton(AppResources.StringIds.gen_ok, null)
                            .show();
                }
            } else {
                Toast.makeText(this, getString(AppResources.StringIds.gen_problem), Toast.LENGTH_LONG).show();
            }
        }
        // Unused files are cleaned up only after a draft loaded, so a failed load leaves the
        // stored files untouched.
        if (loadedFromDraftSuccessfully) {
            ProjectStorage.cleanupUnusedFiles(editorModel);
        }
        if (getIntent().hasExtra("textOverlay_key")) {
            TextOverlay exportedProject = getIntent().getParcelableExtra("textOverlay_key");
            // The default colour applies only when the key is absent; a launch from
            // startWithTextOverlay always carries 0.
            int backgroundColor = getIntent().getIntExtra("backgroundColor_key", ColorDefaults.getDefaultBackground(this));
            editorModel.setColorBackground(backgroundColor);
            editorModel.addPreparedText(exportedProject);
        } else if (getIntent().hasExtra("backgroundPath_key")) {
            String backgroundImagePath = getIntent().getStringExtra("backgroundPath_key");
            this.editorModel.loadBackgroundFromPath(backgroundImagePath, true, new EditorCallback());
        } else if (getIntent().hasExtra("backgroundImageUrl_key")) {
            String imageUrl = getIntent().getStringExtra("backgroundImageUrl_key");
            this.editorModel.loadBackgroundFromUrl(imageUrl, new EditorCallback());
        } else if (getIntent().hasExtra("backgroundGradient_key")) {
            BackgroundGradient backgroundGradient = getIntent().getParcelableExtra("backgroundGradient_key");
            editorModel.setGradientBackgroundDefault(backgroundGradient);
        } else if (getIntent().hasExtra("backgroundColor_key")) {
            int backgroundColor = getIntent().getIntExtra("backgroundColor_key", ColorDefaults.getDefaultBackground(this));
            editorModel.setColorBackground(backgroundColor);
        } else if (getIntent().hasExtra("openProjectDir")) {
            String projectLocation = getIntent().getStringExtra("openProjectDir");
            // A failed project load shows the full stack trace in a dialog, logs the exception and
            // shows a toast; the editor stays open with whatever state the model already had.
            try {
                ProjectStorage.loadProjectState(editorModel, projectLocation);
            } catch (Exception e) {
                StringWriter sw = new StringWriter();
                e.printStackTrace(new PrintWriter(sw));
                String exceptionAsString = sw.toString();
                new AlertDialogBuilder(this)
                        .setTitle("Editor: " + "276" + ". Please make a screenshot and send this to hi@support.example")
                        .setMessage(exceptionAsString)
                        .setPositiveButton(AppResources.StringIds.gen_ok, null)
                        .show();
                ErrorLog.logException("openProject", e);
                ToastUtils.showLong(this, AppResources.StringIds.gen_problem);
            }
        } else {
            // Also reached after a draft load that came with no seeding extra; handleSendIntent
            // then does nothing unless the intent is ACTION_SEND.
            handleSendIntent();
        }
    }

    /**
     * Each call makes its own single-thread executor; shutdown after the task is submitted lets
     * that task finish and then ends the thread. The main-looper handler lets writePdfTo post its
     * toasts back to the UI thread.
     */
    public final void saveAsPdf(Uri uri) {
        Toast.makeText(this, AppResources.StringIds.gen_saving, Toast.LENGTH_LONG).show();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        executor.execute(() -> {
            writePdfTo(uri, handler);
        });
        executor.shutdown();
    }

    public View getRootView() {
        return rootView;
    }

    public EditorState getEditorModel() {
        return editorModel;
    }

    public EditorComponents getEditorController() {
        return editorController;
    }

    public EditorView getEditorView() {
        return editorView;
    }

    public CommandHistory getHistory() {
        return history;
    }

    /**
     * Only ACTION_SEND intents with a type are handled: plain text becomes a text overlay and any
     * image type becomes the background. Other types are ignored.
     */
    public final void handleSendIntent() {
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                handleSendText(intent); // Handle text being sent
            } else if (type.startsWith("image/")) {
                handleSendImage(intent); // Handle single image being sent
            }
        }
    }

    /**
     * Only RESULT_OK is handled; a cancelled picker changes nothing. Each request code picks one
     * branch: 2 camera background, 1 gallery background with an undo entry, 4 photo overlay, 8
     * image of the selected overlay, 9 PDF target, 7 draft save, 500 font install.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2: {
                    AnalyticsEvents.logSelectBackgroundCameraEditor();
                    String imagePath = ImagePathResolver.getCameraImagePath(this, intent);
                    editorModel.loadBackgroundFromPath(imagePath, true, new EditorCallback());
                    break;
                }
                case 1: {
                    AnalyticsEvents.logSelectBackgroundGalleryEditor();
                    String filePickedPath = UriResolver.resolvePath(this, intent, BackupPaths.getTempDir());
                    // A pick that cannot be resolved to a file path shows the corrupted-file
                    // warning tagged with this request code and loads nothing.
                    if (filePickedPath == null) {
                        WarningDialogs.showCorruptedFileWarning(this, 1);
                    } else {
                        // The old path is captured before loading so the undo entry, recorded only
                        // in onSuccess, pairs the old and new backgrounds.
                        String previousPath = editorModel.getBackgroundState().getPath();
                        editorModel.loadBackgroundFromPath(filePickedPath, true, new EditorCallback() {
                            @Override
                            public void onSuccess() {
                                String newPath = editorModel.getBackgroundState().getPath();
                                history.recordBackgroundRasterChange(previousPath, newPath);
                            }
                        });
                    }
                    break;
                }
                case 4: {
                    AnalyticsEvents.logAddedOverlay(AnalyticsEvents.OverlayType.OVERLAY_TYPE_PHOTO);
                    String filepath = UriResolver.resolvePath(this, intent, BackupPaths.getTempDir());
                    if (filepath == null) {
                        WarningDialogs.showCorruptedFileWarning(this, 4);
                    } else {
                        editorModel.addPhoto(filepath);
                    }
                    break;
                }
                case 8: {
                    String filepath = UriResolver.resolvePath(this, intent, BackupPaths.getTempDir());
                    if (filepath == null) {
                        WarningDialogs.showCorruptedFileWarning(this, 8);
                    } else {
                        // With no selected overlay the picked file is ignored; otherwise the
                        // property change is opened before loadImage and committed after it, so
                        // undo can restore the previous image.
                        TextOverlay selectedBitmapOverlay = editorModel.getSelectedText();
                        if (selectedBitmapOverlay != null) {
                            EditAction editAction = getHistory().beginPropertyChange(selectedBitmapOverlay);
                            selectedBitmapOverlay.loadImage(filepath);
                            editAction.commit(selectedBitmapOverlay);
                            editorController.getTextTools().updateOverlay(selectedBitmapOverlay);
                        }
                    }
                    break;
                }
                case 9: {
                    // Without a target URI the method returns and nothing is written.
                    if (null == intent || null == intent.getData()) return;
                    Uri uri = intent.getData();
                    saveAsPdf(uri);
                    break;
                }
                case 7: {
                    ProjectSaver.saveDraft(editorModel);
                    break;
                }
                case 500: {
                    FontInstallActivity.launch(this, intent);
                    break;
                }
            }
        }
    }

    /**
     * The checks run in priority order and the first match consumes the press. Text panel first,
     * then tool fragments by tag, then the save screen, colour picking, layers and text tools, and
     * the selection. Only when none applies is the discard dialog shown.
     */
    @Override
    public void onBackPressed() {
        // If the panel is visible, close it
        if (editorController.getTextEditor().isPanelVisible()) {
            editorController.getTextEditor().onBackPressed();
            return;
        }

        if (null != getSupportFragmentManager().findFragmentByTag("tag_cropFragBitmapOverlay")) {
            ((CropFragment) getSupportFragmentManager().findFragmentByTag("tag_cropFragBitmapOverlay")).confirmCancel();
            return;
        }

        if (null != getSupportFragmentManager().findFragmentByTag("tag_cropFragBackground")) {
            ((CropFragment) getSupportFragmentManager().findFragmentByTag("tag_cropFragBackground")).confirmCancel();
            return;
        }

        if (null != getSupportFragmentManager().findFragmentByTag("tag_blurFragBackground")) {
            ((BlurFragment) getSupportFragmentManager().findFragmentByTag("tag_blurFragBackground")).cancelBlur();
            return;
        }

        if (null != getSupportFragmentManager().findFragmentByTag("tag_effectsFragBackground")) {
            ((EffectsFragment) getSupportFragmentManager().findFragmentByTag("tag_effectsFragBackground")).handleCancel();
            return;
        }

        if (null != getSupportFragmentManager().findFragmentByTag("tag_flipRotateFragBackground")) {
            ((FlipRotateFragment) getSupportFragmentManager().findFragmentByTag("tag_flipRotateFragBackground")).confirmDiscard();
            return;
        }

        if (null != getSupportFragmentManager().findFragmentByTag("tag_squareFitFragBackground")) {
            ((SquareFitFragment) getSupportFragmentManager().findFragmentByTag("tag_squareFitFragBackground")).confirmCancel();
            return;
        }

        if (null != getSupportFragmentManager().findFragmentByTag("tag_changeFragBackground")) {
            ((BackgroundChangeFragment) getSupportFragmentManager().findFragmentByTag("tag_changeFragBackground")).cancelEdit();
            return;
        }

        // Picker and font-list fragments get the default back handling, which pops them from the
        // fragment back stack.
        if (null != getSupportFragmentManager().findFragmentByTag("tag_shapePickerFrag") ||
                null != getSupportFragmentManager().findFragmentByTag("tag_stickerPickerFrag") ||
                null != getSupportFragmentManager().findFragmentByTag("tag_photoPickerFrag") ||
                null != getSupportFragmentManager().findFragmentByTag("tag_textStylePickerFrag")) {
            super.onBackPressed();
            return;
        }

        if (null != getSupportFragmentManager().findFragmentByTag("addFontsFrag_tag")) {
            super.onBackPressed();
            return;
        }

        if (null != getSupportFragmentManager().findFragmentByTag("fullscreenFontsFrag_tag")) {
            super.onBackPressed();
            return;
        }

        if (null != getSupportFragmentManager().findFragmentByTag("fullscreenFontGlyphsFrag_tag")) {
            ((GlyphPickerFragment) getSupportFragmentManager().findFragmentByTag("fullscreenFontGlyphsFrag_tag")).closeWithoutSaving();
            return;
        }

        if (null != getSupportFragmentManager().findFragmentByTag("tag_poxFrag")) {
            ((ProSubscriptionFragment) getSupportFragmentManager().findFragmentByTag("tag_poxFrag")).close();
            return;
        }

        if (null != getSupportFragmentManager().findFragmentByTag("tag_textBrushFragment")) {
            ((TextBrushFragment) getSupportFragmentManager().findFragmentByTag("tag_textBrushFragment")).handleBackPressed();
            return;
        }

        // Let's get out of save screen
        if (null != getSupportFragmentManager().findFragmentByTag("tag_saveShareFragBackground")) {
            // Saving is marked as finished even when the preview is not ready and the press is
            // swallowed.
            setSaveInProgress(false);
            if (((PreviewSaveShareFragment) getSupportFragmentManager().findFragmentByTag("tag_saveShareFragBackground")).isPreviewReady()) {
                AnalyticsEvents.logPreviewSystemBackToEditor();
                super.onBackPressed();
            }
            return;
        }

        if (editorView.isPickingColor()) {
            editorView.clearSnapshot();
            return;
        }

        // Tools that consume the back press themselves
        if (editorController.getLayersPanel().handleBackPressed() || editorController.getTextTools().handleBack()) {
            return;
        }

        // A press that only clears a selection returns here, so exiting needs a later press with
        // nothing selected.
        if (editorModel.clearSelection()) {
            return;
        }

        // It's finally time to exit the editor
        DialogHelper.confirmDiscard(this, hasUnsavedChanges(), () -> {
            exitToHome();
        });
    }

    /**
     * The history, model and controller are built in that order from the same bundle that
     * onSaveInstanceState fills. Intent extras are applied only when there is no saved state, so a
     * restored editor is not seeded a second time.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppTheme.applyTheme(this);
        setContentView(AppResources.LayoutIds.editor);
        rootView = findViewById(AppResources.ViewId.root_view);
        history = new CommandHistory(this, savedInstanceState);
        editorModel = new EditorState(this, savedInstanceState);
        editorController = new EditorComponents(this, savedInstanceState);
        history.onReset();
        if (savedInstanceState == null) {
            handleIntentExtras();
        }
        // The view is bound after seeding and before the queued actions run, so those actions see
        // a model that is already attached to the view.
        editorView = findViewById(AppResources.ViewId.editor_view);
        editorView.setEditorState(editorModel);
        runPendingActions();

        editorModel.refreshViewsOnFit();

        // Ads are preloaded only when onboarding is off; otherwise the onboarding flow resumes
        // instead.
        if (!Onboarding.isOnboardingEnabled()) {
            RewardedAdManager.getInstance().load("premium_shapes", this, null);
            InterstitialAdManager.getInstance().loadAd("editor_preview", getApplicationContext());
            InterstitialAdManager.getInstance().loadAd("preview_home", getApplicationContext());
        } else {
            // Opened while Home's tour runs, the editor's steps begin with the add-text guide.
            if ("HOME_SCREEN".equals(Onboarding.getOnBoardingState()) && Onboarding.hasOnBoardingState()) {
                Onboarding.setOnBoardingState("EDITOR_ADD_TEXT_SCREEN");
            }
            Onboarding.resumeState(this);
        }
        AnalyticsEvents.logScreen("Editor");
    }

    /**
     * The controller is released and the rewarded ad is destroyed under the same key that onCreate
     * loaded it with.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        editorController.release();
        RewardedAdManager.getInstance().destroy("premium_shapes");
    }

    @Override
    public void onResume() {
        super.onResume();
        editorController.getTextEditor().showKeyboardIfVisible();
        editorController.getTextTools().refresh();
        DisplayUtils.updateSystemUi(this);
    }

    /**
     * The model, history and controller each write their own state into the bundle that their
     * constructors read back in onCreate.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        editorModel.saveState(outState);
        history.saveState(outState);
        editorController.saveState(outState);
    }

    public final void handleSendImage(Intent intent) {
        if (null != intent.getExtras() && getIntent().getExtras().get(Intent.EXTRA_STREAM) instanceof Uri) {
            Uri imageUri = (Uri) getIntent().getExtras().get(Intent.EXTRA_STREAM);
            if (imageUri == null) {
                return;
            }
            String filepath;
            if (imageUri.toString().contains("file://")) {
                filepath = imageUri.toString().substring(7);
                if (!new File(filepath).exists()) {
                    filepath = Uri.decode(imageUri.toString().substring(7));
                }
                if (!new File(filepath).canRead()) {
                    filepath = UriResolver.copyToCache(this, imageUri, BackupPaths.getTempDir());
                }
            } else {
                // Other URIs are first resolved to a real path; if that fails or cannot be read,
                // the content is copied into the temp directory.
                filepath = UriResolver.getFilePath(imageUri, this);
                if (filepath == null || !new File(filepath).canRead()) {
                    filepath = UriResolver.copyToCache(this, imageUri, BackupPaths.getTempDir());
                    // An empty copy result while offline shows the no-connection dialog; a null
                    // path still goes on to the corrupted-file warning below.
                    if (TextUtils.isEmpty(filepath)) {
                        if (!NetworkUtil.isConnected(getApplicationContext())) {
                            DialogHelper.showNoConnectionDialog(this);
                        }
                    }
                }
            }
            if (filepath == null) {
                // -1 marks a warning that comes from a share intent rather than from a request
                // code.
                WarningDialogs.showCorruptedFileWarning(this, -1);
            } else {
                editorModel.loadBackgroundFromPath(filepath, true, new EditorCallback());
            }
        }
    }

    /**
     * EXTRA_TEXT is tried first, then the text read from EXTRA_STREAM. A read failure is logged
     * and leaves the text null. Null text is replaced by the welcome string, and the analytics
     * length is 0 for it.
     */
    public final void handleSendText(Intent intent) {
        String extractedText = intent.getStringExtra(Intent.EXTRA_TEXT);
        if (extractedText == null && intent.hasExtra(Intent.EXTRA_STREAM)) {
            Uri fileUri = (Uri) intent.getExtras().get(Intent.EXTRA_STREAM);
            try {
                extractedText = FileUtils.readStreamToString(getContentResolver().openInputStream(fileUri));
            } catch (IOException e) {
                ErrorLog.logException("handleSendText", e);
            }
        }

        if (extractedText == null) {
            AnalyticsEvents.logTextAddIntentErrorNull();
        }

        String finalExtractedText = extractedText != null ? extractedText : getString(AppResources.StringIds.gen_welcome);
        // Queued because handleIntentExtras runs in onCreate before ready is set, so the model and
        // view are not yet bound.
        runWhenReady(() -> {
            loadTextFromShare(finalExtractedText);
        });
        AnalyticsEvents.logTextAddIntent(extractedText != null ? extractedText.length() : 0);
    }

    public boolean hasUnsavedChanges() {
        return history.canUndo();
    }

    public boolean isSaving() {
        return saveInProgress;
    }

    public final void showSaveSuccess() {
        Toast.makeText(this, AppResources.StringIds.gen_successfully_saved, Toast.LENGTH_LONG).show();
    }

    public final void showSaveError(IOException e) {
        Toast.makeText(this, "Error saving PDF: " + e.getMessage(), Toast.LENGTH_LONG).show();
    }

    /**
     * Runs on the executor thread and writes one page, numbered 1, sized to the background's width
     * and height. The model draws onto the page canvas, and the document is closed in finally
     * whether writing fails or not.
     */
    public final void writePdfTo(Uri uri, Handler handler) {
        PdfDocument document = new PdfDocument();
        // Page size follows the background
        int pageWidth = getEditorModel().getBackgroundState().getWidth();
        int pageHeight = getEditorModel().getBackgroundState().getHeight();
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, 1).create();
        PdfDocument.Page page = document.startPage(pageInfo);

        Canvas canvas = page.getCanvas();
        getEditorModel().drawOn(canvas);

        document.finishPage(page);

        try (FileOutputStream out = (FileOutputStream) getContentResolver().openOutputStream(uri)) {
            // A null stream writes nothing and shows no toast.
            if (out != null) {
                document.writeTo(out);
                handler.post(() -> {
                    showSaveSuccess();
                });
            }
        } catch (IOException e) {
            Log.d("kuku", e.getMessage(), e);
            handler.post(() -> {
                showSaveError(e);
            });
        } finally {
            // Clean up native memory
            document.close();
        }
    }

    /**
     * The default font and black fill each span the whole text, from 0 to its length, over a fixed
     * background colour.
     */
    public final void loadTextFromShare(String sharedText) {
        editorModel.setColorBackground(-3155748);
        TextStyle textStyle = new TextStyle();
        textStyle.getFontInfo().fill(FontUtils.getDefaultFont(), 0, sharedText.length());
        textStyle.getFillColor().add(Color.BLACK, 0, sharedText.length());
        editorModel.addPreparedText(new TextOverlay(sharedText, textStyle));
    }

    /**
     * A pending font takes priority: the default font is applied to the pending target and the
     * pending state is cleared, with no focus request. Focus is requested only when nothing is
     * pending and the caller asks for it.
     */
    public final void applyBackgroundUpdate(boolean shouldRequestFocus) {
        if (editorController.getTextTools().isFontPending()) {
            editorController.getTextTools().applyFont(FontUtils.getDefaultFont(), editorController.getTextTools().getFontTarget(), true);
            TextToolsPanel.clearPendingFont();
        } else if (shouldRequestFocus) {
            editorController.getTextTools().requestTextFocus();
        }
    }

    public final void attachFragmentCallback(Fragment fragment) {
        // Fragments that are not FontSearchFragment get no listener.
        if (fragment instanceof FontSearchFragment) {
            ((FontSearchFragment) fragment).setListener(focus -> {
                applyBackgroundUpdate(focus);
            });
        }
    }

    /**
     * This calls the superclass back handling directly, so the tool checks in onBackPressed are
     * skipped; the draft is saved first.
     */
    public final void exitToHome() {
        AnalyticsEvents.logEvent("a_editorSystemBackToHome");
        ProjectSaver.saveDraft(editorModel);
        super.onBackPressed();
    }
}
