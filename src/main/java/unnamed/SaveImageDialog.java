/*
 * Shows a save form with a timestamped default name, the last used quality and a format picked
 * from the editor's transparency and PNG hint. A save tap may first warn that JPEG drops
 * transparency; saveImage then validates the name, clamps and stores the quality, and renders and
 * writes the bitmap on an AsyncTask. On success it marks the editor clean, closes, and routes
 * through an interstitial ad to the home screen with the saved path. Onboarding mode changes
 * cancelability, cancel handling and analytics throughout.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.textfield.TextInputLayout;
import com.solsavex.addtext.ui.editor.EditorActivity;
import com.solsavex.addtext.ui.home.HomeActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Dialog that names, formats and saves the editor's image. The host activity must be an
 * EditorActivity, since getActivity() is cast to it.
 */
public class SaveImageDialog extends BaseDialogFragment {
    /**
     * Set from the "improveQualityKey" argument. When true the background task uses
     * renderFitToScreen; otherwise it uses renderFullSize.
     */
    public boolean improveQuality;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, for example when created other than through show, improveQuality
        // keeps its default of false.
        if (getArguments() != null) {
            improveQuality = getArguments().getBoolean("improveQualityKey");
        }
        AppTheme.applyDialogTheme(this);
        // During onboarding the dialog cannot be dismissed by back or outside taps; it closes only
        // through its own buttons or after a successful save.
        if (Onboarding.isOnboardingEnabled()) {
            setCancelable(false);
        } else {
            setCancelable(true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        EditText fileNameSetET = view.findViewById(AppResources.ViewId.save_image_filename);
        // The default name is the image prefix string, an underscore, then
        // month-day-hour.minute.second of the current time.
        fileNameSetET.setText(getString(AppResources.StringIds.image_pre_name) + "_" + new SimpleDateFormat("MM-dd-hh.mm.ss").format(new Date()));
        RadioGroup formatRG = view.findViewById(AppResources.ViewId.save_image_format);
        EditorActivity editorActivity = (EditorActivity) getActivity();
        final boolean hasTransparency = editorActivity.getEditorModel().isBackgroundTransparent();
        // JPEG is preselected only for an opaque background with no PNG hint; any transparency or
        // the hint selects PNG.
        boolean useJpeg = !hasTransparency && !editorActivity.getEditorModel().isSaveDialogPngHint();
        formatRG.check(useJpeg ? AppResources.ViewId.save_image_format_jpeg : AppResources.ViewId.save_image_format_png);
        final EditText qualityET = view.findViewById(AppResources.ViewId.save_image_quality);
        // Shows the last saved quality, or 90 when none has been stored yet.
        qualityET.setText(String.valueOf(AppPreferences.getPreferences().getInt("saveJpegQuality", 90)));
        // The WebP option is hidden, not disabled, when DeviceSupport does not allow it.
        view.findViewById(AppResources.ViewId.save_image_format_webp).setVisibility(DeviceSupport.supportsWebpOption() ? View.VISIBLE : View.GONE);
        view.findViewById(AppResources.ViewId.save_image_cancel_btn).setOnClickListener((View v) -> onCancelClicked(editorActivity, v));
        View saveButton = view.findViewById(AppResources.ViewId.save_image_save_btn);
        saveButton.setOnClickListener((View v) -> onSaveClicked(fileNameSetET, qualityET, formatRG, hasTransparency, v));
        if (Onboarding.isOnboardingEnabled()) {
            Onboarding.pulseWithScale(saveButton, 0.9f);
        }
    }

    /**
     * Any checked id other than WebP or PNG falls back to JPEG.
     */
    public final void onSaveClicked(EditText fileNameSetET, EditText qualityET, RadioGroup formatRG, boolean hasTransparency, View clickedView) {
        DialogUtils.hideKeyboard(clickedView);
        final String fileName = fileNameSetET.getText().toString();
        final String quality = qualityET.getText().toString();
        Bitmap.CompressFormat format;
        if (formatRG.getCheckedRadioButtonId() == AppResources.ViewId.save_image_format_webp) {
            format = Bitmap.CompressFormat.WEBP;
        } else if (formatRG.getCheckedRadioButtonId() == AppResources.ViewId.save_image_format_png) {
            format = Bitmap.CompressFormat.PNG;
        } else {
            format = Bitmap.CompressFormat.JPEG;
        }
        // Only transparency combined with JPEG raises the warning. Ignore keeps JPEG, Use PNG
        // switches format, and either way the name and quality text go to saveImage unchanged.
        if (hasTransparency && format == Bitmap.CompressFormat.JPEG) {
            new AlertDialogBuilder(getActivity())
                    .setTitle(AppResources.StringIds.gen_warning)
                    .setMessage(AppResources.StringIds.warning_transparent_parts)
                    .setNegativeButton(AppResources.StringIds.gen_ignore, (dialog, which) -> {
                        onIgnoreTransparencyClicked(fileName, quality, dialog, which);
                    })
                    .setPositiveButton(AppResources.StringIds.use_png, (dialog, which) -> {
                        onUsePngClicked(fileName, quality, dialog, which);
                    })
                    .show();
        } else {
            saveImage(fileName, format, quality);
        }
    }

    /**
     * The analytics event is logged right after saveImage returns, which happens before the
     * background save finishes.
     */
    public final void onUsePngClicked(final String fileName, final String quality, DialogInterface usePNG, int which) {
        saveImage(fileName, Bitmap.CompressFormat.PNG, quality);
        AnalyticsEvents.logEvent("a_saveImgWarnTransparentUsePNG");
    }

    public final void onIgnoreTransparencyClicked(final String fileName, final String quality, DialogInterface dialog, int which) {
        saveImage(fileName, Bitmap.CompressFormat.JPEG, quality);
        AnalyticsEvents.logEvent("a_saveImgWarnTransparentIgnore");
    }

    /**
     * In onboarding, cancel goes to confirmSaveQuit instead of closing the dialog directly.
     */
    public final void onCancelClicked(EditorActivity editor, View clickedView) {
        if (Onboarding.isOnboardingEnabled()) {
            Onboarding.confirmSaveQuit(editor, this);
        } else {
            dismiss();
        }
    }

    /**
     * Validation failures show an error on the filename field and restore the buttons. A dialog
     * with no view returns without saving.
     */
    public void saveImage(String filename, Bitmap.CompressFormat format, String quality) {
        if (getView() == null) {
            return;
        }
        // Trimming means a name of only spaces fails the empty check, and leading or trailing
        // spaces never reach the file name.
        filename = filename.trim();
        if (StringUtils.isEmpty(filename)) {
            ((TextInputLayout) getView().findViewById(AppResources.ViewId.save_image_filename_layout)).setError(getString(AppResources.StringIds.gen_err_empty_file_name));
            setSavingInProgress(false);
            return;
        }
        final String directory = BackupPaths.getSavedImagesDir();
        String extension;
        if (format == Bitmap.CompressFormat.WEBP) {
            extension = "webp";
        } else if (format == Bitmap.CompressFormat.PNG) {
            extension = "png";
        } else {
            extension = "jpg";
        }
        final String fileNameWithExt = filename + "." + extension;
        // The existence check looks only in the saved-images directory, using the full name with
        // its extension.
        if (new File(directory, fileNameWithExt).exists()) {
            ((TextInputLayout) getView().findViewById(AppResources.ViewId.save_image_filename_layout)).setError(getString(AppResources.StringIds.gen_filename_already_exists));
            setSavingInProgress(false);
            return;
        }

        // Unparsable text keeps 90, and the result is clamped to 0..100; for example "150" becomes
        // 100 and "abc" becomes 90.
        int qualityInt = 90;
        try {
            qualityInt = Integer.parseInt(quality);
        } catch (NumberFormatException nfe) {
            //ignore
        }
        if (qualityInt < 0) qualityInt = 0;
        if (qualityInt > 100) qualityInt = 100;

        //save last quality
        if (qualityInt != AppPreferences.getPreferences().getInt("saveJpegQuality", 90)) {
            // Only a value that differs from the stored one is written.
            AppPreferences.getPreferences()
                    .edit()
                    .putInt("saveJpegQuality", qualityInt)
                    .apply();
        }

        // The activity and the final quality are captured here for use by the background task and
        // its UI callbacks.
        final EditorActivity editorActivity = (EditorActivity) getActivity();
        final int jpegQuality = qualityInt;
        // onPreExecute runs on the UI thread to show progress. doInBackground renders and writes
        // the image and returns a URI string, a file path or "ErrorResult"; onPostExecute handles
        // the outcome on the UI thread.
        new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... voids) {
                Bitmap bitmap = SaveImageDialog.isImproveQuality(SaveImageDialog.this) ? editorActivity.getEditorModel().renderFitToScreen()
                        : editorActivity.getEditorModel().renderFullSize();
                //try to use media store
                if (DeviceSupport.useMediaStore() && getActivity() != null) {
                    // Any exception is logged and turned into "ErrorResult" so the failure is
                    // reported in onPostExecute rather than thrown.
                    try {
                        return UriResolver.saveWithMediaStore(getActivity(), bitmap, format, fileNameWithExt, BackupPaths.getRelativeSavePath(), jpegQuality).toString();
                    } catch (Exception e) {
                        ErrorLog.logException("SaveImageDialog_saveWithMediaStore", e);
                        AnalyticsEvents.logError("SaveImageDialog_saveWithMediaStore" + "_" + e.getMessage());
                        return "ErrorResult";
                    }
                } else {
                    // Writes into the directory captured before the task started and returns the
                    // absolute path of the written file.
                    try {
                        File f = UriResolver.saveToDirectory(directory, fileNameWithExt, bitmap, format, jpegQuality, getActivity(), true);
                        return f.getAbsolutePath();
                    } catch (Exception e) {
                        ErrorLog.logException("SaveImageDialog_saveToGivenDir", e);
                        AnalyticsEvents.logError("SaveImageDialog_saveToGivenDir" + "_" + e.getMessage());
                        return "ErrorResult";
                    }
                }
            }

            @Override
            protected void onPreExecute() {
                setSavingInProgress(true);
            }

            @Override
            protected void onPostExecute(String filenameResult) {
                // Skips all UI updates and analytics if the editor is gone or closing.
                if (editorActivity == null || editorActivity.isFinishing()) {
                    return;
                }
                setSavingInProgress(false);
                // Success means a non-null result other than "ErrorResult".
                boolean saved = filenameResult != null && !"ErrorResult".equals(filenameResult);

                if (saved) {
                    // The project is recorded as saved and the model marked clean before the
                    // dialog closes.
                    ProjectSaver.onProjectSaved(editorActivity.getEditorModel());
                    if (editorActivity.getEditorModel().hasOverlays()) {
                        AnalyticsEvents.logSavedOverlays(editorActivity.getEditorModel().getElements());
                    }
                    editorActivity.getEditorModel().setDirty(false);
                    //close the dialog
                    dismissAllowingStateLoss();
                    // Onboarding records success state and completion events only on a successful
                    // save.
                    if (Onboarding.isOnboardingEnabled()) {
                        Onboarding.setOnBoardingState("SUCCESS");
                        AnalyticsEvents.logEvent("a_guideSaveImageDialogSuccess");
                        AnalyticsEvents.logEvent("tutorial_complete");

                    }
                    // filenameResult, a path or URI string, is passed on so PreviewHomeAction can
                    // open it once the ad is dismissed.
                    InterstitialAdManager.getInstance().showAd("preview_home",
                            editorActivity, new PreviewHomeAction(filenameResult));
                } else {
                    ToastUtils.show(editorActivity, editorActivity.getString(AppResources.StringIds.gen_not_saved));
                    if (Onboarding.isOnboardingEnabled()) {
                        AnalyticsEvents.logEvent("a_guideSaveImageDialogFail");
                        // In onboarding a failed save sends the user back to the home screen.
                        HomeActivity.startHome(editorActivity);
                    }
                }
                // Save details and the completion event are logged for both outcomes.
                AnalyticsEvents.logSavedImageInfo(saved, fileNameWithExt, extension, jpegQuality);
                AnalyticsEvents.logPreviewSaveImageDone();
            }
        }.execute();
        // Logged as soon as the task is started, independent of its result.
        if (Onboarding.isOnboardingEnabled()) {
            AnalyticsEvents.logEvent("a_guideSaveImageDialogSaveTap");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parentLayout, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment framework adds the view itself.
        return inflater.inflate(AppResources.LayoutIds.save_image_dialog, parentLayout, false);
    }

    /**
     * Hides cancel and save while a save runs so neither can be tapped twice; the progress bar
     * takes their place.
     */
    public void setSavingInProgress(boolean inProgress) {
        if (getView() == null) {
            return;
        }
        getView().findViewById(AppResources.ViewId.save_image_cancel_btn).setVisibility(inProgress ? View.GONE : View.VISIBLE);
        getView().findViewById(AppResources.ViewId.save_image_save_btn).setVisibility(inProgress ? View.GONE : View.VISIBLE);
        getView().findViewById(AppResources.ViewId.save_image_progress_bar).setVisibility(inProgress ? View.VISIBLE : View.GONE);
    }

    /**
     * If show throws IllegalStateException, the dialog is added with commitAllowingStateLoss
     * instead. That path adds it with a null tag, so the given tag is not applied.
     */
    public static void show(FragmentManager fm, String tag, boolean improveQuality) {
        SaveImageDialog saveImageDialog = new SaveImageDialog();
        Bundle b = new Bundle();
        b.putBoolean("improveQualityKey", improveQuality);
        saveImageDialog.setArguments(b);
        try {
            saveImageDialog.show(fm, tag);
        } catch (IllegalStateException ex) {
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.add(saveImageDialog, null);
            fragmentTransaction.commitAllowingStateLoss();
            AnalyticsEvents.logEvent("a_saveImgDialogOpenErrorFix");
        }
    }

    /**
     * Static accessor for the improveQuality field, called from the anonymous AsyncTask.
     */
    public static boolean isImproveQuality(SaveImageDialog dialog) {
        return dialog.improveQuality;
    }

    /**
     * Ad callback that opens the home screen with the saved image after the interstitial closes.
     */
    public class PreviewHomeAction extends InterstitialAdManager.InterstitialCallback {
        public String imagePath;
        /**
         * Captured when the action is created, so it stays usable after the dialog itself is
         * dismissed.
         */
        private final Activity hostActivity = SaveImageDialog.this.getActivity();

        public PreviewHomeAction(String imagePath) {
            this.imagePath = imagePath;
        }

        @Override
        public String getTouchPointName() {
            return "preview_home";
        }

        @Override
        public void onAdDismissed() {
            // Restarts home only if the captured activity exists and is not finishing.
            if (isActive()) {
                HomeActivity.restartWithSavedImage(getActivity(), imagePath);
            }
        }

        @Override
        public boolean isActive() {
            return getActivity() != null && !getActivity().isFinishing();
        }

        public Activity getActivity() {
            return hostActivity;
        }
    }
}
