package unnamed;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.solsavex.addtext.AddTextApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The app's purchases over Play Billing: keeps what the user owns (PurchaseTracker) and what the
 * store sells (ProductInfo), and starts purchase flows. What the user owns comes only from the
 * store's answers.
 */
public class BillingManager implements PurchasesUpdatedListener {

    public static final String SUBSCRIPTION = "pro_subscription";
    public static final String LIFETIME_PRO = "lifetime_pro";
    public static final String AD_REMOVER = "ad_remover";
    public static final String PREMIUM_SHAPES = "premium_shapes";
    public static final List<String> ONE_TIME_PRODUCTS = Arrays.asList(LIFETIME_PRO, AD_REMOVER, PREMIUM_SHAPES);

    public static BillingManager instance;

    public BillingClient client;
    public final PurchaseTracker state = new PurchaseTracker();
    /**
     * Null until the store has answered the product query.
     */
    public List<ProductInfo> products;
    public final List<Runnable> productsLoadedActions = new ArrayList<>();
    public BillingListener listener;

    /**
     * Told on the main thread whenever what the user owns changes.
     */
    public interface BillingListener {
        void onStateChanged(PurchaseTracker state);
    }

    public BillingManager(Context context) {
        client = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
    }

    /**
     * Runs when the application starts: connects, then asks for the purchases and products.
     */
    public static void init() {
        getInstance().startConnection();
    }

    public static synchronized BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager(AddTextApplication.getInstance());
        }
        return instance;
    }

    public PurchaseTracker getState() {
        return state;
    }

    public List<ProductInfo> getProducts() {
        return products;
    }

    public void setListener(BillingListener listener) {
        this.listener = listener;
    }

    /**
     * Runs the action once the products are loaded: at once when they already are.
     */
    public void doOnProductsLoaded(Runnable action) {
        if (products != null) {
            action.run();
        } else {
            productsLoadedActions.add(action);
        }
    }

    public void startConnection() {
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    refreshPurchases();
                    queryProductDetails();
                } else {
                    ErrorLog.log("Billing setup failed: " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // The next refresh connects again.
            }
        });
    }

    /**
     * Asks the store for the subscriptions, then the one-time products that the user owns.
     * Without a connection it connects first, which refreshes when it is set up.
     */
    public void refreshPurchases() {
        if (!client.isReady()) {
            startConnection();
            return;
        }
        client.queryPurchasesAsync(purchasesParams(BillingClient.ProductType.SUBS), (subsResult, subscriptions) ->
                client.queryPurchasesAsync(purchasesParams(BillingClient.ProductType.INAPP), (inAppResult, oneTimePurchases) -> {
                    if (subsResult.getResponseCode() != BillingClient.BillingResponseCode.OK
                            || inAppResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        return;
                    }
                    List<Purchase> purchases = new ArrayList<>(subscriptions);
                    purchases.addAll(oneTimePurchases);
                    if (state.setPurchases(purchases) && listener != null) {
                        listener.onStateChanged(state);
                    }
                }));
    }

    public void queryPurchases() {
        refreshPurchases();
    }

    /**
     * Asks the store for the subscription, then the one-time products (one query per product
     * type), and runs the actions that waited for them.
     */
    public void queryProductDetails() {
        if (!client.isReady()) {
            startConnection();
            return;
        }
        List<QueryProductDetailsParams.Product> subscriptions = Collections.singletonList(product(SUBSCRIPTION, BillingClient.ProductType.SUBS));
        List<QueryProductDetailsParams.Product> oneTimeProducts = new ArrayList<>();
        for (String productId : ONE_TIME_PRODUCTS) {
            oneTimeProducts.add(product(productId, BillingClient.ProductType.INAPP));
        }
        client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(subscriptions).build(), (subsResult, subsDetails) ->
                client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(oneTimeProducts).build(), (inAppResult, inAppDetails) -> {
                    List<ProductInfo> loaded = new ArrayList<>();
                    for (ProductDetails details : subsDetails) {
                        loaded.add(new ProductInfo(details));
                    }
                    for (ProductDetails details : inAppDetails) {
                        loaded.add(new ProductInfo(details));
                    }
                    // After an error nothing is for sale, and the actions that wait (the paywall's
                    // buttons) still run.
                    if (subsResult.getResponseCode() != BillingClient.BillingResponseCode.OK
                            || inAppResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        loaded.clear();
                    }
                    products = loaded;
                    List<Runnable> actions = new ArrayList<>(productsLoadedActions);
                    productsLoadedActions.clear();
                    for (Runnable action : actions) {
                        action.run();
                    }
                }));
    }

    /**
     * Starts the store's purchase flow for a one-time product.
     */
    public void launchPurchase(Activity activity, String productId) {
        ProductDetails details = null;
        if (products != null) {
            for (ProductInfo product : products) {
                if (product.getId().equals(productId)) {
                    details = product.details;
                }
            }
        }
        if (details == null) {
            ToastUtils.showError(activity, activity.getString(AppResources.StringIds.gen_problem));
            return;
        }
        launchBillingFlow(activity, BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(details)
                .build());
    }

    /**
     * Starts the store's purchase flow for a subscription plan; without a plan nothing starts, and
     * the user is told.
     */
    public void launchPurchase(Activity activity, ProductInfo.Offer offer) {
        if (offer == null) {
            ToastUtils.showError(activity, activity.getString(AppResources.StringIds.gen_problem));
            return;
        }
        launchBillingFlow(activity, BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(offer.product)
                .setOfferToken(offer.offerToken)
                .build());
    }

    public final void launchBillingFlow(Activity activity, BillingFlowParams.ProductDetailsParams params) {
        BillingResult result = client.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(params))
                .build());
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            AnalyticsEvents.logError("BillingFlow_" + result.getResponseCode());
            ToastUtils.showError(activity, result.getDebugMessage());
        }
    }

    /**
     * The flow's answer: what the user owns is asked of the store again.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            refreshPurchases();
        }
    }

    public static QueryPurchasesParams purchasesParams(String productType) {
        return QueryPurchasesParams.newBuilder().setProductType(productType).build();
    }

    public static QueryProductDetailsParams.Product product(String productId, String productType) {
        return QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(productType).build();
    }
}
