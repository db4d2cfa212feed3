/*
 * Checks Settings as reached from the home screen. The resolution choice is stored and shown as
 * the summary, and the licences entry opens the open-source licences screen. With a lifetime Pro
 * purchase, every purchase entry is hidden except the link to subscriptions. openSettingsFromHome
 * is shared with other tests, and StoreWithLifetimePro answers in-app purchase queries with one
 * lifetime_pro purchase on the main handler.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.solsavex.addtext.ui.home.HomeActivity;
import com.solsavex.addtext.ui.home.SettingsAcitivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /**
     * Opens Settings as the user does: the home screen's settings button, once the tour is declined.
     */
    public static SettingsAcitivity openSettingsFromHome() {
        // Granted first, so Home has image access when it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Declines the tour only when the latest dialog is an AlertDialog that is showing;
        // otherwise Home is used as it is.
        Dialog tour = ShadowDialog.getLatestDialog();
        if (tour instanceof AlertDialog && tour.isShowing()) {
            ((AlertDialog) tour).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        home.findViewById(R.id.btn_settings).performClick();
        // The settings button starts an activity, and building SettingsAcitivity from that intent
        // keeps any extras Home put on it.
        Intent opened = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(SettingsAcitivity.class, opened).setup().get();
    }

    @Test
    public void resolutionChoiceIsSavedAndLicencesOpen() {
        SettingsAcitivity activity = openSettingsFromHome();
        SettingsFragment settings = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.root_container);

        Preference resolution = settings.findPreference("max_image_resolution");
        resolution.performClick();
        AlertDialog choices = (AlertDialog) ShadowDialog.getLatestDialog();
        // The list position is the enum ordinal, so this relies on the dialog listing resolutions
        // in Resolution's declaration order.
        choices.getListView().performItemClick(null, AppPreferences.Resolution.HIGH.ordinal(), 0);
        assertEquals(AppPreferences.Resolution.HIGH, AppPreferences.instance.getResolution());
        assertEquals(activity.getString(R.string.setting_high_resolution), resolution.getSummary().toString());

        settings.findPreference("open_source_licenses").performClick();
        assertEquals(OssLicensesMenuActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Test-only: the billing stand-in, but its store says that the user bought lifetime Pro.
     */
    public static class StoreWithLifetimePro extends BillingClient {
        public StoreWithLifetimePro() {
            super(BillingClient.newBuilder(RuntimeEnvironment.getApplication()).setListener(BillingManager.getInstance()));
        }

        @Override
        public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
            // Only in-app purchase queries get the lifetime purchase; subscription and other
            // queries keep the base behaviour.
            if (!ProductType.INAPP.equals(params.getProductType())) {
                super.queryPurchasesAsync(params, listener);
                return;
            }
            mainHandler.post(() -> {
                try {
                    // The Purchase constructor parses the JSON and can throw JSONException, which
                    // is rethrown as an AssertionError so the test fails.
                    listener.onQueryPurchasesResponse(connectedResult(), Collections.singletonList(
                            new Purchase("{\"productId\":\"lifetime_pro\",\"purchaseState\":0}", "")));
                } catch (org.json.JSONException e) {
                    throw new AssertionError(e);
                }
            });
        }
    }

    @Test
    public void lifetimeProHidesEveryPurchaseButTheSubscriptionsLink() {
        // A fresh singleton whose client is this store, so the purchase query made during startup
        // sees lifetime Pro.
        BillingManager.instance = null;
        BillingManager.getInstance().client = new StoreWithLifetimePro();
        SettingsAcitivity activity = openSettingsFromHome();
        // Lets the posted purchase answer reach BillingManager before the checks run.
        shadowOf(Looper.getMainLooper()).idle();
        SettingsFragment settings = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.root_container);

        assertTrue(BillingManager.getInstance().getState().hasProAccess());
        for (String key : new String[]{"pro_subscription", "lifetime_pro", "ad_remover", "premium_shapes"}) {
            // The key serves as the failure message, naming the entry that stayed visible.
            assertFalse(key, settings.findPreference(key).isVisible());
        }
        assertTrue(settings.findPreference("link_to_subscriptions").isVisible());
    }
}
