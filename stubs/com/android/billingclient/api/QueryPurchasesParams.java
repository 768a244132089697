// Stand-in for Google Play Billing's purchases query parameters.
package com.android.billingclient.api;

public final class QueryPurchasesParams {
    String productType;

    /**
     * Builder and params are one object here.
     */
    public static QueryPurchasesParams newBuilder() {
        return new QueryPurchasesParams();
    }

    public QueryPurchasesParams setProductType(String type) {
        productType = type;
        return this;
    }

    public QueryPurchasesParams build() {
        return this;
    }
}
