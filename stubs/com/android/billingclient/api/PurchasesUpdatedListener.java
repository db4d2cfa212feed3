package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for Play Billing's PurchasesUpdatedListener: told of the purchases a billing flow
 * made; purchases is null when there are none.
 */
public interface PurchasesUpdatedListener {

    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
