/*
 * Turns app actions into analytics events. Each static method builds an optional Bundle of
 * parameters, fetches the FirebaseAnalytics instance for the application context, and logs one or
 * more events under a fixed or composed name. No state is kept between calls except one shared
 * preference flag that lets the storage-type event fire once, so the methods can be called in any
 * order from any screen. Some event names are built by joining caller strings such as ad
 * placement, screen, source or tag. Several background-selection methods chain a second onboarding
 * event through the generic logEvent helper, and the nested OverlayType enum supplies the labels
 * sent as parameter values.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.solsavex.addtext.AddTextApplication;

import java.util.List;

/**
 * Declared abstract and holding only static members, so it works as a namespace of logging helpers
 * and is never instantiated directly.
 */
@SuppressWarnings({"unused", "WeakerAccess", "SameParameterValue"})
public abstract class AnalyticsEvents {

    // Shared parameter key for the single string value of many events, such as a reason, place,
    // action, app name, overlay label or storage type.
    private static final String PARAM_NAME = "name";
    // Parameter key for the overlay total in logSavedOverlays. The other count events write the
    // same string as a literal, so every count parameter ends up under one key.
    private static final String PARAM_COUNT = "count";


    // Sends the reason under the shared name key. Unlike logInstaller, the value is not run
    // through sanitizeParam first.
    public static void logGuideCrash(String reason) {
        Bundle b = new Bundle();

        b.putString(PARAM_NAME, reason);
        // Each helper looks up the analytics instance from the application context at call time
        // rather than caching it in a field, so none of these methods holds a reference between
        // calls.
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_guideCrash", b);
    }

    public static void logUserFontsDelete() {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        // A null bundle logs the event with no custom parameters. Every parameterless helper in
        // this class follows this pattern.
        fa.logEvent("a_user_fonts_delete", null);
    }

    // Records how long a font search took and how many results it found, as two int parameters.
    // The caller supplies the timing; nothing is measured here.
    public static void logUserFontsSearch(int timeMs, int resultCount) {
        Bundle b = new Bundle();
        b.putInt("time", timeMs);
        b.putInt("count", resultCount);
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_user_fonts_search", b);
    }

    // Sends only the number of results left after filtering, under the shared count key.
    public static void logUserFontsSearchFiltered(int filteredCount) {
        Bundle b = new Bundle();
        b.putInt("count", filteredCount);
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_user_fonts_search_filtered", b);
    }

    // The create and default error variants differ only in event name. This lets the two failure
    // branches be counted separately while both carry the same path parameter.
    public static void logUserFontsSearchCreateError(String path) {
        Bundle b = new Bundle();
        b.putString("path", path);
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_user_fonts_add_search_err_create", b);
    }

    public static void logUserFontsSearchDefaultError(String path) {
        Bundle b = new Bundle();
        b.putString("path", path);
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_user_fonts_add_search_err_default", b);
    }

    // Sends the number of fonts added from a search as the count parameter.
    public static void logUserFontsAdd(int addCount) {
        Bundle b = new Bundle();
        b.putInt("count", addCount);
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_user_fonts_add", b);
    }

    // The intent-based font helpers use the a_user_fonts_add_intent prefix, which keeps them apart
    // from the search-based a_user_fonts_add_search events.
    public static void logUserFontsIntentDelete() {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_user_fonts_add_intent_delete", null);
    }

    public static void logUserFontsIntentTtfOtf() {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_user_fonts_add_intent_ttf_otf", null);
    }

    // The count sent is whatever number the caller passes in for the zip import.
    public static void logUserFontsIntentZip(int addCount) {
        Bundle b = new Bundle();
        b.putInt("count", addCount);
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_user_fonts_add_intent_zip", b);
    }

    public static void logUserFontsIntentNoPermError() {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_user_fonts_add_intent_err_no_perm", null);
    }

    public static void logUserFontsIntentEmptyError() {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_user_fonts_add_intent_err_empty", null);
    }

    // Sends the caller's type string unchanged under the type key.
    public static void logUserFontsIntentSingle(String type) {
        Bundle b = new Bundle();
        b.putString("type", type);
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_user_fonts_add_intent_single", b);
    }

    public static void logUserFontsIntentMultiple(int count) {
        Bundle b = new Bundle();
        b.putInt("count", count);
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_user_fonts_add_intent_multiple", b);
    }

    // Mirrors the search create and default error pair for the intent path, again with the path as
    // the only parameter.
    public static void logUserFontsIntentCreateError(String path) {
        Bundle b = new Bundle();
        b.putString("path", path);
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_user_fonts_add_intent_err_create", b);
    }

    public static void logUserFontsIntentDefaultError(String path) {
        Bundle b = new Bundle();
        b.putString("path", path);
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_user_fonts_add_intent_err_default", b);
    }

    // Sends the total number of user fonts as a single count parameter.
    public static void logUserFonts(int userFontsCount) {
        Bundle b = new Bundle();
        b.putInt("count", userFontsCount);
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_user_fonts", b);
    }

    public static void logFontFavoriteAdd() {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_font_favorite_add", null);
    }

    public static void logFontFavoriteRemove() {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_font_favorite_remove", null);
    }

    // The five category helpers each log a distinct camelCase event with no parameters, so the
    // chosen category is read from the event name rather than from a parameter.
    public static void logFontCategorySelectFavorites() {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_fontCategorySelectFavorites", null);
    }

    public static void logFontCategorySelectAll() {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_fontCategorySelectAll", null);
    }

    public static void logFontCategorySelectCustom() {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_fontCategorySelectCustom", null);
    }

    public static void logFontCategorySelectStandard() {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_fontCategorySelectStandard", null);
    }

    public static void logFontCategorySelectExtra() {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_fontCategorySelectExtra", null);
    }

    // Passes the installer package name through sanitizeParam. A null name is therefore reported
    // as the nullVal marker instead of being sent as null.
    public static void logInstaller(String name) {
        Bundle b = new Bundle();
        b.putString("package", sanitizeParam(name));
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_installer", b);
    }

    // The referrer is also sanitized: a 150-character referrer is sent as its first 99 characters,
    // and an empty one as emptyVal.
    public static void logInstallReferrer(String name) {
        Bundle b = new Bundle();
        b.putString("referrer", sanitizeParam(name));
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_install_referrer", b);
    }

    // The legacy-directory migration helpers all send their single string under the shared name
    // key, each with its own event name.
    public static void logMigrateLegacyDirError(String place) {
        Bundle b = new Bundle();
        b.putString(PARAM_NAME, place);
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_migrate_legacy_dir_err", b);
    }

    public static void logMigrateLegacyDirName(String name) {
        Bundle b = new Bundle();
        b.putString(PARAM_NAME, name);
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_migrate_legacy_dir_name", b);
    }

    public static void logMigrateLegacyDirDialogClose(String place) {
        Bundle b = new Bundle();
        b.putString(PARAM_NAME, place);
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_migrate_legacy_dir_dialog_close", b);
    }

    // Picks between two event names instead of sending a parameter. For example,
    // logAddTextPaste(true) logs a_add_text_paste_system and false logs a_add_text_paste_app.
    public static void logAddTextPaste(boolean whichTech) {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent(whichTech?"a_add_text_paste_system":"a_add_text_paste_app", null);
    }

    // Sends the length value the caller passes in as an int parameter.
    public static void logTextAddIntent(int length) {
        Bundle b = new Bundle();
        b.putInt("length", length);
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_text_add_intent", b);
    }

    // Parameterless companion to logTextAddIntent for the case where no text arrived.
    public static void logTextAddIntentErrorNull() {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_text_add_intent_err_null", null);
    }

    // Sends the action string unchanged under the shared name key.
    public static void logAddTextFinishCase(String action) {
        Bundle b = new Bundle();
        b.putString(PARAM_NAME, action);
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_add_text_finish_case", b);
    }

    // Converts the int position to its decimal string and delegates, so both overloads feed one
    // event. For example, ("fonts", 3) sends key "fonts" with value "3".
    public static void logListItemTap(String listName, int position) {
        logListItemTapPosition(listName, String.valueOf(position));
    }

    // The list name becomes the parameter key and the position its value. Each list therefore
    // appears as its own parameter on the shared event rather than under a fixed key.
    public static void logListItemTapPosition(String listName, String position) {
        Bundle b = new Bundle();
        b.putString(listName, position);
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_list_item_tap_position", b);
    }

    // Native ad events encode placement and ad unit in the event name itself, joined with
    // underscores. For example, ("home", "top") gives a_nAdRequest_home_top.
    public static void logNativeAdRequest(String where, String which) {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_nAdRequest_" + where + "_" + which, null);
    }

    // The error code is appended as a fourth segment, so ("home", "top", 3) logs
    // a_nAdFail_home_top_3 and each distinct code becomes a separate event name.
    public static void logNativeAdFail(String where, String which, int code) {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_nAdFail_" + where + "_" + which + "_" + code, null);
    }

    // The load time goes in as a long parameter, while the name follows the same where_which
    // pattern as the request event.
    public static void logNativeAdSuccess(String where, String which, long time) {
        Bundle b = new Bundle();
        b.putLong("time", time);
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_nAdSuccess_" + where + "_" + which, b);
    }

    // The view, click and close helpers carry no parameters; the outcome is carried by the name
    // prefix alone.
    public static void logNativeAdView(String where, String which) {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_nAdView_" + where + "_" + which, null);
    }

    public static void logNativeAdClick(String where, String which) {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_nAdClick_" + where + "_" + which, null);
    }
    public static void logNativeAdClose(String where, String which) {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_nAdClose_" + where + "_" + which, null);
    }

    // Interstitial helpers mirror the native ones with the a_iAd prefix, so the two ad kinds
    // follow the same naming pattern but never share an event name.
    public static void logInterstitialAdRequest(String where, String which) {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_iAdRequest_" + where + "_" + which, null);
    }

    // As with native ads, the code becomes part of the name, e.g. ("editor", "x", 2) gives
    // a_iAdFail_editor_x_2.
    public static void logInterstitialAdFail(String where, String which, int code) {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_iAdFail_" + where + "_" + which + "_" + code, null);
    }

    // Load time travels as a long parameter, matching the native success event.
    public static void logInterstitialAdSuccess(String where, String which, long time) {
        Bundle b = new Bundle();
        b.putLong("time", time);
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_iAdSuccess_" + where + "_" + which, b);
    }

    public static void logInterstitialAdView(String where, String which) {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_iAdView_" + where + "_" + which, null);
    }

    public static void logInterstitialAdClick(String where, String which) {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_iAdClick_" + where + "_" + which, null);
    }

    public static void logInterstitialAdClose(String where, String which) {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_iAdClose_" + where + "_" + which, null);
    }

    // Fixed, parameterless event name shared by all callers.
    public static void logInterstitialErrorShown() {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_err_int_shown_when_show_called", null);
    }
    // Each text tool has a WithRng and a WithoutRng helper. The caller picks which one to call;
    // these methods take no parameters.
    public static void logToolHighlightWithRng() {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_tToolHLightActionWithRng", null);
    }

    public static void logToolHighlightWithoutRng() {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_tToolHLightActionWithoutRng", null);
    }

    public static void logToolStrokeWithRng() {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_tToolStrokeActionWithRng", null);
    }

    public static void logToolStrokeWithoutRng() {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_tToolStrokeActionWithoutRng", null);
    }

    public static void logToolColorWithRng() {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_tToolColorActionWithRng", null);
    }

    public static void logToolColorWithoutRng() {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_tToolColorActionWithoutRng", null);
    }

    public static void logToolFontWithRng() {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_tToolFontActionWithRng", null);
    }

    public static void logToolFontWithoutRng() {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_tToolFontActionWithoutRng", null);
    }

    public static void logToolFormatWithRng() {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_tToolFormatActionWithRng", null);
    }

    public static void logToolFormatWithoutRng() {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_tToolFormatActionWithoutRng", null);
    }

    // Classifies the image first: equal sides give square, a wider image gives landscape, and
    // anything else gives portrait. For example, 1920 by 1080 logs a_opened_img_dimen_landscape.
    public static void logOpenedImageDimensions(int w, int h) {
        if (w == h) {
            FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
            fa.logEvent("a_opened_img_dimen_square", null);
        } else if (w > h) {
            FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
            fa.logEvent("a_opened_img_dimen_landscape", null);
        } else {
            FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
            fa.logEvent("a_opened_img_dimen_portrait", null);
        }
        // A second event always follows with the exact size as text, e.g. "1920 x 1080", so every
        // call sends two events.
        Bundle b = new Bundle();
        b.putString("dimensions", w + " x " + h);
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_opened_img_dimen", b);
    }

    // The boolean selects the YES or NO event name; no parameter is attached.
    public static void logOpenedImageTransparency(boolean hasTransparency) {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent(hasTransparency?"a_opened_img_transparency_YES":"a_opened_img_transparency_NO", null);
    }

    // Parameterless event with a fixed name.
    public static void logBendIncompatibleHighlight() {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_bend_incompatible_highlight", null);
    }

    // The source string is appended to the event name, so each distinct source appears as its own
    // event.
    public static void logEditorBgRestoredSource(String source) {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_editorBgRestoredSource_" + source, null);
    }

    // The project and bundle restore paths log separate events so the two restore sources can be
    // counted apart.
    public static void logEditorStateRestoringProject() {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_editorStateRestoringProject", null);
    }

    public static void logEditorStateRestoringBundle() {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_editorStateRestoringBundle", null);
    }

    // The preview helpers log fixed, parameterless names, one per button or outcome.
    public static void logPreviewDone() {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_previewDone", null);
    }

    public static void logPreviewUpBtnToEditor() {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_previewUpBtnToEditor", null);
    }

    public static void logPreviewSystemBackToEditor() {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_previewSystemBackToEditor", null);
    }

    public static void logPreviewSaveImageTap() {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_preview_save_image_tap", null);
    }

    public static void logPreviewSaveImageDone() {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_preview_save_image_done", null);
    }

    public static void logPreviewSaveProjectTap() {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_preview_save_project_tap", null);
    }

    // New and edited project saves use separate event names, so the caller decides which one
    // applies.
    public static void logPreviewSaveProjectDoneNew() {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_preview_save_project_done_new", null);
    }

    public static void logPreviewSaveProjectDoneEdit() {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_preview_save_project_done_edit", null);
    }

    public static void logPreviewShareTap() {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_preview_share_tap", null);
    }

    // Sends the chosen share target's name unchanged under the shared name key.
    public static void logPreviewShareApp(String appName) {
        Bundle b = new Bundle();
        b.putString(PARAM_NAME, appName);
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_preview_share_app", b);
    }

    // Maps four handle modes to their own events. Any other mode falls through the switch and logs
    // nothing, and a null mode throws NullPointerException when the switch reads it.
    public static void logOverlayAction(TransformHandles.HandleMode act) {
        FirebaseAnalytics fa;
        switch (act) {
            case EDIT_ACTION:
                fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
                fa.logEvent("a_overlay_action_edit", null);
                break;
            case DELETE_ACTION:
                fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
                fa.logEvent("a_overlay_action_delete", null);
                break;
            case COPY_ACTION:
                fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
                fa.logEvent("a_overlay_action_copy", null);
                break;
            case SAVE_TEXT_STYLE_ACTION:
                fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
                fa.logEvent("a_overlay_action_save_text_style", null);
                break;
        }
    }

    // Logged only once per install
    public static void logPhoneMemoryType(AppPreferences.StorageType st) {
        // The flag lives in the app's shared preferences, so the once-per-install behaviour lasts
        // as long as that stored data.
        SharedPreferences prefs = AppPreferences.getPreferences();
        // Checked before anything is built, so repeat calls return without touching analytics.
        if (prefs.getBoolean("isMemoryTypeLogged", false)) {
            return;
        }
        Bundle b = new Bundle();
        // Sends the enum constant's name() rather than any label, so renaming a constant changes
        // the reported value.
        b.putString(PARAM_NAME, st.name());
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_phoneMemoryType", b);
        // The flag is written only after logEvent returns, so a call that throws earlier leaves it
        // unset and the event is tried again next time. apply() saves the change to disk
        // asynchronously.
        prefs.edit().putBoolean("isMemoryTypeLogged", true).apply();
    }

    // Sends the output format and the quality number as two parameters of one event.
    public static void logSavedImageInfo(boolean hasTransparency, String name, String format, int quality) {
        Bundle b = new Bundle();
        b.putString("format", format);
        b.putInt("quality", quality);
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_saved_image_info", b);
    }

    public static void logSavedOverlays(List<EditableItem> items) {
        // A null list returns before any event is sent. An empty list skips the loop and logs only
        // a count of 0.
        if (items == null) return;
        // Sends one a_saved_overlays event per recognised item, labelled by its type. Items of any
        // other type send nothing here but are still included in the count below.
        for (EditableItem i : items) {
            if (i instanceof TextOverlay) {
                Bundle b = new Bundle();
                b.putString(PARAM_NAME, OverlayType.OVERLAY_TYPE_TEXT.toString());
                FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
                fa.logEvent("a_saved_overlays", b);
            } else if (i instanceof BitmapOverlay) {
                Bundle b = new Bundle();
                // A bitmap overlay that has a resource is labelled Sticker, otherwise Photo; the
                // text comes from the enum labels via toString.
                b.putString(PARAM_NAME, (((BitmapOverlay)i).hasResource()?OverlayType.OVERLAY_TYPE_STICKER:OverlayType.OVERLAY_TYPE_PHOTO).toString());
                FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
                fa.logEvent("a_saved_overlays", b);
            } else if (i instanceof StrokeItem) {
                Bundle b = new Bundle();
                // Stroke items are reported with the Shape label.
                b.putString(PARAM_NAME, OverlayType.OVERLAY_TYPE_SHAPE.toString());
                FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
                fa.logEvent("a_saved_overlays", b);
            }
        }
        // The total uses items.size(). A list of a text overlay, a sticker and an unmatched item
        // therefore gives two per-item events and a count of 3.
        Bundle b = new Bundle();
        b.putInt(PARAM_COUNT, items.size());
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_saved_overlays_count", b);
    }

    public static void logAddedOverlay(OverlayType layerType) {
        Bundle b = new Bundle();
        // toString returns the enum label, so OVERLAY_TYPE_STYLED_TEXT is sent as "Styled Text".
        b.putString(PARAM_NAME, layerType.toString());
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_added_overlay", b);
    }

    public static void logTouchAddOverlay(OverlayType layerType, String resource) {
        Bundle b = new Bundle();
        // Joins the label and resource with " - ". For example, a shape overlay with resource r1
        // is sent as "Shape - r1".
        b.putString(PARAM_NAME, layerType.toString() + " - " + resource);
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_touch_add_overlay", b);
    }

    public static void logAddedTextInfo(TextOverlay textOverlay) {
        // A null overlay logs nothing.
        if (textOverlay == null) return;
        Bundle b = new Bundle();
        // Text length and line count, both read from the overlay, travel together in one event.
        b.putInt("length", textOverlay.getText().length());
        b.putInt("line_count", textOverlay.getLineCount());
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_added_text_info", b);
        // A second, parameterless event follows only when isLongText() is true, after another
        // instance lookup.
        if (textOverlay.isLongText()) {
            fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
            fa.logEvent("a_added_text_info_emoji", null);
        }
    }

    // Generic helper for event names built by callers, including the onboarding guide events
    // below. The name is used as given, without sanitizing.
    public static void logEvent(String action) {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent(action, null);
    }

    // All error places share the single err event and differ only in the name parameter.
    public static void logError(String place) {
        Bundle b = new Bundle();
        b.putString(PARAM_NAME, place);
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("err", b);
    }

    // The screen name is appended to a_screen_, giving one event name per screen.
    public static void logScreen(String scr) {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_screen_" + scr, null);
    }

    // Sends the project string unchanged under the shared name key.
    public static void logDraftOpenSuggest(String project){
        Bundle b = new Bundle();
        b.putString(PARAM_NAME, project);
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_draft_open_suggest_dialog", b);
    }

    public static void logProjectOpenDraft(){
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_project_open_draft", null);
    }

    public static void logProjectOpen() {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_project_open", null);
    }

    public static void logProjectRename() {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_project_rename", null);
    }

    public static void logProjectDelete() {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_project_delete", null);
    }

    // The place string is appended to the event name rather than sent as a parameter.
    public static void logRemoveAdsTap(String inPlace) {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_remove_ads_tap_" + inPlace, null);
    }

    // Uses the analytics library's standard search event name and search_term parameter key.
    public static void logSearch(String term) {
        Bundle b = new Bundle();
        b.putString("search_term", term);
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("search", b);
    }

    // The tag is appended to the event name, so each premium shape tag is a separate event.
    public static void logPremiumShapeTap(String tag) {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_premiumShapeInAppTap_" + tag, null);
    }

    // Switch-state and applied-state are separate event pairs, each with a fixed name and no
    // parameters.
    public static void logDarkSwitchedOn() {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_dark_switched_on", null);
    }

    public static void logDarkSwitchedOff() {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_dark_switched_off", null);
    }

    public static void logDarkAppliedYes() {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_dark_applied_yes", null);
    }

    public static void logDarkAppliedNo() {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_dark_applied_no", null);
    }

    // Uses the standard select_content event with content_type and item_id. Shape, background,
    // text and image selections share one event and are told apart by content_type.
    public static void logSelectShapeContent(String shapeKey) {
        Bundle b = new Bundle();
        b.putString("content_type", "Shape");
        b.putString("item_id", shapeKey);
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("select_content", b);
    }

    public static void logSelectBackgroundContent(String bgKey) {
        Bundle b = new Bundle();
        b.putString("content_type", "Background");
        b.putString("item_id", bgKey);
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("select_content", b);
    }

    // The bend key is sent as item_id with the content type Text.
    public static void logSelectTextContent(String bendKey) {
        Bundle b = new Bundle();
        b.putString("content_type", "Text");
        b.putString("item_id", bendKey);
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("select_content", b);
    }

    public static void logSelectImageContent(String imageKey, BitmapOverlay oImage) {
        Bundle b = new Bundle();
        // Nested choice: a null overlay gives "null", an overlay with a resource gives "Sticker",
        // and any other gives "Bitmap".
        b.putString("content_type", oImage!=null?oImage.hasResource()?"Sticker":"Bitmap":"null");
        b.putString("item_id", imageKey);
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("select_content", b);
    }

    // Sends the design type name under the shared name key.
    public static void logSelectPredefinedDesignHome(String typeName) {
        Bundle b = new Bundle();
        b.putString(PARAM_NAME, typeName);
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_select_predefined_design_home", b);
    }

    // Home-screen background choices share a_select_background_home and differ by the action text.
    // When onboarding is enabled, a second guide event follows through logEvent.
    public static void logSelectBackgroundGalleryHome() {
        Bundle b = new Bundle();
        b.putString("action", "Gallery");
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_select_background_home", b);
        if (Onboarding.isOnboardingEnabled()) logEvent("a_guideHomeSelectGalleryInHome");
    }

    public static void logSelectBackgroundGallerySeeAll() {
        Bundle b = new Bundle();
        b.putString("action", "Gallery (See All)");
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_select_background_home", b);
        if (Onboarding.isOnboardingEnabled()) logEvent("a_guideHomeSelectGalleryInSeeAll");
    }

    // Editor variants log a_select_background_editor and do not add a guide event.
    public static void logSelectBackgroundGalleryEditor() {
        Bundle b = new Bundle();
        b.putString("action", "Gallery");
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_select_background_editor", b);
    }

    // For the camera home choice, both the action text and the guide event name refer to See All.
    public static void logSelectBackgroundCameraHome() {
        Bundle b = new Bundle();
        b.putString("action", "Camera (See All)");
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_select_background_home", b);
        if (Onboarding.isOnboardingEnabled()) logEvent("a_guideHomeSelectCameraInSeeAll");
    }

    public static void logSelectBackgroundCameraEditor() {
        Bundle b = new Bundle();
        b.putString("action", "Camera");
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_select_background_editor", b);
    }

    public static void logSelectBackgroundRecentPhotoHome() {
        Bundle b = new Bundle();
        b.putString("action", "Recent Photo");
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_select_background_home", b);
        if (Onboarding.isOnboardingEnabled()) logEvent("a_guideHomeSelectRecentPhotoInHome");
    }

    public static void logSelectBackgroundRecentPhotoSeeAll() {
        Bundle b = new Bundle();
        b.putString("action", "Recent Photo (See All)");
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_select_background_home", b);
        if (Onboarding.isOnboardingEnabled()) logEvent("a_guideHomeSelectRecentPhotoInSeeAll");
    }

    public static void logSelectBackgroundRecentPhotoEditor() {
        Bundle b = new Bundle();
        b.putString("action", "Recent Photo");
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_select_background_editor", b);
    }

    // The predefined color and color picker home choices send the same guide event,
    // a_guideHomeSelectColor.
    public static void logSelectBackgroundColorPredefinedHome() {
        Bundle b = new Bundle();
        b.putString("action", "Color Predefined");
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_select_background_home", b);
        if (Onboarding.isOnboardingEnabled()) logEvent("a_guideHomeSelectColor");
    }

    // This See All variant sends only the background event, with no guide event after it.
    public static void logSelectBackgroundColorPredefinedSeeAll() {
        Bundle b = new Bundle();
        b.putString("action", "Color Predefined (See All)");
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_select_background_home", b);
    }

    public static void logSelectBackgroundColorPredefinedEditor() {
        Bundle b = new Bundle();
        b.putString("action", "Color Predefined");
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_select_background_editor", b);
    }

    public static void logSelectBackgroundColorPickerHome() {
        Bundle b = new Bundle();
        b.putString("action", "Color Picker");
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_select_background_home", b);
        if (Onboarding.isOnboardingEnabled()) logEvent("a_guideHomeSelectColor");
    }

    public static void logSelectBackgroundColorPickerEditor() {
        Bundle b = new Bundle();
        b.putString("action", "Color Picker");
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_select_background_editor", b);
    }

    // The gradient home and See All choices both send a_guideHomeSelectGradient as their guide
    // event.
    public static void logSelectBackgroundGradientHome() {
        Bundle b = new Bundle();
        b.putString("action", "Gradient Predefined");
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_select_background_home", b);
        if (Onboarding.isOnboardingEnabled()) logEvent("a_guideHomeSelectGradient");
    }

    public static void logSelectBackgroundGradientSeeAll() {
        Bundle b = new Bundle();
        b.putString("action", "Gradient Predefined (See All)");
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_select_background_home", b);
        if (Onboarding.isOnboardingEnabled()) logEvent("a_guideHomeSelectGradient");
    }

    public static void logSelectBackgroundGradientEditor() {
        Bundle b = new Bundle();
        b.putString("action", "Gradient Predefined");
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(AddTextApplication.getInstance());
        fa.logEvent("a_select_background_editor", b);
    }

    // Replaces null and empty values with markers and cuts long values to 99 chars
    public static String sanitizeParam(String input) {
        // Checks run in order: null first so isEmpty is never called on null, then empty, then
        // length. For example, "" becomes emptyVal, a 120-character value becomes its first 99
        // characters, and values of 99 characters or fewer pass through unchanged.
        if (input == null) {
            input = "nullVal";
        } else if (input.isEmpty()) {
            input = "emptyVal";
        } else if (input.length() > 99) {
            input = input.substring(0, 99);
        }
        return input;
    }

    // Labels for overlay kinds, used as analytics parameter values. Because toString returns the
    // label, both concatenation and toString() calls send text such as "Styled Text" rather than
    // the constant name.
    public enum OverlayType {
        OVERLAY_TYPE_TEXT("Text"),
        OVERLAY_TYPE_STYLED_TEXT("Styled Text"),
        OVERLAY_TYPE_STICKER("Sticker"),
        OVERLAY_TYPE_PHOTO("Photo"),
        OVERLAY_TYPE_SHAPE("Shape"),
        OVERLAY_TYPE_BACKGROUND("Background");

        /**
         * Set once in the constructor and returned by toString.
         */
        public String label;

        OverlayType(String label) {
            this.label = label;
        }

        @Override
        public String toString() {
            return this.label;
        }

        /**
         * Builds a new array on every call, in declaration order, so a caller may modify the
         * result without affecting other callers.
         */
        public static OverlayType[] allTypes() {
            return new OverlayType[] {
                    OVERLAY_TYPE_TEXT,
                    OVERLAY_TYPE_STYLED_TEXT,
                    OVERLAY_TYPE_STICKER,
                    OVERLAY_TYPE_PHOTO,
                    OVERLAY_TYPE_SHAPE,
                    OVERLAY_TYPE_BACKGROUND
            };
        }
    }

}
