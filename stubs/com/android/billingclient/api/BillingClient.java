// Stand-in for Google Play Billing's client: a store that knows no products and answers unpaid
// until a test's own call gives it products and a paid answer.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    static final String TAG = "Billing";

    /** Products the store knows, id to price, and the token of a paid answer: set only by a test's own call. */
    public static final Map<String, Double> testProducts = new HashMap<>();
    public static String testPaidToken;

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored, and enablePendingPurchases below does nothing.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Every connection succeeds here: OK arrives once the main looper runs. ready never falls back
     * to false, and onBillingServiceDisconnected is never called.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        Log.i(TAG, "startConnection");
        main.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
        });
    }

    /**
     * Always answers with no owned purchases.
     */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        Log.i(TAG, "queryPurchases " + params.productType);
        main.post(() -> responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), new ArrayList<>()));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> known = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            Log.i(TAG, "queryProductDetails " + product.productId);
            Double price = testProducts.get(product.productId);
            if (price != null && ProductType.INAPP.equals(product.productType)) {
                known.add(new ProductDetails(product.productId, NumberFormat.getCurrencyInstance().format(price)));
            }
        }
        main.post(() -> responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), known));
    }

    /**
     * No purchase screen opens. The answer is USER_CANCELED if testPaidToken is null at this call;
     * otherwise it is one PURCHASED purchase with that token.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        for (BillingFlowParams.ProductDetailsParams product : params.productDetailsParamsList) {
            Log.i(TAG, "launchBillingFlow " + product.productDetails.getProductId());
        }
        String token = testPaidToken;
        main.post(() -> {
            if (token == null) {
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
            } else {
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK),
                        Collections.singletonList(new Purchase(Purchase.PurchaseState.PURCHASED, token)));
            }
        });
        return new BillingResult(BillingResponseCode.OK);
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        Log.i(TAG, "consume " + params.purchaseToken);
        main.post(() -> responseListener.onConsumeResponse(new BillingResult(BillingResponseCode.OK), params.purchaseToken));
    }
}
