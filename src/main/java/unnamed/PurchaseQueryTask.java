/*
 * Runs one purchase query as a Callable. call asks the billing connection for purchases matching
 * the stored query, then passes the result's code and message to
 * com.android.billingclient.api.b.a. It hands what that returns, with the purchase list, to the
 * listener. The return value is always null, so the outcome reaches callers only through the
 * listener.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

public final class PurchaseQueryTask implements Callable {
    public final BillingConnection client;
    public final PurchaseQuery query;
    public final PurchasesListener listener;

    public PurchaseQueryTask(BillingConnection client, PurchaseQuery query, PurchasesListener listener) {
        this.client = client;
        this.query = query;
        this.listener = listener;
    }

    @Override
    public final Object call() {
        PurchaseQueryResult result = this.client.queryPurchases(this.query);
        com.android.billingclient.api.a billingResult = com.android.billingclient.api.b.a(result.getCode(), result.getMessage());
        List purchases = result.getPurchases();
        this.listener.onResult(billingResult, purchases);
        return null;
    }
}
