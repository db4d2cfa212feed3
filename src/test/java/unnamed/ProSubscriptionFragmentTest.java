/*
 * Opens the Pro paywall from Settings against a BillingClient subclass whose store lists a
 * subscription with a yearly and a monthly plan. It checks that Continue starts a purchase of the
 * yearly offer while the user stays without Pro. The phase and offer builders create anonymous
 * billing objects with fixed values. StoreWithPlans answers the subscription query on the main
 * handler, so results arrive only once the looper is idled. The second half drops the cached
 * products and ends the connection, then expects Continue to fail with a message and Close to
 * still remove the paywall.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.solsavex.addtext.ui.home.SettingsAcitivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProSubscriptionFragmentTest {

    /**
     * A pricing phase in US dollars. Micros are millionths of the currency unit, so 24_000_000 is
     * the 24.00 shown as the formatted price, and period is an ISO 8601 duration such as P1W for
     * one week.
     */
    public static ProductDetails.PricingPhase phase(String price, long micros, String period) {
        return new ProductDetails.PricingPhase() {
            public String getFormattedPrice() { return price; }
            public long getPriceAmountMicros() { return micros; }
            public String getPriceCurrencyCode() { return "USD"; }
            public String getBillingPeriod() { return period; }
        };
    }

    /**
     * An offer whose token is the base plan id followed by -token; for example, yearly gives
     * yearly-token, which is what the test looks for in the started flow.
     */
    public static ProductDetails.SubscriptionOfferDetails offer(String basePlan, ProductDetails.PricingPhase... phases) {
        return new ProductDetails.SubscriptionOfferDetails() {
            public String getBasePlanId() { return basePlan; }
            public String getOfferToken() { return basePlan + "-token"; }
            public ProductDetails.PricingPhases getPricingPhases() {
                return new ProductDetails.PricingPhases() {
                    public List<ProductDetails.PricingPhase> getPricingPhaseList() { return Arrays.asList(phases); }
                };
            }
        };
    }

    /**
     * The billing stand-in, but its store lists the Pro subscription (a week free, then yearly or
     * monthly); it still sells nothing, and it keeps the flows that were started.
     */
    public static class StoreWithPlans extends BillingClient {
        /**
         * Every BillingFlowParams passed to launchBillingFlow, kept in call order.
         */
        public final List<BillingFlowParams> flows = new ArrayList<>();

        public StoreWithPlans() {
            // Registers the BillingManager singleton as the purchase listener, so getInstance runs
            // here; after the test nulls instance, this call is what creates the new manager.
            super(BillingClient.newBuilder(RuntimeEnvironment.getApplication()).setListener(BillingManager.getInstance()));
        }

        @Override
        public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
            // Only a request whose first product is the Pro subscription is answered here; every
            // other query goes to the base class unchanged.
            if (!BillingManager.SUBSCRIPTION.equals(params.getProductList().get(0).getProductId())) {
                super.queryProductDetailsAsync(params, listener);
                return;
            }
            ProductDetails pro = new ProductDetails() {
                public String getProductId() { return BillingManager.SUBSCRIPTION; }
                public String getProductType() { return ProductType.SUBS; }
                public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
                    return Arrays.asList(
                            offer("yearly", phase("Free", 0, "P1W"), phase("$24.00", 24_000_000, "P1Y")),
                            offer("monthly", phase("$3.00", 3_000_000, "P1M")));
                }
            };
            // Posted rather than called directly, so the listener runs only when the test idles
            // the main looper.
            mainHandler.post(() -> listener.onProductDetailsResponse(connectedResult(), Collections.singletonList(pro)));
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            flows.add(params);
            return super.launchBillingFlow(activity, params);
        }
    }

    @Test
    public void continueStartsTheYearlyPurchaseAndTheUserStaysUnpaid() {
        // Resetting the singleton before building the store gives this test a BillingManager of
        // its own, whose client is then replaced by the store.
        BillingManager.instance = null;
        StoreWithPlans store = new StoreWithPlans();
        BillingManager.getInstance().client = store;
        SettingsAcitivity activity = SettingsFragmentTest.openSettingsFromHome();
        shadowOf(Looper.getMainLooper()).idle();
        SettingsFragment settings = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.root_container);

        settings.findPreference("pro_subscription").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View paywall = activity.getSupportFragmentManager().findFragmentByTag("tag_poxFrag").getView();
        assertTrue(((RadioButton) paywall.findViewById(R.id.yearlyRadioButton)).isChecked());
        assertEquals(View.VISIBLE, paywall.findViewById(R.id.benefit_free_trial).getVisibility());
        paywall.findViewById(R.id.continueButton).performClick();

        // The yearly radio button is checked by default, so Continue sends the yearly offer's
        // token.
        assertEquals("yearly-token", store.flows.get(0).productDetailsParamsList.get(0).offerToken);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(BillingManager.getInstance().getState().hasProAccess());
        assertTrue(settings.findPreference("pro_subscription").isVisible());

        // A product query that fails leaves no plan: Continue says why, and Close works.
        paywall.findViewById(R.id.closeButton).performClick();
        // Drops the cached products; the query below is then cut off by ending the connection
        // before the looper runs it.
        BillingManager.getInstance().products = null;
        settings.findPreference("pro_subscription").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BillingManager.getInstance().queryProductDetails();
        store.endConnection();
        shadowOf(Looper.getMainLooper()).idle();
        paywall = activity.getSupportFragmentManager().findFragmentByTag("tag_poxFrag").getView();
        paywall.findViewById(R.id.continueButton).performClick();
        // With no plan loaded, Continue shows the generic problem toast.
        assertEquals(activity.getString(R.string.gen_problem), ShadowToast.getTextOfLatestToast());
        paywall.findViewById(R.id.closeButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("tag_poxFrag"));
    }
}
