// Stand-in for Google Play Billing's purchase.
package com.android.billingclient.api;

/**
 * Holds only a state and a token, with no product ids.
 */
public final class Purchase {
    private final int purchaseState;
    private final String purchaseToken;

    Purchase(int purchaseState, String purchaseToken) {
        this.purchaseState = purchaseState;
        this.purchaseToken = purchaseToken;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }
}
