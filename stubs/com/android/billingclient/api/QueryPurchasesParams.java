package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's QueryPurchasesParams: which product type a purchases query asks
 * about.
 */
public final class QueryPurchasesParams {

    public final String productType;

    public QueryPurchasesParams(String productType) {
        this.productType = productType;
    }

    public String getProductType() {
        return productType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        public String productType;

        public Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        /**
         * Builds with a null type, unlike Play Billing, which throws when none was set.
         */
        public QueryPurchasesParams build() {
            return new QueryPurchasesParams(productType);
        }
    }
}
