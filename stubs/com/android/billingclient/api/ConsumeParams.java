// Stand-in for Google Play Billing's consume parameters.
package com.android.billingclient.api;

public final class ConsumeParams {
    String purchaseToken;

    /**
     * Builder and params are one object here.
     */
    public static ConsumeParams newBuilder() {
        return new ConsumeParams();
    }

    public ConsumeParams setPurchaseToken(String token) {
        purchaseToken = token;
        return this;
    }

    public ConsumeParams build() {
        return this;
    }
}
