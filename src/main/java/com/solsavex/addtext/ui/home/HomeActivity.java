/*
 * Drives the home screen. After the storage permission callback, startup asks for ad consent and
 * then offers the onboarding tour, shows the onboarding panel, or builds the main panel. That
 * panel holds horizontal lists of background colors, gradients, recent photos, projects, saved
 * images and text styles. Each adapter reports taps as a position, a PreviewAction and an args
 * array, and the matching on...Action method routes them to the editor, a see-all fragment, or a
 * rename or delete dialog. Many editor and see-all launches are wrapped in an interstitial
 * callback whose onAdDismissed does the actual start. BillingManager's purchase state decides
 * whether the banner ad, the native ad and the Pro button appear; it is applied again on every
 * resume through a listener that is cleared on pause.
 */
package com.solsavex.addtext.ui.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ListPopupWindow;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.solsavex.addtext.AddTextApplication;
import com.solsavex.addtext.ui.editor.DefaultStyles;
import com.solsavex.addtext.ui.editor.EditorActivity;
import com.solsavex.addtext.ui.editor.PreviewAdapter;
import com.solsavex.addtext.ui.editor.TextStyles;
import com.solsavex.common.ui.WrappingListPopupWindow;
import com.solsavex.common.ui.recycleview.SpeedScrollLinearLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdManager;
import unnamed.AdViewController;
import unnamed.AlertDialogBuilder;
import unnamed.AnalyticsEvents;
import unnamed.AppInitializer;
import unnamed.AppPreferences;
import unnamed.AppPromoHelper;
import unnamed.BackPressHandler;
import unnamed.BackgroundColorAdapter;
import unnamed.BackgroundGradient;
import unnamed.BackupPaths;
import unnamed.BillingManager;
import unnamed.ColorPickerHelper;
import unnamed.ConsentManager;
import unnamed.DeviceSupport;
import unnamed.CursorLoaderCallbacks;
import unnamed.DialogUtils;
import unnamed.AppTheme;
import unnamed.FileUtils;
import unnamed.GalleryAdapter;
import unnamed.GalleryPicker;
import unnamed.GradientAdapter;
import unnamed.HighContrastUtils;
import unnamed.ImageExporter;
import unnamed.ImagePathResolver;
import unnamed.InterstitialAdManager;
import unnamed.LegacyStorageMigrator;
import unnamed.ErrorLog;
import unnamed.NativeAdManager;
import unnamed.Onboarding;
import unnamed.PreviewAction;
import unnamed.PrivacyPolicyOpener;
import unnamed.ProSubscriptionFragment;
import unnamed.ProjectListAdapter;
import unnamed.ProjectStorage;
import unnamed.ProjectStorage.ProjectEntry;
import unnamed.ProjectsHintDialog;
import unnamed.PurchaseTracker;
import unnamed.RecyclerHelper;
import unnamed.RenameProjectDialog;
import unnamed.AppResources.Dimens;
import unnamed.AppResources.LayoutIds;
import unnamed.AppResources.StringIds;
import unnamed.AppResources.ViewId;
import unnamed.SavedImagesAdapter;
import unnamed.SeeAllColorsFragment;
import unnamed.SeeAllGradientsFragment;
import unnamed.SeeAllPhotosFragment;
import unnamed.SeeAllProjectsFragment;
import unnamed.SeeAllSavedPhotosFragment;
import unnamed.StoragePermission;
import unnamed.StringUtils;
import unnamed.StyleCategory;
import unnamed.StyleCategoryAdapter;
import unnamed.ToastUtils;
import unnamed.UriResolver;
import unnamed.WarningDialogs;

/** Home: eğitim akışı, ana panel, reklamlar. */
public class HomeActivity extends AppCompatActivity {
	/**
	 * Static, so it outlives recreation of the activity within the process. It is set to true at
	 * the end of finishStartup, so the projects hint check there runs only on the first startup.
	 */
	public static boolean initialized = false;
	/**
	 * Set by setupRecentPhotos. deleteSavedPhoto also removes a deleted saved image from it, and
	 * it may still be null when that runs.
	 */
	public GalleryAdapter recentPhotosAdapter;
	/**
	 * Replaced with a new adapter on every setupProjects call. renameProject and deleteProject
	 * mirror changes into it when they are made through another adapter, such as a see-all list.
	 */
	public ProjectListAdapter projectsAdapter;
	public SavedImagesAdapter savedPhotosAdapter;
	public CursorLoaderCallbacks recentPhotosLoader;
	/**
	 * Holds the "successfully saved" snackbar from showMainScreen, so deleteSavedPhoto can dismiss
	 * it once an image has been deleted.
	 */
	public Snackbar snackbar;
	public AdView adView;

	static {
		// Runs once when the class is first loaded, before any HomeActivity instance exists.
		AppInitializer.setEnabled(true);
	}

	static public void scrollRecycler(final RecyclerView recyclerView, final int position) {
		// Called through post() in onStyleCategoryAction, so the scroll runs after the category
		// list has reacted to the new selection.
		RecyclerHelper.scrollTo(recyclerView, position);
	}

	public static void applyAdState(HomeActivity activity, PurchaseTracker status) {
		// Entry point for the BillingManager listener installed in onResume, which forwards each
		// purchase-state change here.
		activity.applyAdConfig(status);
	}

	public static void startHome(Activity activity) {
		DeviceSupport.launch(activity, HomeActivity.class);
	}

	public static void restartWithSavedImage(Activity activity, String savedImagePath) {
		// makeRestartActivityTask clears the current task and starts this activity as its root.
		// The savedImagePath extra is what hasSavedImageExtra, handleSavedImageIntent and
		// onOpenSavedImageClicked read on the new instance.
		activity.startActivity(Intent.makeRestartActivityTask(
			new Intent(activity.getApplicationContext(), HomeActivity.class).getComponent()).
								   putExtra("savedImagePath", savedImagePath));
	}

	/** Kaydedilen görsel silinsin mi? */
	public void confirmDeleteSavedPhoto(final String savedPhotoPath, final SavedImagesAdapter adapter) {
		// The positive button deletes the file. The negative button has no listener, so it only
		// closes the dialog.
		new AlertDialogBuilder(this)
			.setTitle(StringIds.gen_warning)
			.setMessage(StringIds.gen_are_you_sure_delete)
			.setPositiveButton(StringIds.gen_yes, (dialogInterface, i) -> deleteSavedPhotoConfirmed(savedPhotoPath, adapter, dialogInterface, i))
			.setNegativeButton(StringIds.gen_no, null)
			.show();
	}

	public final void deleteSavedPhotoConfirmed(String savedPhotoPath, SavedImagesAdapter adapter, DialogInterface dialogInterface, int which) {
		deleteSavedPhoto(savedPhotoPath, adapter);
	}

	public final void renameProject(ProjectEntry project, ProjectListAdapter adapter, int projectPosition, String newName) {
		// When the rename came from a list other than the home projects list, the same project is
		// looked up by indexOf in the home list and its copy is updated, so both lists show the
		// new name.
		if (projectsAdapter != adapter) {
			if (projectsAdapter != null) {
				final int position = projectsAdapter.indexOf(project);
				ProjectEntry project2 = (ProjectEntry) projectsAdapter.getItem(position);
					
				if (project2 != null) {
					// The thumbnail path is rebuilt under the directory for the new name, because
					// the project folder is keyed by name.
					project2.thumbPath = new File(ProjectStorage.getProjectDir(newName), "thumb").getAbsolutePath();
					project2.name = newName;
					projectsAdapter.refreshItem(position);
				}
			}
		}

		// The entry in the adapter that started the rename is always updated, whether or not it is
		// the home adapter.
		project.thumbPath = new File(ProjectStorage.getProjectDir(newName), "thumb").getAbsolutePath();
		project.name =  newName;
		adapter.refreshItem(projectPosition);
	}

	public void refreshProjects() {
		RecyclerView recyclerView = (RecyclerView) findViewById(ViewId.projects_recycler);
		// Does nothing unless the projects list is on screen and is backed by a ProjectListAdapter
		// whose first item is new. In that case it marks that item as just created and redraws
		// only position 0.
		if (recyclerView.isShown()) {
			if (recyclerView.getAdapter() instanceof ProjectListAdapter) {
				ProjectListAdapter adapter = (ProjectListAdapter) recyclerView.getAdapter();
				if (adapter.firstItemIsNew()) {
					adapter.setJustCreated(true);
					adapter.refreshItem(0);
				}
			}
		}
	}

	public final void deleteProject(ProjectEntry project, ProjectListAdapter adapter) {
		// The directory is deleted before the entry leaves any list. The home adapter is updated
		// too when the delete came from another list.
		ProjectStorage.deleteProjectDir(project.name);
		adapter.removeItem(project);
		if (projectsAdapter != adapter) {
			if (projectsAdapter != null) {
				projectsAdapter.removeItem(project);
			}
		}

		AnalyticsEvents.logProjectDelete();
	}

	public void confirmDeleteProject(final ProjectEntry project, final ProjectListAdapter projectListAdapter) {
		new AlertDialogBuilder(this)
			.setTitle(StringIds.gen_warning)
			.setMessage(StringIds.are_you_sure_delete_project)
			.setPositiveButton(StringIds.gen_yes, (dialogInterface, i) -> deleteProjectConfirmed(project, projectListAdapter, dialogInterface, i))
			.setNegativeButton(StringIds.gen_no, null).show();
	}

	public final void deleteProjectConfirmed(ProjectEntry project, ProjectListAdapter projectListAdapter, DialogInterface dialogInterface, int i) {
		deleteProject(project, projectListAdapter);
	}

	public final void setupBackgroundColors() {
		RecyclerView colors = (RecyclerView) findViewById(ViewId.background_colors_recycler);
		colors.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		BackgroundColorAdapter colorAdapter = new BackgroundColorAdapter();
		// Item and see-all taps go through onBackgroundColorAction. A color chosen with the picker
		// button goes through onColorPicked instead.
		colorAdapter.setOnItemActionListener((position, action, args) -> onBackgroundColorAction(position, action, args));
		colors.setAdapter(colorAdapter);
		View colorPickerButton = findViewById(ViewId.btn_color_picker);
		ColorPickerHelper.bind(getSupportFragmentManager(), colorPickerButton, colorAdapter,
				(color) -> onColorPicked(colorAdapter, color));
	}

	public void showRenameDialog(ProjectEntry project, ProjectListAdapter adapter,
								 int projectPosition) {
		// The listener is attached right after show() and is called with the new name.
		// onRenameConfirmed then updates both the project entry and its list row.
		RenameProjectDialog renameProjectDialog = RenameProjectDialog.newInstance(project.name);
		renameProjectDialog.show(getSupportFragmentManager(), "renameProjectDialog_tag");
		renameProjectDialog.setRenameListener(newName -> onRenameConfirmed(project, adapter, projectPosition, newName));
	}

	public final void showStylesForCategory(StyleCategory category, View vg, StyleCategoryAdapter stylesCategoryAdapter, RecyclerView stylesRecycler) {
		// A null container returns before the selection changes. A category other than MY_STYLES
		// or STANDARD only moves the selection and leaves the shown styles as they were.
		if (vg == null) {
			return;
		}

		stylesCategoryAdapter.setSelectedCategory(category);
		switch (category) {
		case MY_STYLES:
			// MY_STYLES shows the styles from TextStyles.listStyles; STANDARD shows the built-in
			// list from DefaultStyles.
			List<TextStyles.StyleItem> list = TextStyles.listStyles();
			updateStyles(list, vg, stylesRecycler);
			break;
		case STANDARD:
			List<TextStyles.StyleItem> list2 = DefaultStyles.getDefaultStyles();
			updateStyles(list2, vg, stylesRecycler);
			break;
		}
	}

	public final void setupGradients() {
		RecyclerView recyclerView = (RecyclerView) findViewById(ViewId.recycler_gradient_bg);
		recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		GradientAdapter adapter = new GradientAdapter();
		adapter.setOnItemActionListener((position, action, args) -> onGradientAction(position, action, args));
		recyclerView.setAdapter(adapter);
	}

	public void updateStyles(List<TextStyles.StyleItem> list, View vg, RecyclerView stylesRecycler) {
		if (vg == null) {
			return;
		}
		// Assumes the recycler already holds the PreviewAdapter set in setupTextStyles.
		PreviewAdapter stylesAdapter = (PreviewAdapter) stylesRecycler.getAdapter();
		View noStyles = vg.findViewById(ViewId.styles_empty_box);
		// When the list is empty, the recycler is hidden, the empty box is shown without its
		// how-to button, and the old items are cleared so none reappear later.
		if (StringUtils.isEmpty(list)) {
			stylesRecycler.setVisibility(View.GONE);
			noStyles.setVisibility(View.VISIBLE);
			noStyles.findViewById(ViewId.how_to_add_styles_btn).setVisibility(View.GONE);
			stylesAdapter.clear();
		}
		else {
			noStyles.setVisibility(View.GONE);
			stylesRecycler.setVisibility(View.VISIBLE);
			stylesAdapter.setItems(list);
			// Jumps back to the first item, so a newly chosen category does not open at the scroll
			// offset of the previous one.
			stylesRecycler.scrollToPosition(0);
		}
	}

	/** Reklam kapalıysa gizle; değilse banner yükle. */
	public final void updateBannerAd() {
		// Reads the purchase state once. An ad-free state hides both ad containers; anything else
		// requests a banner.
		PurchaseTracker status = BillingManager.getInstance().getState();
		if (status.isAdFree()) {
			hideAds();
		}
		else {
			loadBannerAd();
		}
	}

	public final void loadBannerAd() {
		// Keeps the returned AdView, because onPause, onResume and onDestroy pass it to AdManager.
		adView = AdManager.loadBanner((ViewGroup) findViewById(ViewId.banner_ad_view_container));
	}

	public final void preloadAds() {
		// Both interstitial placements are preloaded only once an interstitial has been shown
		// before, which is the same test the openEditorWith... methods use.
		if (InterstitialAdManager.getInstance().hasShownBefore()) {
			InterstitialAdManager.getInstance().loadAd("home_editor", getApplicationContext());
			InterstitialAdManager.getInstance().loadAd("see_all", getApplicationContext());
		}
	}

	public void showSavedImageMenu(final View anchor, final String savedImagePath) {
		Context context = anchor.getContext();
		final ArrayList<String> arrayList = new ArrayList<>();
		arrayList.add(context.getString(StringIds.gen_open));
		arrayList.add(context.getString(StringIds.gen_open_with));
		// Item index 0 is "open" and index 1 is "open with". onSavedImageMenuItem relies on that
		// order.
		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, android.R.id.text1, arrayList);
		ListPopupWindow listPopupWindow = (ListPopupWindow)
			WrappingListPopupWindow.builder(context)
				.setAnchorView(anchor).setAdapter(arrayAdapter)
				.setOnItemClickListener((adapterView, view, position, id) -> onSavedImageMenuItem(savedImagePath, adapterView, view, position, id))
				.build();
		listPopupWindow.show();
	}

	public final void loadNativeAd() {
		// An ad that is already loaded is shown at once. Otherwise a new one is requested only
		// after an interstitial has been shown before.
		if (NativeAdManager.getInstance().isAdLoaded("home")) {
			NativeAdManager.getInstance().showAd("home", AddTextApplication.getInstance(),
				  (ViewGroup) findViewById(ViewId.native_ad_container));
			return;
		}

		if (InterstitialAdManager.getInstance().hasShownBefore()) {
			NativeAdManager.getInstance().loadAdWithCallback("home", AddTextApplication.getInstance(),
					new AdViewController.Callback() {

				@Override
				public void onReady() {
					// The callback can arrive after the activity has gone, so the ad is placed
					// only while the activity is still alive. Load errors are ignored and leave
					// the container as it is.
					if (DialogUtils.isActivityAlive(HomeActivity.this)) {
						NativeAdManager.getInstance().showAd("home", AddTextApplication.getInstance(),
							(ViewGroup) findViewById(ViewId.native_ad_container));
					}
				}

				@Override
				public void onError(String errMsg) {}
			});
		}
	}

	/** Reklam + Pro butonu. */
	public final void applyAdConfig(PurchaseTracker status) {
		// The Pro button is updated before the ad-free check, so it reflects the new state even
		// when the method returns early.
		setupSubscriptionButton(status.hasProAccess());
		if (status.isAdFree()) {
			hideAds();
			return;
		}

		// A banner is requested only while its container is GONE, which is the state hideAds
		// leaves. A visible container is left as it is, so repeated resumes do not reload it.
		if (findViewById(ViewId.banner_ad_view_container).getVisibility() == View.GONE) {
			loadBannerAd();
		}

		if (findViewById(ViewId.native_ad_container).getVisibility() == View.GONE) {
			loadNativeAd();
		}
	}

	public final void hideAds() {
		findViewById(ViewId.banner_ad_view_container).setVisibility(View.GONE);
		findViewById(ViewId.native_ad_container).setVisibility(View.GONE);
	}

	public final void showMainScreen(boolean showSuccessMsg) {
		// Hides the onboarding panel, then builds every list. Native ad, interstitial preload,
		// banner and Pro button run only when showSuccessMsg is true; startMainFlow passes false
		// while the onboarding is unfinished.
		findViewById(ViewId.onboarding_container).setVisibility(View.GONE);
		setupThemeSwitch();
		setupSettingsButton();
		setupProjects();
		if (showSuccessMsg) {
			loadNativeAd();
		}

		if (showSuccessMsg) {
			preloadAds();
		}

		setupSavedPhotos();
		setupTextStyles();
		if (showSuccessMsg) {
			updateBannerAd();
		}

		if (showSuccessMsg) {
			setupSubscriptionButton(BillingManager.getInstance().getState().hasProAccess());
		}

		// This snackbar appears whenever the intent carries savedImagePath, regardless of
		// showSuccessMsg.
		if (hasSavedImageExtra()) {
			snackbar = Snackbar.make(findViewById(ViewId.home_root), StringIds.gen_successfully_saved, Snackbar.LENGTH_LONG);
			snackbar.setAction(StringIds.gen_open, view -> onOpenSavedImageClicked(view)).show();
		}
	}

	public void showOnboarding() {
		findViewById(ViewId.onboarding_container).setVisibility(View.VISIBLE);
		// Storing "HOME_SCREEN" makes startMainFlow reopen this panel on a later launch until
		// another state replaces it.
		Onboarding.setOnBoardingState("HOME_SCREEN");
		AnalyticsEvents.logEvent("a_guideHomeScreen");
		AnalyticsEvents.logEvent("tutorial_begin");
		findViewById(ViewId.quit_onboarding_btn).setOnClickListener(v -> onQuitOnboardingClicked(v));
	}

	/**
	 * Builds the same lists as showMainScreen, but skips the ads and the snackbar, and shows the
	 * onboarding success dialog for the saved image instead.
	 */
	public final void handleSavedImageIntent() {
		setupThemeSwitch();
		setupSettingsButton();
		setupProjects();
		setupSavedPhotos();
		setupTextStyles();
		Onboarding.showSuccessDialog(this, getIntent().getStringExtra("savedImagePath"));
	}

	public final void setupProjects() {
		RecyclerView projectsRecycler = (RecyclerView) findViewById(ViewId.projects_recycler);
		projectsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		// A new adapter replaces the previous one on each call, so the list is rebuilt from
		// storage every time.
		projectsAdapter = new ProjectListAdapter(true);
		projectsAdapter.setOnItemActionListener((position, action, args) -> onProjectAction(position, action, args));
		projectsRecycler.setAdapter(projectsAdapter);
		// The whole projects section is hidden when the adapter has no data.
		findViewById(ViewId.projects_container)
			.setVisibility(
				projectsAdapter.getDataCount() == 0 ? View.GONE : View.VISIBLE);
	}

	public final void setupRecentPhotos() {
		RecyclerView recentPhotos = (RecyclerView) findViewById(ViewId.recent_photos_recycler);
		recentPhotos.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		recentPhotosAdapter = new GalleryAdapter(getResources().getDimensionPixelSize(Dimens.home_horizontal_list_height), true);
		recentPhotosAdapter.setOnItemActionListener((position, action, args) -> onRecentPhotoAction(position, action, args));
		// The loader callbacks feed the adapter. They are kept in a field so onDestroy can cancel
		// the load.
		recentPhotosLoader = new CursorLoaderCallbacks(recentPhotosAdapter, 10);
		// initLoader with id 0 reuses an existing loader with that id if one exists, instead of
		// starting a new query.
		LoaderManager.getInstance(this).initLoader(0, null, recentPhotosLoader);
		recentPhotos.setAdapter(recentPhotosAdapter);
	}

	public final void setupSavedPhotos() {
		View savedPhotosContainer = findViewById(ViewId.saved_photos_container);
		// Hidden first, so it stays hidden when the saved-images directory is missing or is not a
		// directory. In either case savedPhotosAdapter keeps whatever an earlier call set.
		savedPhotosContainer.setVisibility(View.GONE);
		File saved = new File(BackupPaths.getSavedImagesDir());
		if (!saved.exists()) {
			return;
		}

		if (!saved.isDirectory()) {
			return;
		}

		RecyclerView saveList = (RecyclerView) findViewById(ViewId.saved_photos_recycler);
		saveList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		// The container is passed to the adapter as well as being toggled here from the adapter's
		// data count.
		savedPhotosAdapter = new SavedImagesAdapter(true, savedPhotosContainer);
		savedPhotosAdapter.setOnItemActionListener((position, action, args) ->
			onSavedPhotoAction(position, action, args));
		saveList.setAdapter(savedPhotosAdapter);
		savedPhotosContainer.setVisibility(
			savedPhotosAdapter.getDataCount() == 0 ? View.GONE : View.VISIBLE);
	}

	public final void setupSettingsButton() {
		findViewById(ViewId.btn_settings).setOnClickListener(view -> onSettingsClicked(view));
	}

	public final void setupTextStyles() {
		final View vg = findViewById(ViewId.text_styles_container);
		vg.setVisibility(View.VISIBLE);

		RecyclerView stylesRecycler = (RecyclerView) findViewById(ViewId.styles_recycler_home);
		// Both style lists scroll horizontally through SpeedScrollLinearLayoutManager.
		stylesRecycler.setLayoutManager(new SpeedScrollLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		
		PreviewAdapter stylesAdapter = new PreviewAdapter(LayoutIds.single_text_style_preview);
		stylesAdapter.setOnItemActionListener((position, action, args) -> onStyleAction(position, action, args));
		stylesRecycler.setAdapter(stylesAdapter);
		
		RecyclerView stylesCategories = (RecyclerView) findViewById(ViewId.style_category_recycler);
		stylesCategories.setLayoutManager(
			new SpeedScrollLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
			
		final StyleCategoryAdapter stylesCategoryAdapter = new StyleCategoryAdapter();
		stylesCategoryAdapter.setOnItemActionListener(
			(position, action, args) -> onStyleCategoryAction(stylesCategoryAdapter, vg,
															  stylesRecycler, stylesCategories, position, action, args));
		stylesCategories.setAdapter(stylesCategoryAdapter);
		// The home panel always opens on the STANDARD category.
		showStylesForCategory(StyleCategory.STANDARD, vg, stylesCategoryAdapter, stylesRecycler);
	}

	public final void setupThemeSwitch() {
		SwitchCompat themeSwitch = (SwitchCompat) findViewById(ViewId.theme_switcher);
		themeSwitch.setVisibility(View.VISIBLE);
		// The saved theme is applied before the listener is attached, so setting the initial state
		// does not trigger a recreate.
		themeSwitch.setChecked(AppTheme.isDarkTheme());
		themeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override // android.widget.CompoundButton.OnCheckedChangeListener
			public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
				AppTheme.setDarkTheme(z);
				// Recreating the activity lets the new theme take effect, since onCreate applies
				// it before inflating the layout.
				HomeActivity.this.recreate();
			}
		});
	}

	public final void setupSubscriptionButton(boolean ad) {
		View button = findViewById(ViewId.try_subscription_pro);
		// The parameter carries hasProAccess: true hides the Pro button, false shows it and
		// connects it to the subscription screen.
		if (ad) {
			button.setVisibility(View.GONE);
			return;
		}

		button.setVisibility(View.VISIBLE);
		button.setOnClickListener(view -> onSubscriptionClicked(view));
	}

	// ------------------------------------------------------------------
	// App açılışı: önce contrast + consent, sonra ana akış.
	// ------------------------------------------------------------------
	public void loadContent() {
		// The contrast check and the recent-photos loader start right away. The rest of the home
		// flow starts only from the consent callback.
		HighContrastUtils.checkHighTextContrast(this);
		setupRecentPhotos();
		ConsentManager.getInstance(getApplicationContext()).requestConsentInfo(this,
			() -> startMainFlow());
	}

	public final void setupBackgroundLists() {
		setupBackgroundColors();
		setupGradients();
	}

	public final boolean hasSavedImageExtra() {
		// Checks for a null intent before reading the extra.
		return getIntent() != null && getIntent().hasExtra("savedImagePath");
	}

	public final void onBackgroundColorAction(int position, PreviewAction action, Object[] params) {
		switch (action) {
		case SEE_ALL:
			openSeeAll(SeeAllType.COLOR);
			AnalyticsEvents.logEvent("a_background_home_see_all_colors");
			break;
		case ITEM:
			// params[0] is the color as an Integer. This path starts the editor directly, without
			// going through openEditorWithColor.
			EditorActivity.startWithBackgroundColor(this, (Integer) params[0]);
			AnalyticsEvents.logSelectBackgroundColorPredefinedHome();
			AnalyticsEvents.logListItemTap("Background_Colors_Home", position);
			break;
		default:
			break;
		}
	}

	public final void onColorPicked(BackgroundColorAdapter colorAdapter, int color) {
		// The picked color is marked in the list before the editor opens with it.
		colorAdapter.setSelectedColor(color);
		EditorActivity.startWithBackgroundColor(this, color);
		AnalyticsEvents.logSelectBackgroundColorPickerHome();
	}

	public final void onGradientAction(int position, PreviewAction action, Object[] params) {
		switch (action) {
		case SEE_ALL:
			openSeeAll(SeeAllType.GRADIENT);
			AnalyticsEvents.logEvent("a_background_home_see_all_gradients");
			break;
		case ITEM:
			openEditorWithGradient((BackgroundGradient) params[0]);
			AnalyticsEvents.logListItemTap("Background_Gradients_Home", position);
			AnalyticsEvents.logSelectBackgroundGradientHome();
			break;
		default:
			break;
		}
	}

	public final void onOpenSavedImageClicked(View view) {
		ImageExporter.openWith(getIntent().getStringExtra("savedImagePath"),
									  this, AppPreferences.getFileProviderAuthority(), getString(StringIds.gen_open_with));
		AnalyticsEvents.logEvent("a_saved_image_open_snackbar");
	}

	public final void onQuitOnboardingClicked(View view) {
		Onboarding.confirmHomeQuit(this);
	}

	public final void onProjectAction(int position, PreviewAction action, Object[] params) {
		// Every project action is refused with a short toast while a storage migration is running.
		if (ProjectStorage.isMigrating()) {
			ToastUtils.show(this, getString(StringIds.gen_loading_please_wait),
								  Toast.LENGTH_SHORT);
			return;
		}

		switch (action) {
		case IMAGE:
			// For IMAGE, params[0] is a path string. For DELETE and EDIT it is the ProjectEntry,
			// and both act on the home adapter.
			openEditorWithPhoto((String) params[0]);
			AnalyticsEvents.logListItemTap("Projects", position);
			break;
		case DELETE:
			confirmDeleteProject((ProjectEntry) params[0], projectsAdapter);
			break;
		case SEE_ALL:
			openSeeAll(SeeAllType.PROJECT);
			break;
		case NO_IMAGE:
			openEditorBlank();
			break;
		case EDIT:
			showRenameDialog((ProjectEntry) params[0], projectsAdapter, position);
			break;
		}
	}

	public final void onRecentPhotoAction(int position, PreviewAction action, Object[] params) {
		switch (action) {
		case SEE_ALL:
			openSeeAll(SeeAllType.RECENT_PHOTO);
			AnalyticsEvents.logEvent("a_background_home_see_all_recent_photo");
			break;
		case GALLERY:
			// Request code 1 is matched in onActivityResult, which resolves the picked image and
			// opens the editor.
			GalleryPicker.open(this, 1);
			break;
		default:
			// Every action other than SEE_ALL and GALLERY ends up here and treats params[0] as an
			// image path.
			openEditorWithImage((String) params[0]);
			AnalyticsEvents.logSelectBackgroundRecentPhotoHome();
			AnalyticsEvents.logListItemTap(
				"Background_Recent_Photos_Home", position);
			break;
		}
	}

	public final void onSavedPhotoAction(int position, PreviewAction action, Object[] params) {
		switch (action) {
		case IMAGE:
			final String savedImagePath = (String) params[0];
			// For IMAGE, params[1] is the tapped view, which anchors the open / open-with popup.
			showSavedImageMenu((View) params[1], savedImagePath);
			AnalyticsEvents.logListItemTap("Saved_Photos", position);
			break;
		case DELETE:
			confirmDeleteSavedPhoto((String) params[0], savedPhotosAdapter);
			break;
		case SEE_ALL:
			openSeeAll(SeeAllType.SAVED_PHOTO);
			break;
		}
	}

	public final void onSettingsClicked(View view) {
		AnalyticsEvents.logEvent("a_settings_tap");
		startActivity(new Intent(this, SettingsAcitivity.class));
	}

	public final void onStyleCategoryAction(StyleCategoryAdapter stylesCategoryAdapter,
		View rootView, RecyclerView styles, RecyclerView stylesCategories, int position,
		PreviewAction action, Object[] params) {
		StyleCategory category = (StyleCategory) stylesCategoryAdapter.getItem(position);
		showStylesForCategory(category, rootView, stylesCategoryAdapter, styles);
		// post() delays the scroll until the current event has finished.
		stylesCategories.post(() -> scrollRecycler(stylesCategories, position));
	}

	public final void onStyleAction(int position, PreviewAction action, Object[] params) {
		TextStyles.StyleItem styleItem = (TextStyles.StyleItem) params[0];
		// A tap without a style item is ignored, and only PreviewAction.ITEM opens the editor.
		if (styleItem == null) {
			return;
		}

		if (action == PreviewAction.ITEM) {
			EditorActivity.startWithTextOverlay(this, styleItem.style);
			AnalyticsEvents.logSelectPredefinedDesignHome(
				"Style - " + styleItem.style.getText());
		}
	}

	public final void onSubscriptionClicked(View view) {
		ProSubscriptionFragment.show(ViewId.fullscreen_container, this);
	}

	public final void onGuideYes(DialogInterface dialogInterface, int i) {
		showOnboarding();
		AnalyticsEvents.logEvent("a_guideHomeAskForGuideDialogYes");
	}

	public final void onGuideNo(DialogInterface dialogInterface, int i) {
		rejectGuide();
		AnalyticsEvents.logEvent("a_guideHomeAskForGuideDialogNo");
	}

	public final void onGuideCancel(DialogInterface dialogInterface) {
		rejectGuide();
	}

	/** Öğretici mi, normal ana ekran mı? */
	public final void startMainFlow() {
		// Decision order: with no stored onboarding state and a new user, ask whether to take the
		// tour. Otherwise, while onboarding is enabled, a saved-image intent in state "SUCCESS"
		// shows the success dialog; any other stored state except "HOME_SCREEN" shows the main
		// panel without ads; and no state or "HOME_SCREEN" shows the onboarding panel. When
		// onboarding is disabled, the full main panel is shown.
		if (!Onboarding.hasOnBoardingState()
					 && DeviceSupport.isNewUser(AddTextApplication.getInstance())) {
			new AlertDialogBuilder(this)
				.setTitle(StringIds.gen_information)
				.setMessage(StringIds.guide_ask_for_tour)
				.setPositiveButton(StringIds.gen_yes, (dialogInterface, i) -> onGuideYes(dialogInterface, i))
				.setNegativeButton(StringIds.gen_no, (dialogInterface, i) -> onGuideNo(dialogInterface, i))
				.setOnCancelListener((DialogInterface dialogInterface) -> onGuideCancel(dialogInterface))
				.show();
			AnalyticsEvents.logEvent("a_guideHomeAskForGuideDialog");
		}
		else {
			if (Onboarding.isOnboardingEnabled()) {
				if (hasSavedImageExtra()
							 && "SUCCESS".equals(Onboarding.getOnBoardingState())) {
					handleSavedImageIntent();
				}
				else {
					if (Onboarding.hasOnBoardingState()
								 && !"HOME_SCREEN".equals(Onboarding.getOnBoardingState())) {
						showMainScreen(false);
					}
					else {
						showOnboarding(); // öğretici panel
					}
				}
			}
			else {
				showMainScreen(true); // ana ekran
			}
		}

		// These steps run on every path right after the branch, including right after the tour
		// dialog is shown and before it is answered.
		ProjectStorage.startMigrationsIfNeeded();
		PrivacyPolicyOpener.showIfNeeded(this);
		PrivacyPolicyOpener.showUpdateIfNeeded(this);
		AnalyticsEvents.logScreen("Home");
	}

	public final void finishStartup(Bundle savedInstanceState) {
		// Paths are initialised only on a fresh start. The permission result calls this with null,
		// so the init runs there too.
		if (savedInstanceState == null) {
			BackupPaths.init();
		}

		loadContent();
		// The projects hint is considered only on the first startup of the process with onboarding
		// off. It needs a visible projects list with a new first item, and
		// ProjectsHintDialog.shouldShow must agree.
		if (!initialized && !Onboarding.isOnboardingEnabled()) {
			RecyclerView projectsRecycler = (RecyclerView) findViewById(ViewId.projects_recycler);
			if (projectsRecycler.getVisibility() == View.VISIBLE) {
				if (projectsRecycler.getAdapter() instanceof ProjectListAdapter) {
					if (((ProjectListAdapter) projectsRecycler.getAdapter()).firstItemIsNew()
							  && ProjectsHintDialog.shouldShow()) {
						ProjectsHintDialog.showIn(getSupportFragmentManager());
					}
				}
			}
		}

		// Set before the storage migration so the hint check above is not repeated, even when
		// finishStartup runs again from a permission result.
		initialized = true;
		LegacyStorageMigrator.migrateIfNeeded(this);
	}

	public final void onRenameConfirmed(ProjectEntry project, ProjectListAdapter adapter,
			int projectPosition, String newName) {
		renameProject(project, adapter, projectPosition, newName);
	}

	public final void onSavedImageMenuItem(String savedImagePath, AdapterView adapterView, View view,
			int position, long id) {
		// Position 0 opens the image in the editor, position 1 hands it to an external app through
		// the file provider, and any other position is ignored.
		if (position != 0) {
			if (position == 1) {
				ImageExporter.openWith(savedImagePath, this,
										   AppPreferences.getFileProviderAuthority(), getString(StringIds.gen_open_with));
				AnalyticsEvents.logEvent("a_saved_image_open_with");
			}

			return;
		}

		openEditorWithImage(savedImagePath);
		AnalyticsEvents.logEvent("a_saved_image_open");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// The storage migrator sees every result first, whatever the request or result code. The
		// switch below acts only on RESULT_OK.
		LegacyStorageMigrator.handleFolderPickResult(requestCode, resultCode, intent, this);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:
				// Code 1 comes from the gallery picker on this screen and code 4 from the see-all
				// photos screen. A path that cannot be resolved shows the corrupted-file warning
				// with the same code and stops.
				final String selectedImagePath = UriResolver.resolvePath(this, intent, BackupPaths.getTempDir());
				if (selectedImagePath == null) {
					WarningDialogs.showCorruptedFileWarning(this, 1);
					ErrorLog.log("HomeActivity.onActivityResult() - selectedImagePath is null - selectedImagePath=" + selectedImagePath + " data=" + intent);
					return;
				}

				openEditorWithImage(selectedImagePath);
				AnalyticsEvents.logSelectBackgroundGalleryHome();
				break;
			case 2:
				// Code 2 is the camera: the path comes from ImagePathResolver and is not checked
				// for null here.
				openEditorWithImage(ImagePathResolver.getCameraImagePath(this, intent));
				AnalyticsEvents.logSelectBackgroundCameraHome();
				break;
			case 4:
				final String selectedImagePath2 = UriResolver.resolvePath(this, intent, BackupPaths.getTempDir());
				if (selectedImagePath2 == null) {
					WarningDialogs.showCorruptedFileWarning(this, 4);
					ErrorLog.log("[See All] HomeActivity.onActivityResult() - selectedImagePath is null - selectedImagePath=" + selectedImagePath2 + " data=" + intent);
					return;
				}

				openEditorWithImage(selectedImagePath2);
				AnalyticsEvents.logSelectBackgroundGallerySeeAll();
				break;
			case 6:
				// Code 6 marks the onboarding as done and recreates the activity, so startMainFlow
				// takes the onboarding-disabled path.
				Onboarding.markOnboardingDone();
				recreate();
				AnalyticsEvents.logEvent("a_guideSuccessDialogProblemSent");
				break;
			}
		}
	}

	@Override
	public void onBackPressed() {
		if (Onboarding.isOnboardingEnabled()) {
			// During onboarding, BackPressHandler gets the first chance to handle back. If it
			// declines, the quit confirmation appears instead of the screen closing.
			if (!BackPressHandler.handle(this)) {
				Onboarding.confirmHomeQuit(this);
			}
		}
		else {
			super.onBackPressed();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate and setContentView, so whatever it sets on the activity is in
		// place before the layout is inflated.
		AppTheme.applyTheme(this);
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.home);
		// When the launcher starts this activity on top of an existing task (not task root,
		// LAUNCHER category, MAIN action), this copy finishes at once so the task already running
		// is shown instead of a second home screen. It is only done when
		// DeviceSupport.needsTaskRootCheck() allows it.
		if (DeviceSupport.needsTaskRootCheck() && !isTaskRoot() && getIntent().hasCategory(
					Intent.CATEGORY_LAUNCHER)) {
			if (getIntent().getAction() != null) {
				if (getIntent().getAction().equals(Intent.ACTION_MAIN)) {
					finish();
					return;
				}
			}
		}

		AppPromoHelper.fetchRemoteConfig(this);
		// The color and gradient lists are built before the permission step, so they do not depend
		// on it.
		setupBackgroundLists();
		// finishStartup runs through the permission callback, or from onRequestPermissionsResult
		// once a permission is granted.
		StoragePermission.runWithPermission(this, () -> finishStartup(savedInstanceState));
		AnalyticsEvents.logPhoneMemoryType(AppPreferences.phoneMemoryType);
	}

	@Override
	public void onDestroy() {
		if (recentPhotosLoader != null) {
			// Stops a pending recent-photos query before the activity is torn down. The banner and
			// the "home" native ad are released afterwards.
			recentPhotosLoader.cancelLoad();
		}

		AdManager.destroy(adView);
		NativeAdManager.getInstance().destroyAd("home");
		super.onDestroy();
	}

	@Override
	public void onPause() {
		AdManager.pause(adView);
		super.onPause();
		// Clears the billing listener so purchase updates do not reach a paused activity. onResume
		// installs a new one.
		BillingManager.getInstance().setListener(null);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
			int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Request code 100 covers write external storage and 200 covers read media images. An empty
		// result array counts as denied.
		if (requestCode == 100) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				// Passing null makes finishStartup initialise the backup paths again. Request
				// codes other than 100 and 200 are ignored.
				finishStartup(null);
			}
			else {
				StoragePermission.handleDenied(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 100);
			}
		}
		else {
			if (requestCode == 200) {
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					finishStartup(null);
				}
				else {
					StoragePermission.handleDenied(this, Manifest.permission.READ_MEDIA_IMAGES, 200);
				}
			}
		}
	}

	@Override // android.app.Activity
	public void onRestart() {
		super.onRestart();
		// When the onboarding panel is still showing and onboarding has since been turned off,
		// loadContent reruns the whole consent and startup flow. When it is still on,
		// showMainScreen(false) takes its place.
		if (isOnboardingVisible()) {
			if (!Onboarding.isOnboardingEnabled()) {
				loadContent();
				return;
			}

			showMainScreen(false);
			return;
		}

		// Otherwise every list and ad is rebuilt, so projects, saved images and styles changed in
		// the editor show up on return.
		setupProjects();
		loadNativeAd();
		preloadAds();
		updateBannerAd();
		setupTextStyles();
		setupSavedPhotos();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The listener is set before the connection and purchase query start, so state changes
		// they cause reach applyAdState.
		BillingManager.getInstance().setListener(new BillingManager.BillingListener() {

			@Override
			public void onStateChanged(PurchaseTracker premiumStatus) {
				applyAdState(HomeActivity.this, premiumStatus);
			}
		});
		BillingManager.getInstance().startConnection();
		BillingManager.getInstance().queryPurchases();
		// Applies the last known state right away, without waiting for the billing query to
		// finish.
		applyAdConfig(BillingManager.getInstance().getState());
		AdManager.resume(adView);
	}

	public final boolean isOnboardingVisible() {
		return findViewById(ViewId.onboarding_container).getVisibility() == View.VISIBLE;
	}

	public void openEditorWithColor(int backgroundColor) {
		// The interstitial is used only after one has been shown before. Otherwise the editor
		// starts directly with the color.
		if (InterstitialAdManager.getInstance().hasShownBefore()) {
			InterstitialAdManager.getInstance().showAd("home_editor", this, new OpenColorAction(backgroundColor));
		}
		else {
			EditorActivity.startWithBackgroundColor(this, backgroundColor);
		}
	}

	public void openEditorWithGradient(BackgroundGradient backgroundGradient) {
		if (InterstitialAdManager.getInstance().hasShownBefore()) {
			InterstitialAdManager.getInstance().showAd("home_editor", this, new OpenGradientAction(backgroundGradient));
		}
		else {
			EditorActivity.startWithBackgroundGradient(this, backgroundGradient);
		}
	}

	public void openEditorWithImage(String imagePath) {
		if (InterstitialAdManager.getInstance().hasShownBefore()) {
			InterstitialAdManager.getInstance().showAd("home_editor", this, new OpenTextAction(imagePath));
			return;
		}
		EditorActivity.startWithBackgroundPath(this, imagePath);
	}

	public void openEditorWithPhoto(String backgroundPath) {
		AnalyticsEvents.logProjectOpen();
		// Unlike the color, gradient and image paths, a project always goes through showAd. The
		// editor launch lives only in OpenPhotoAction.onAdDismissed.
		InterstitialAdManager.getInstance().showAd("home_editor", this,
										 new OpenPhotoAction(backgroundPath));
	}

	public void openEditorBlank() {
		AnalyticsEvents.logProjectOpenDraft();
		InterstitialAdManager.getInstance().showAd("home_editor", this, new NewEditorAction());
	}

	public void openSeeAll(SeeAllType seeAllType) {
		// Each see-all screen uses the "see_all" placement and opens from SeeAllAction once the ad
		// is dismissed.
		InterstitialAdManager.getInstance().showAd("see_all", this, new SeeAllAction(seeAllType));
	}

	public enum SeeAllType {

		COLOR,
		GRADIENT,
		RECENT_PHOTO,
		PROJECT,
		SAVED_PHOTO;

		/**
		 * Returns a new array on each call, in declaration order.
		 */
		public static SeeAllType[] all() {
			return new SeeAllType[] {
					   COLOR, GRADIENT,
					   RECENT_PHOTO, PROJECT, SAVED_PHOTO
				   };
		}
	}

	/**
	 * Maps each SeeAllType to its see-all fragment, shown in this activity's fragment manager once
	 * the ad is dismissed.
	 */
	public class SeeAllAction extends EditorAction {

		public SeeAllType type;

		public SeeAllAction(SeeAllType type) {
			super();
			this.type = type;
		}

		@Override
		public void onAdDismissed() {
			switch (type) {
			case COLOR:
				SeeAllColorsFragment.showIn(HomeActivity.this.getSupportFragmentManager());
				break;
			case GRADIENT:
				SeeAllGradientsFragment.showIn(HomeActivity.this.getSupportFragmentManager());
				break;
			case PROJECT:
				SeeAllProjectsFragment.showIn(HomeActivity.this.getSupportFragmentManager());
				break;
			case RECENT_PHOTO:
				SeeAllPhotosFragment.showIn(HomeActivity.this.getSupportFragmentManager());
				break;
			case SAVED_PHOTO:
				SeeAllSavedPhotosFragment.showIn(HomeActivity.this.getSupportFragmentManager());
				break;
			}
		}
	}

	public class OpenColorAction extends EditorAction {
		/**
		 * Holds the background color passed from openEditorWithColor. It is handed to the editor
		 * as a color.
		 */
		public int position;
		
		public OpenColorAction(int position) {
			this.position = position;
		}

		@Override
		public void onAdDismissed() {
			EditorActivity.startWithBackgroundColor(HomeActivity.this, position);
		}
	}

	public class OpenGradientAction extends EditorAction {
		public BackgroundGradient gradient;
		
		public OpenGradientAction(BackgroundGradient gradient) {
			this.gradient = gradient;
		}

		@Override
		public void onAdDismissed() {
			EditorActivity.startWithBackgroundGradient(HomeActivity.this, gradient);
		}
	}

	public class OpenTextAction extends EditorAction {
		/**
		 * Holds the image path passed in, which becomes the editor's background.
		 */
		public String text;
		
		public OpenTextAction(String savedImagePath) {
			text = savedImagePath;
		}

		@Override
		public void onAdDismissed() {
			EditorActivity.startWithBackgroundPath(HomeActivity.this, text);
		}
	}

	public class OpenPhotoAction extends EditorAction {
		public String path;
		
		public OpenPhotoAction(String projectPath) {
			this.path = projectPath;
		}

		@Override
		public void onAdDismissed() {
			EditorActivity.openProject(HomeActivity.this, path);
		}
	}

	public class NewEditorAction extends EditorAction {

		@Override
		public void onAdDismissed() {
			EditorActivity.startFromDraft(HomeActivity.this);
		}
	}

	/**
	 * Shared base for every interstitial callback here. Every subclass, including SeeAllAction,
	 * reports the touch point "editor_preview" and is inactive once the activity is finishing.
	 */
	public abstract class EditorAction extends InterstitialAdManager.InterstitialCallback {

		@Override
		public String getTouchPointName() {
			return "editor_preview";
		}

		@Override
		public boolean isActive() {
			return getActivity() != null && !getActivity().isFinishing();
		}

		public Activity getActivity() {
			return HomeActivity.this;
		}
	}

	public final void deleteSavedPhoto(String path, SavedImagesAdapter adapter) {
		// Stays false when the file is not deleted or an exception is thrown before the delete
		// finishes. The error toast at the end depends on it.
		boolean deleted = false;
		try {
			deleted = FileUtils.deleteFile(path, false);
			if (!deleted) {
				AnalyticsEvents.logEvent(
					"a_saved_image_delete_err_file.delete()");
			}
			else {
				// After a successful delete, the path is removed from the list that asked, from
				// the home saved list when that is a different list, and from the recent photos.
				adapter.removeItem(path);
				if (adapter != savedPhotosAdapter) {
					if (savedPhotosAdapter != null) {
						savedPhotosAdapter.removeItem(path);
					}
				}

				AnalyticsEvents.logEvent("a_saved_image_delete");
				if (recentPhotosAdapter != null) {
					recentPhotosAdapter.removeItem(path);
				}

				if (snackbar != null && snackbar.isShown()) {
					// Closes the saved-image snackbar, which could otherwise offer to open the
					// removed file.
					snackbar.dismiss();
				}
			}
		}
		catch (Exception e) {
			ErrorLog.logException(e);
			AnalyticsEvents.logEvent("a_saved_image_delete_err"
					 + e.getMessage());
		}

		if (!deleted) {
			ToastUtils.showError(this, getString(StringIds.gen_problem));
		}
	}

	public final void rejectGuide() {
		// The guide is marked done and the state is set to "GUIDE_REJECTED", so startMainFlow does
		// not ask again. The full main panel is then shown.
		Onboarding.markOnboardingDone();
		Onboarding.setOnBoardingState("GUIDE_REJECTED");
		showMainScreen(true);
	}
}
