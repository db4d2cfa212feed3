package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for Play Billing's ProductDetails: a product the store sells. The stand-in store sells
 * none, so no instance is ever handed out.
 */
public abstract class ProductDetails {

    public abstract String getProductId();

    public abstract String getProductType();

    /**
     * The base plans and offers of a subscription; null for a one-time product.
     */
    public abstract List<SubscriptionOfferDetails> getSubscriptionOfferDetails();

    public abstract static class SubscriptionOfferDetails {

        public abstract String getBasePlanId();

        public abstract String getOfferToken();

        public abstract PricingPhases getPricingPhases();
    }

    public abstract static class PricingPhases {

        public abstract List<PricingPhase> getPricingPhaseList();
    }

    /**
     * One phase of an offer, e.g. a free trial (price 0) followed by the recurring price; the
     * billing period is ISO 8601, such as "P1W" or "P1Y".
     */
    public abstract static class PricingPhase {

        public abstract String getFormattedPrice();

        public abstract long getPriceAmountMicros();

        public abstract String getPriceCurrencyCode();

        public abstract String getBillingPeriod();
    }
}
