/*
 * Reads remote configuration values for the privacy policy URL, the interstitial delay, the GDPR
 * dialog and a redirect dialog that opens another app. fetchRemoteConfig registers local defaults
 * and starts a fetch. When the fetch succeeds it calls startRedirectCheck, which shows the dialog
 * only when three boolean flags are true and a package name is set. Every getter reads the same
 * RemoteConfig singleton, so its results depend on whether setDefaults and a fetch have already
 * run. With only the local defaults in place, the redirect dialog stays hidden.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

//app促销
public abstract class AppPromoHelper {
    /**
     * Each of these keys gets a local default in putBackupDefaults or putGeneralDefaults.
     */
    private static final String ENABLE_BCK_PPLN = "bckppln_enable";
    private static final String ENABLE_BACK_PPLN_SHOW_REDIRECT_DIALOG = "bckppln_show_redirect_dialog";
    private static final String ENABLE_BACK_PPLN_SHOW_REDIRECT_DIALOG_SURE =
            "bckppln_show_redirect_dialog_sure";
    private static final String BACK_PPLN_FORCE_DIALOG = "bckppln_force_dialog";
    private static final String NEW_APP_PACKAGE_NAME = "bckppln_new_app_package_name";
    private static final String REDIRECT_DIALOG_TITLE = "bckppln_redirect_dialog_title";
    private static final String REDIRECT_DIALOG_MESSAGE = "bckppln_redirect_dialog_message";
    private static final String PRIVACY_POLICY_URL = "privacy_policy_url";
    private static final String ENABLE_APP_PROMOTER = "appprmt_enable_vdedtr";
    //显示GDPR对话框的通用参数
    private static final String GENERAL_SHOW_GDPR_DIALOG_TO_ALL = "show_gdpr_dialog_to_all";
    /**
     * 插页式广告显示延迟（秒）
     */
    private static final String GENERAL_ADS_INTERSTITIAL_SHOW_DELAY_SEC = "ads_interstitial_show_delay_sec";

    public static void startRedirectCheck(Activity activity) {
        showRedirectDialogIfNeeded(activity);
    }

    public static String getPrivacyPolicyUrl() {
        return RemoteConfig.getInstance().getString(PRIVACY_POLICY_URL);
    }

    /**
     * putGeneralDefaults registers 30 as the default for this key.
     */
    public static long getInterstitialDelaySec() {
        return RemoteConfig.getInstance().getLong(GENERAL_ADS_INTERSTITIAL_SHOW_DELAY_SEC);
    }

    public static void showRedirectDialogIfNeeded(Activity activity) {
        // This is the master switch: when it is off, none of the other redirect keys are read.
        if (!RemoteConfig.getInstance().getBoolean(ENABLE_BCK_PPLN)) {
            return;
        }

        boolean showRedirectDialog = RemoteConfig.getInstance().getBoolean(ENABLE_BACK_PPLN_SHOW_REDIRECT_DIALOG);
        boolean showRedirectDialogSure = RemoteConfig.getInstance().getBoolean(
                ENABLE_BACK_PPLN_SHOW_REDIRECT_DIALOG_SURE);
        boolean forceDialog = RemoteConfig.getInstance().getBoolean(BACK_PPLN_FORCE_DIALOG);
        String redirectPkgName = RemoteConfig.getInstance().getString(NEW_APP_PACKAGE_NAME);

        // All three conditions must hold: both show flags true and a non-empty package name. The
        // force flag only changes how the dialog behaves.
        if (showRedirectDialog && showRedirectDialogSure &&
                !StringUtils.isEmpty(redirectPkgName)) {
            // 显示使用新应用的对话框
            showRedirectDialog(activity, redirectPkgName, forceDialog);

        }
    }

    /**
     * @return 如果为所有人显示 GDPR 对话框，则为 true
     */
    public static boolean shouldShowGdprDialog() {
        return RemoteConfig.getInstance().getBoolean(
                GENERAL_SHOW_GDPR_DIALOG_TO_ALL);
    }

    public static boolean isPromoDialogEnabled() {
        return RemoteConfig.getInstance().getBoolean(ENABLE_APP_PROMOTER);
    }


    /**
     * An empty remote title or message falls back to an app string resource. forceDialog is passed
     * inverted to setCancelable, and the OK button hands it on to openRedirectAndFinish.
     */
    public static void showRedirectDialog(Activity activity, final String redirectPkgName, boolean forceDialog) {
        String title = RemoteConfig.getInstance().getString(REDIRECT_DIALOG_TITLE);
        if (StringUtils.isEmpty(title)) {
            title = activity.getString(AppResources.StringIds.gen_information);
        }

        String message = RemoteConfig.getInstance().getString(
                REDIRECT_DIALOG_MESSAGE);
        if (StringUtils.isEmpty(message)) {
            message = activity.getString(AppResources.StringIds.gen_open);
        }

        new AlertDialogBuilder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(AppResources.StringIds.gen_ok,
                        (dialog, which) -> openRedirectAndFinish(activity, redirectPkgName,
                                forceDialog, dialog, which))
                .setCancelable(!forceDialog)
                .show();

    }

    public static void openRedirectAndFinish(Activity activity, String redirectPkgName, boolean forceDialog,
                                              DialogInterface dialog, int which) {
        // The app is opened before the optional finish, and the analytics event is logged whether
        // or not the dialog was forced.
        AppIntents.openApp(activity, redirectPkgName);
        if (forceDialog) {
            activity.finish();
        }
        AnalyticsEvents.logEvent("a_errbckppln_shown");
    }

    public static void fetchRemoteConfig(final Activity activity) {
        // In developer mode the fetch interval is set to 30 seconds, so changed values can be
        // fetched again quickly.
        if (AppPreferences.isDeveloperMode()) {
            // 开发者模式下使用自定义配置设置
            RemoteConfigSettings configSettings = new RemoteConfigSettings.Builder()
                    .setFetchIntervalSec(30L)
                    .build();
            RemoteConfig.getInstance()
                    .setConfigSettings(configSettings);
        }
        // 定义Map的默认参数值
        Map<String, Object> remoteConfigDefaults = new HashMap<>();
        // 将全局远程参数默认值和备份应用默认值放入Map中
        putBackupDefaults(remoteConfigDefaults);
        // 为Map 中的自己的远程参数添加默认值
        putGeneralDefaults(remoteConfigDefaults);
        // 将参数默认值设置为地图
        RemoteConfig.getInstance()
                .setDefaults(remoteConfigDefaults);
        // This is an activity-scoped listener, which the Tasks API drops when the activity stops,
        // so a fetch that finishes later triggers no redirect check.
        RemoteConfig.getInstance()
                .fetch()
                .addOnCompleteListener(activity, new OnCompleteListener() {
                    @Override
                    public void onComplete(Task task) {
                        // The redirect check runs only when the fetch succeeded.
                        if (task.isSuccessful()) {
                            startRedirectCheck(activity);
                        }
                    }
                });
    }

    /**
     * Sets the defaults for the general keys: GDPR-for-all off, a fixed privacy policy URL, and a
     * 30-second interstitial delay stored as a Long.
     */
    public static void putGeneralDefaults(Map remoteConfigDefaults) {
        remoteConfigDefaults.put(GENERAL_SHOW_GDPR_DIALOG_TO_ALL, false);
        remoteConfigDefaults.put(PRIVACY_POLICY_URL,
                "https://privacy.example/privacy-policy/");
        remoteConfigDefaults.put(GENERAL_ADS_INTERSTITIAL_SHOW_DELAY_SEC, 30L);
    }

    /**
     * Sets the redirect and promoter defaults: every boolean false and every string empty. It runs
     * before putGeneralDefaults, but the two methods share no keys, so the order does not change
     * the map.
     */
    public static void putBackupDefaults(Map remoteConfigDefaults) {
        remoteConfigDefaults.put(ENABLE_BCK_PPLN, false);
        remoteConfigDefaults.put(ENABLE_BACK_PPLN_SHOW_REDIRECT_DIALOG, false);
        remoteConfigDefaults.put(ENABLE_BACK_PPLN_SHOW_REDIRECT_DIALOG_SURE, false);
        remoteConfigDefaults.put(BACK_PPLN_FORCE_DIALOG, false);
        remoteConfigDefaults.put(NEW_APP_PACKAGE_NAME, "");
        remoteConfigDefaults.put(REDIRECT_DIALOG_TITLE, "");
        remoteConfigDefaults.put(REDIRECT_DIALOG_MESSAGE, "");
        remoteConfigDefaults.put(AppPromoHelper.ENABLE_APP_PROMOTER, false);
    }


}
