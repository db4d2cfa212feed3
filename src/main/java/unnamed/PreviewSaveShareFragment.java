/*
 * Preview screen hosted by the editor. It renders the edited image into a preview and offers
 * saving as an image, a project or a PDF, sharing through a general share flow or a row of
 * installed apps, and a home button routed through InterstitialAdManager, whose callback opens
 * HomeActivity once the ad is dismissed. All rendering and export go through the host
 * EditorActivity's editor model, so the fragment must be attached to an EditorActivity. Pro access
 * and ad-free state from BillingManager decide whether the pro banner, the PDF pro badge and the
 * banner ads appear. The billing listener is set in onResume and cleared in onPause, so ad
 * visibility follows purchase changes only while the screen is resumed.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.TooltipCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solsavex.addtext.AddTextApplication;
import com.solsavex.addtext.ui.editor.EditorActivity;
import com.solsavex.addtext.ui.editor.ShareClickedReceiver;
import com.solsavex.addtext.ui.home.HomeActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PreviewSaveShareFragment extends Fragment {

    /**
     * Set by showAdBanner and null until then; it is passed to AdManager pause, resume and destroy
     * whether or not a banner was ever loaded.
     */
    public AdView adView;

    /**
     * Interstitial callback for the "preview_home" touch point. After the ad is dismissed it opens
     * the home screen, but only while the host activity exists and is not finishing.
     */
    public class PreviewHomeItem extends InterstitialAdManager.InterstitialCallback {

        @Override
        public String getTouchPointName() {
            return "preview_home";
        }

        @Override
        public void onAdDismissed() {
            if (isActive()) {
                HomeActivity.startHome(getActivity());
            }
        }

        @Override
        public boolean isActive() {
            return getActivity() != null && !getActivity().isFinishing();
        }

        /**
         * Resolves through the enclosing fragment, so once the fragment is detached this returns
         * null and isActive reports false.
         */
        public Activity getActivity() {
            return PreviewSaveShareFragment.this.getActivity();
        }
    }

    /**
     * The cast throws ClassCastException if the fragment is hosted by any other activity type.
     */
    public EditorActivity getEditorActivity() {
        return (EditorActivity) getActivity();
    }

    /**
     * False only while the background render of a large image is running; onPostExecute sets it
     * back to true.
     */
    public boolean previewReady = true;
    /**
     * Stays null when the image needs no upscaling option; isImproveQualityChecked treats null as
     * unchecked.
     */
    public CheckBox qualityCheckBox;
    public View proBanner;
    /**
     * Starts hidden and is revealed by showHomeButton. Its visibility is saved under
     * SAVED_HOME_BTN_VISIBLE_STATE.
     */
    public ImageView homeButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the inflated view to the FragmentManager.
        return inflater.inflate(R.layout.save_share_fragment, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When state is restored while a callback is still registered under "preview_home",
        // onDismissedAndClear runs on a new PreviewHomeItem tied to this fragment instance rather
        // than to the one from before recreation.
        if (savedInstanceState != null && InterstitialAdManager.getInstance().getCurrentCallback("preview_home") != null) {
            new PreviewHomeItem().onDismissedAndClear();
        }

        // Starts loading the "home" native ad with the application context, which outlives this
        // fragment's activity.
        NativeAdManager.getInstance().loadAd("home", AddTextApplication.getInstance());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setupViews(view, savedInstanceState);
    }

    /**
     * Runs from onViewCreated, so getView() already returns the inflated view for
     * setupSocialShareList, setupImproveQuality and updateImageInfo. Pro banner visibility is
     * decided before the home-button restore because both the restore condition and showHomeButton
     * read it.
     */
    public final void setupViews(View view, Bundle savedInstanceState) {
        EditorActivity editorActivity = (EditorActivity) getActivity();
        View arrowBack_ImgBtn = view.findViewById(R.id.btn_back_save_share);
        arrowBack_ImgBtn.setOnClickListener(v -> onBackClicked(editorActivity, v));
        proBanner = view.findViewById(R.id.try_subscription_pro_save_share);
        // The banner appears only for users without pro access who are outside onboarding.
        if (!BillingManager.getInstance().getState().hasProAccess() &&
            !Onboarding.isOnboardingEnabled()) {
            proBanner.setVisibility(View.VISIBLE);
            proBanner.setOnClickListener(v -> onProBannerClicked(v));
        } else {
            proBanner.setVisibility(View.GONE);
        }
        homeButton = (ImageView) view.findViewById(R.id.btn_preview_home);
        // A saved visible home button is restored only when the pro banner is hidden. With no
        // saved state, or a false flag, the button stays GONE.
        if (savedInstanceState != null &&
            savedInstanceState.getBoolean(SAVED_HOME_BTN_VISIBLE_STATE, false) &&
            proBanner.getVisibility() != View.VISIBLE) {
            showHomeButton(); // restore state
        } else {
            homeButton.setVisibility(View.GONE);
        }

        homeButton.setOnClickListener(v -> onHomeClicked(editorActivity, v));

        // setupImproveQuality assigns qualityCheckBox, which the share paths and the save-image
        // dialog read later through isImproveQualityChecked.
        loadPreviewImage(view);
        setupImproveQuality();

        // The button reference is kept so the onboarding guide below can click it
        // programmatically.
        Button saveImage_Btn = setupSaveImageButton(view);
        setupSaveProjectButton(view);
        setupSavePdfButton(view);

        // if there are social share targets, show them in a card instead of the single share button
        if (setupSocialShareList()) {
            view.findViewById(R.id.share_to_btn).setVisibility(View.GONE);
            view.findViewById(R.id.share_to_card).setVisibility(View.VISIBLE);
            setupShareButton(view.findViewById(R.id.btn_share_save_share_icon));
        } else {
            view.findViewById(R.id.share_to_btn).setVisibility(View.VISIBLE);
            view.findViewById(R.id.share_to_card).setVisibility(View.GONE);
            setupShareButton(view.findViewById(R.id.share_to_btn));
        }

        // During onboarding, applyAdState is skipped and the save-image guide is shown instead;
        // its action clicks the save button exactly as a user tap would.
        if (!Onboarding.isOnboardingEnabled()) {
            applyAdState(view);
        } else {
            Onboarding.showSaveImageGuide(editorActivity, () -> clickSaveImageButton(saveImage_Btn));
        }

        AnalyticsEvents.logScreen("Preview");

    }

    public final Button setupSaveImageButton(View view) {
        Button saveImage_Btn = (Button) view.findViewById(R.id.btn_save_image);
        saveImage_Btn.setOnClickListener(this::onSaveImageClicked);
        return saveImage_Btn;
    }

    public final void setupSaveProjectButton(View view) {
        view.findViewById(R.id.btn_save_project).setOnClickListener(this::onSaveProjectClicked);
    }

    public final void setupSavePdfButton(View view) {
        view.findViewById(R.id.btn_save_pdf).setOnClickListener(this::onSavePdfClicked);
        // The pro badge on the PDF button shows for users without pro access; onSavePdfClicked
        // applies the same check.
        if (!BillingManager.getInstance().getState().hasProAccess()) {
            view.findViewById(R.id.pdf_btn_pro_badge).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.pdf_btn_pro_badge).setVisibility(View.GONE);
        }
    }

    public final void setupShareButton(View shareTo_btn) {
        shareTo_btn.setOnClickListener(this::onShareClicked);
    }

    /**
     * Builds share targets from the package names ShareAppsQuery.queryApps returns, skipping any
     * that DeviceSupport reports as not installed, and binds them to a horizontal RecyclerView.
     * Returns false without touching the list if the view or the activity is missing.
     */
    public final boolean setupSocialShareList() {
        View view = getView();
        if (view == null || getActivity() == null) {
            return false;
        }
        List<ShareTarget> socialShareTargets = new ArrayList<>();
        for (String packageName : ShareAppsQuery.queryApps(getActivity())) {
            if (DeviceSupport.isInstalled(getActivity(), packageName)) {
                socialShareTargets.add(new ShareTarget(DeviceSupport.getIcon(getActivity(), packageName), packageName));
            }
        }

        RecyclerView recyclerView = (RecyclerView) getView().findViewById(R.id.socials_list);
        ShareTargetAdapter adapter = new ShareTargetAdapter(socialShareTargets);
        adapter.setOnShareTargetClickListener(new ShareTargetAdapter.OnShareTargetClickListener() {
            @Override
            public void onShareTargetClick(ShareTarget target) {
                EditorActivity editorActivity = getEditorActivity();

                // Uses renderFitToScreen when improve quality is checked and renderFullSize
                // otherwise, the same choice onShareClicked makes.
                Bitmap bitmap = isImproveQualityChecked() ?
                        editorActivity.getEditorModel().renderFitToScreen() :
                        editorActivity.getEditorModel().renderFullSize();

                // The render is written to the backup directory in the saved format under the
                // image name, and the resulting Uri is sent straight to the tapped app's package.
                Uri uri = ImageExporter.exportImage(bitmap, editorActivity, BackupPaths.getBackupDir(),
                        AppPreferences.getSaveFormat(), editorActivity.getEditorModel().getImageName());
                String packageName = target.getPackageName();
                ShareSender.send(getActivity(), packageName, uri);

                // Marks a save as in progress on the editor; onBackClicked clears it again.
                getEditorActivity().setSaveInProgress(true);

                ShareAppsQuery.recordChoice(packageName);

                // An empty label falls back to the package name. For example, a target with an
                // empty label and package "pkg.name" is logged as "r_pkg.name".
                String appDisplayName = target.getLabel();
                if (StringUtils.isEmpty(appDisplayName)) {
                    appDisplayName = packageName;
                }

                AnalyticsEvents.logPreviewShareApp("r_" +  appDisplayName);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        // True when at least one share target was found; setupViews uses this to choose between
        // the card and the single button.
        return adapter.getItemCount() > 0;
    }

    /**
     * A null checkbox, meaning the option was never shown, counts as unchecked.
     */
    public boolean isImproveQualityChecked() {
        return qualityCheckBox != null && qualityCheckBox.isChecked();
    }


    /**
     * Shows the improve-quality option only when computeFitScale is above 1.0, so a scale of
     * exactly 1.0 hides it and leaves qualityCheckBox null. Either way, the size label is
     * refreshed afterwards.
     */
    public final void setupImproveQuality() {
        View content = getView();
        if (content == null) {
            return;
        }

        EditorActivity editorActivity = (EditorActivity) getActivity();
        View improveQualityBox = content.findViewById(R.id.improve_quality_box);
        if (editorActivity.getEditorModel().computeFitScale() > 1.0f) {
            improveQualityBox.setVisibility(View.VISIBLE);
            qualityCheckBox = (CheckBox) improveQualityBox.findViewById(R.id.improve_quality_checkbox);
            qualityCheckBox.setOnCheckedChangeListener(this::onQualityChecked);

            // provide tooltip, make the tooltip show after single tap to quality box
            View infoButton = improveQualityBox.findViewById(R.id.improve_quality_info);
            TooltipCompat.setTooltipText(infoButton, getString(R.string.improve_quality_hint));
            infoButton.setOnClickListener(View::performLongClick);
        } else {
            improveQualityBox.setVisibility(View.GONE);
        }

        updateImageInfo();
    }

    /**
     * Both arguments are ignored; any toggle just recomputes the size label from the checkbox's
     * current state.
     */
    public final void onQualityChecked(CompoundButton buttonView, boolean isChecked) {
        updateImageInfo();
    }

    /**
     * Shows the image size, scaled by computeFitScale when improve quality is checked and the
     * scale exceeds 1. For example, 1000x800 at scale 1.5 shows 1500x1200, and 1001 wide rounds
     * 1501.5 up to 1502. Unchecked, or with a scale of 1 or less, it shows 1000x800. getView() is
     * assumed non-null here.
     */
    public final void updateImageInfo() {
        EditorActivity editorActivity = (EditorActivity) getActivity();
        int width = editorActivity.getEditorModel().getImageSize().getWidth();
        int height = editorActivity.getEditorModel().getImageSize().getHeight();
        float scaleFactor = editorActivity.getEditorModel().computeFitScale();
        if (isImproveQualityChecked() && scaleFactor > 1.0f) {
            width = Math.round(width * scaleFactor);
            height = Math.round(height * scaleFactor);
        }
        TextView infoView = (TextView) getView().findViewById(R.id.txt_image_info);
        infoView.setText(getString(R.string.gen_image_dimensions, width, height));
    }

    /**
     * Large images are rendered off the main thread behind a progress bar; smaller ones are
     * rendered synchronously, and the progress bar is hidden at once.
     */
    public final void loadPreviewImage(View view) {
        final ImageView imageView = (ImageView) view.findViewById(R.id.final_img_preview);

        imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);


        final View progressBar = view.findViewById(R.id.preview_progress_bar);
        /*
         * For large images the preview is loaded in the background
         * while a progress bar is shown.
         */
        if (getEditorActivity().getEditorModel().isLargeImage()) {
            final View container1 = view.findViewById(R.id.save_share_toolbar);
            final View container2 = view.findViewById(R.id.image_info_container);
            final View container3 = view.findViewById(R.id.share_container);
            final View container4 = view.findViewById(R.id.save_container);

            // onPreExecute hides the toolbar, info, share and save containers along with the
            // image. onPostExecute, which runs on the main thread, restores them and sets the
            // bitmap that doInBackground rendered.
            new AsyncTask<Void, Void, Bitmap>() {
                @Override
                protected void onPreExecute() {
                    container1.setVisibility(View.INVISIBLE);
                    container2.setVisibility(View.INVISIBLE);
                    container3.setVisibility(View.INVISIBLE);
                    container4.setVisibility(View.INVISIBLE);
                    imageView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);

                    // isPreviewReady reports false from here until onPostExecute runs.
                    previewReady = false;
                }

                @Override
                protected Bitmap doInBackground(Void... voids) {
                    return getEditorActivity().getEditorModel().renderFitToScreen();
                }

                @Override
                protected void onPostExecute(Bitmap bitmap) {
                    previewReady = true;
                    container1.setVisibility(View.VISIBLE);
                    container2.setVisibility(View.VISIBLE);
                    container3.setVisibility(View.VISIBLE);
                    container4.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageBitmap(bitmap);
                }
            }.execute();
        } else {
            progressBar.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageBitmap(getEditorActivity().getEditorModel().renderFitToScreen());
        }
    }

    public boolean isPreviewReady() {
        return previewReady;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The editor model's cached bitmaps are cleared only while the host activity is still
        // alive.
        if (DialogUtils.isActivityAlive(getActivity())) {
            ((EditorActivity) getActivity()).getEditorModel().clearCachedBitmaps();
        }
    }


    /**
     * Removes this fragment with commitAllowingStateLoss, which does not throw even after state
     * has been saved, then pops the back stack and clears the save-in-progress flag.
     */
    public final void onBackClicked(EditorActivity editorActivity, View v) {
        AnalyticsEvents.logPreviewUpBtnToEditor();

        FragmentManager fragmentManager = editorActivity.getSupportFragmentManager();
        fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
        fragmentManager.popBackStack();
        editorActivity.setSaveInProgress(false);
    }


    /**
     * Opens the subscription screen in the activity's fullscreen container.
     */
    public final void onProBannerClicked(View v) {
        ProSubscriptionFragment.show(R.id.fullscreen_container, getEditorActivity());
    }

    private static final String SAVED_HOME_BTN_VISIBLE_STATE = "homeBtnVisible";

    /**
     * Only the home button's visibility is stored; setupViews reads it back when the view is
     * recreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // store the home button visibility state
        outState.putBoolean(SAVED_HOME_BTN_VISIBLE_STATE,
                homeButton.getVisibility() == View.VISIBLE);
    }

    /**
     * Logs the tap and hands a PreviewHomeItem to InterstitialAdManager, whose onAdDismissed is
     * what opens the home screen.
     */
    public final void onHomeClicked(EditorActivity editorActivity, View v) {
        AnalyticsEvents.logPreviewDone();
        InterstitialAdManager.getInstance().showAd("preview_home",
                editorActivity, new PreviewHomeItem());
    }

    public final void onAdRemoverClicked(final View v) {
        // Starts the purchase flow for the "ad_remover" product; the resulting state reaches
        // updateAdVisibility through billingListener.
        BillingManager.getInstance().launchPurchase(getEditorActivity(), "ad_remover");
        AnalyticsEvents.logRemoveAdsTap("Preview");
    }


    /**
     * Request code for the PDF document picker. Because the activity, not this fragment, starts
     * it, the result is delivered to the host activity.
     */
    private static final int REQUEST_CODE_CREATE_PDF = 9;

    /**
     * Used by the onboarding guide. callOnClick runs onSaveImageClicked, then the guide step is
     * logged and recorded as the "SAVE_IMAGE_DIALOG" onboarding state.
     */
    public static void clickSaveImageButton(Button saveBtn) {
        saveBtn.callOnClick();

        AnalyticsEvents.logEvent("a_guideSaveImageDialog");
        Onboarding.setOnBoardingState("SAVE_IMAGE_DIALOG");
    }

    /**
     * Reveals the home button before opening the save dialog and passes the current
     * improve-quality choice to it.
     */
    public final void onSaveImageClicked(final View v) {

        AnalyticsEvents.logPreviewSaveImageTap();

        showHomeButton();
        SaveImageDialog.show(getEditorActivity().getSupportFragmentManager(),
                "saveImageDialog_tag", isImproveQualityChecked());
    }

    private static final String MIME_TYPE_PDF = "application/pdf";

    /**
     * Asks the system picker for a location to create an openable PDF. The suggested title is
     * image_pre_name, an underscore and the current time in 12-hour hh-mm-ss format: with the
     * prefix "Image" at 3:05:09 pm it becomes "Image_03-05-09.pdf". Nothing happens when the
     * fragment has no activity.
     */
    public final void createPdfDocument() {
        if (getActivity() == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(MIME_TYPE_PDF);

        String imageName = getString(R.string.image_pre_name) + "_" + new SimpleDateFormat
                ("hh-mm-ss").format(new Date());
        intent.putExtra(Intent.EXTRA_TITLE, imageName + ".pdf");

        getActivity().startActivityForResult(intent, REQUEST_CODE_CREATE_PDF);
    }

    public final void onSavePdfClicked(final View v) {

        FirebaseAnalytics.getInstance(AddTextApplication.getInstance()).logEvent("a_preview_save_pdf_tap", null);

        // Users without pro access get the subscription screen, and the method returns before the
        // home button is revealed or the picker opens.
        if (!BillingManager.getInstance().getState().hasProAccess()) {
            ProSubscriptionFragment.show(R.id.fullscreen_container, getEditorActivity());
            return;
        }

        showHomeButton();
        createPdfDocument();
    }


    /**
     * Does nothing while the pro banner is visible or when the fragment has no activity. Because
     * it acts only on a GONE button, repeated calls do not restart the animation. If the animated
     * drawable cannot be created, the static home icon is used instead.
     */
    public final void showHomeButton() {
        if (proBanner != null && proBanner.getVisibility() == View.VISIBLE) {
            return; // do not show home button in this case
        }
        if (homeButton.getVisibility() == View.GONE && getActivity() != null) {
            homeButton.setVisibility(View.VISIBLE);
            AnimatedVectorDrawableCompat loader = AnimatedVectorDrawableCompat.create
                    (getActivity(), R.drawable.avd_home_anim);
            if (loader != null) {
                homeButton.setImageDrawable(loader);
                loader.start();
            } else {
                homeButton.setImageResource(R.drawable.ic_home_24dp);
            }
        }
    }


    /**
     * Returns early when the host activity is no longer alive, before anything is logged or
     * exported.
     */
    public final void onShareClicked(final View v) {
        if (!DialogUtils.isActivityAlive(getActivity())) {
            return;
        }

        AnalyticsEvents.logPreviewShareTap();

        EditorActivity editorActivity = (EditorActivity) getActivity();

        // A broadcast PendingIntent for ShareClickedReceiver is created with request code 0;
        // FLAG_UPDATE_CURRENT reuses any existing one for that intent, and FLAG_MUTABLE allows it
        // to be filled in when sent. Its IntentSender is handed to exportImageAndNotify together
        // with the share title.
        Intent intent = new Intent(editorActivity, ShareClickedReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(editorActivity, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        Bitmap bitmap = isImproveQualityChecked() ?
                editorActivity.getEditorModel().renderFitToScreen() :
                editorActivity.getEditorModel().renderFullSize();
        ImageExporter.exportImageAndNotify(bitmap, editorActivity, 7,
                BackupPaths.getBackupDir(), AppPreferences.getSaveFormat(),
                editorActivity.getEditorModel().getImageName(), getString(R.string.gen_share), pendingIntent.getIntentSender());

        // The overlay elements are logged only when the model has overlays.
        if (editorActivity.getEditorModel().hasOverlays()) {
            AnalyticsEvents.logSavedOverlays(editorActivity.getEditorModel().getElements());
        }

        getEditorActivity().setSaveInProgress(true);
    }


    //Opening the save project dialog for saving the current overlays
    public final void onSaveProjectClicked(final View v) {

        AnalyticsEvents.logPreviewSaveProjectTap();

        // The saved callback, openHomeDialog, runs the same interstitial-then-home flow as the
        // home button.
        SaveProjectDialog saveProjectDialog = new SaveProjectDialog();
        saveProjectDialog.show(getEditorActivity().getSupportFragmentManager(), "saveProjectDialog_tag");
        saveProjectDialog.setSavedCallback(this::openHomeDialog);
    }

    /**
     * Same flow as onHomeClicked but without the analytics event; it relies on getActivity() being
     * non-null.
     */
    public final void openHomeDialog() {
        InterstitialAdManager.getInstance().showAd("preview_home",
                getActivity(), new PreviewHomeItem());
    }

    /**
     * Ad-free users get neither the ad-remover button nor the banner; everyone else gets both, and
     * a banner is loaded.
     */
    public final void applyAdState(final View view) {
        if (BillingManager.getInstance().getState().isAdFree()) {
            hideAds(view);
        } else {
            showAdBanner(view);
        }
    }

    /**
     * Runs from onResume and from billingListener. Ads are hidden when the tracker reports ad-free
     * or onboarding is enabled. Otherwise a banner is loaded only when its container is GONE, so a
     * banner that is already showing is not reloaded. Nothing happens when the fragment has no
     * view.
     */
    private void updateAdVisibility(PurchaseTracker purchaseTracker) {
        View view = getView();
        if (view == null) {
            return; // not attached
        }

        if (purchaseTracker.isAdFree() || Onboarding.isOnboardingEnabled()) {
            hideAds(view);
        } else {
            if (view.findViewById(R.id.banner_ad_view_container).getVisibility() == View.GONE) {
                showAdBanner(view);
            }
        }
    }

    public final void hideAds(View view) {
        view.findViewById(R.id.ad_remover_btn).setVisibility(View.GONE);
        view.findViewById(R.id.banner_ad_view_container).setVisibility(View.GONE);
    }

    public final void showAdBanner(View view) {
        View buyButton = view.findViewById(R.id.ad_remover_btn);
        buyButton.setVisibility(View.VISIBLE);
        buyButton.setOnClickListener(this::onAdRemoverClicked);

        ViewGroup container = view.findViewById(R.id.banner_ad_view_container);
        // The returned AdView is kept so that onPause, onResume and onDestroy can pass it to
        // AdManager.
        adView = AdManager.loadBanner(container);
    }


    @Override
    public void onDestroy() {
        // Clears the "preview_home" callback so the manager drops this fragment's PreviewHomeItem,
        // then destroys the banner before the fragment itself is torn down.
        InterstitialAdManager.getInstance().resetCallback("preview_home");
        AdManager.destroy(adView);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        AdManager.pause(adView);
        super.onPause();

        // Clearing the listener stops billing updates from reaching updateAdVisibility while the
        // fragment is paused.
        BillingManager.getInstance().setListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reveals the home button when the editor reports a save in progress, subject to the
        // pro-banner rule in showHomeButton.
        if (getEditorActivity().isSaving()) {
            showHomeButton();
        }


        // The listener is set before startConnection and queryPurchases, so any state change those
        // calls report can reach updateAdVisibility.
        BillingManager.getInstance().setListener(billingListener);

        BillingManager.getInstance().startConnection();
        BillingManager.getInstance().queryPurchases();

        // Applies the state already known right away, without waiting for a listener callback.
        updateAdVisibility(BillingManager.getInstance().getState());

        AdManager.resume(adView);
    }

    /**
     * Forwards every billing state change to updateAdVisibility.
     */
    private BillingManager.BillingListener billingListener = new BillingManager.BillingListener() {
        @Override
        public void onStateChanged(PurchaseTracker purchaseTracker) {
            updateAdVisibility(purchaseTracker);
        }
    };
}
