/*
 * Holds a billing result together with the purchase list that came with it. Both references are
 * stored as passed, and the getters return those same objects.
 */
package unnamed;

import java.util.List;

public final class BillingResponse {
    public final com.android.billingclient.api.BillingResult billingResult;
    public final List purchases;

    public BillingResponse(com.android.billingclient.api.BillingResult billingResult, List purchases) {
        this.purchases = purchases;
        this.billingResult = billingResult;
    }

    public final com.android.billingclient.api.BillingResult getBillingResult() {
        return this.billingResult;
    }

    public final List getPurchases() {
        return this.purchases;
    }

}
