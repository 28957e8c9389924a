/*
 * Wraps one BillingClient for subscription products behind a static instance; init creates it, and
 * getInstance returns it but throws until init has run. Product and purchase queries reuse the
 * live connection or connect first, then answer through ResultCallback. startPurchase looks up one
 * product and opens the purchase screen. Purchase results arrive in onPurchasesUpdated, where they
 * are saved through SubscriptionUtils and unacknowledged purchases are acknowledged. Purchase and
 * acknowledgement outcomes reach registered BillingStateListeners by being posted onto
 * mainHandler.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.List;

import callbacks.ConnectionCallback;
import callbacks.InitCallback;
import callbacks.ResultCallback;

import app.subscription.SubscriptionUtils;

/**
 * Singleton over BillingClient, limited to subscription products. Listener notifications go
 * through mainHandler.
 */
public class BillingManager implements PurchasesUpdatedListener {
    /**
     * onBillingReady fires only after an acknowledgement succeeds, and onBillingFailed fires after
     * failures in the purchase path. The empty default lets a listener ignore failures.
     */
    public interface BillingStateListener {
        void onBillingReady();

        default void onBillingFailed() {
        }
    }

    public final Context appContext;
    public final BillingClient billingClient;
    /**
     * The notify methods iterate this list on mainHandler's thread, so adding or removing a
     * listener from inside a callback during that loop throws ConcurrentModificationException.
     */
    public final List<BillingStateListener> listeners = new ArrayList<>();
    /**
     * The handler is bound to the looper of the thread that constructs the manager, so init should
     * run on a thread with a looper, such as the main thread. Listener calls land on that thread.
     */
    public final Handler mainHandler = new Handler(Looper.myLooper());
    public static BillingManager instance;

    public static BillingManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException();
        }
        return instance;
    }

    /**
     * Only the first call builds the instance; later calls are ignored and their callback never
     * fires.
     */
    public static void init(Context context, InitCallback callback) {
        if (instance == null) {
            synchronized (BillingManager.class) {
                instance = new BillingManager(context, callback);
            }
        }
    }

    // 初始化
    public BillingManager(Context context, InitCallback initCallback) {
        // The application context is kept so the singleton does not hold on to an Activity.
        this.appContext = context.getApplicationContext();
        // Registering this object as the listener routes every purchase result from launched flows
        // into onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(appContext).setListener(this).enablePendingPurchases().build();
        // 启动初始连接
        startConnection(new ConnectionCallback() {
            @Override
            public void onConnected(BillingResult billingResult) {
                if (initCallback != null) {
                    initCallback.onInitSuccess();
                }
            }

            @Override
            public void onFailed() {
                if (initCallback != null) {
                    initCallback.onInitFailed();
                }
            }
        });
    }

    public void addListener(BillingStateListener listener) {
        // Duplicates are skipped so that one post does not call the same listener twice.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }


    // 检查客户端是否已准备好
    public boolean isReady() {
        return billingClient.isReady();
    }

    // 启动购买流程
    public void startPurchase(Activity activity, final String productId) {
        // No reconnect is tried here; a dropped connection fails the purchase straight away
        // through the listeners.
        if (!isReady()) {
            postFailure();
            return;
        }
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        productList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(BillingClient.ProductType.SUBS).build());
        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, (billingResult, productDetailsList) -> launchBillingFlow(activity, billingResult, productDetailsList));
    }

    // 补充启动购买流程
    private void launchBillingFlow(Activity activity,
                                   BillingResult billingResult,
                                   List<ProductDetails> productDetailsList) {
        // 确保 Activity 有效
        if (activity == null || activity.isDestroyed()) {
            // A null or destroyed Activity ends the attempt without notifying any listener.
            return;
        }
        // 处理查询结果
        if (productDetailsList.isEmpty()) {
            // An empty lookup result is reported to the listeners as a failure.
            postFailure();
            return;
        }
        // 获取首个结果
        ProductDetails productDetails = productDetailsList.get(0);

        List<ProductDetails.SubscriptionOfferDetails> offerDetails = productDetails.getSubscriptionOfferDetails();
        // The first offer's token is used, and a product without offers gets an empty token.
        String offerToken = offerDetails != null && !offerDetails.isEmpty() ? offerDetails.get(0).getOfferToken() : "";
        List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
        productDetailsParamsList.add(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).setOfferToken(offerToken).build());
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build();
        // 启动购买流程
        BillingResult result = billingClient.launchBillingFlow(activity, billingFlowParams);
        // OK means only that the purchase screen opened; the purchase outcome arrives later in
        // onPurchasesUpdated.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            postFailure();
        }
    }

    // 查询产品详情
    public void queryProductDetails(final String[] productIds, final ResultCallback<List<ProductDetails>> callback) {
        // Null or empty ids fail immediately without touching the client.
        if (productIds == null || productIds.length == 0) {
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        // isReady is checked first because startConnection returns without any callback when
        // already connected, which would leave this query unanswered.
        if (isReady()) {
            runQueryDetails(this, productIds, callback);
            return;
        }
        startConnection(new ConnectionCallback() {
            @Override
            public void onConnected(BillingResult billingResult) {
                runQueryDetails(BillingManager.this, productIds, callback);
            }

            @Override
            public void onFailed() {
                if (callback != null) {
                    callback.onFailure();
                }
            }
        });
    }

    // 查询购买记录
    public void queryPurchases(final ResultCallback<List<Purchase>> callback) {
        if (isReady()) {
            runQueryPurchases(this, callback);
        } else {
            startConnection(new ConnectionCallback() {
                @Override
                public void onConnected(BillingResult billingResult) {
                    runQueryPurchases(BillingManager.this, callback);
                }

                @Override
                public void onFailed() {
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
            });
        }
    }

    // 启动连接流程，处理可能的状态并根据结果触发回调
    public final void startConnection(final ConnectionCallback callback) {
        // This returns without calling the callback when already connected, so callers must check
        // isReady themselves before they rely on a reply.
        if (isReady()) {
            return;
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                if (callback != null) {
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        callback.onConnected(result);
                    } else {
                        callback.onFailed();
                    }
                }
            }

            // A later loss of connection also calls onFailed on the same callback, even after
            // onConnected, so an init can report success and then failure.
            @Override
            public void onBillingServiceDisconnected() {
                if (callback != null) {
                    callback.onFailed();
                }
            }
        });
    }

    public final void fetchProductDetails(String[] productIds, ResultCallback<List<ProductDetails>> callback) {
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        for (String id : productIds) {
            // All ids go into one SUBS request, so a single callback covers every product.
            productList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(BillingClient.ProductType.SUBS).build());
        }
        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, (billingResult, productDetailsList) -> runQueryDetailsResult(callback, billingResult, productDetailsList));
    }

    /**
     * Called from the anonymous connection callbacks, with BillingManager.this passed as the
     * manager.
     */
    public static void runQueryDetails(BillingManager billingManager, String[] productIds, ResultCallback<List<ProductDetails>> callback) {
        billingManager.fetchProductDetails(productIds, callback);
    }

    // Stores the first pricing phase of every offer per product before reporting the details
    public static void runQueryDetailsResult(ResultCallback<List<ProductDetails>> callback, BillingResult billingResult, List<ProductDetails> productDetailsList) {
       // Prices are saved under the product id, so each offer's first phase overwrites the
       // previous one and the last offer with phases wins; offers A then B leave B's first-phase
       // price stored. Micros are millionths of the currency unit, so 4990000 means 4.99.
       if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && !productDetailsList.isEmpty()) {
            for (ProductDetails productDetails : productDetailsList) {

                String productId = productDetails.getProductId();
                List<ProductDetails.SubscriptionOfferDetails> offerDetails = productDetails.getSubscriptionOfferDetails();
                if (offerDetails != null && !offerDetails.isEmpty()) {
                    for (ProductDetails.SubscriptionOfferDetails offerDetail : offerDetails) {
                        List<ProductDetails.PricingPhase> pricingPhaseList = offerDetail.getPricingPhases().getPricingPhaseList();
                        if (!pricingPhaseList.isEmpty()) {
                            ProductDetails.PricingPhase price = pricingPhaseList.get(0);
                            SubscriptionUtils.savePrice(productId, price.getFormattedPrice());
                            SubscriptionUtils.savePriceDetail(productId, price.getPriceAmountMicros());
                        }
                    }
                }
            }
            if (callback != null) {
                callback.onSuccess(productDetailsList);
            }
        } else {
            // A non-OK code and an empty list both end in onFailure.
            if (callback != null) {
                callback.onFailure();
            }
        }
    }

    public final void fetchPurchases(ResultCallback<List<Purchase>> callback) {
        QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build();
        billingClient.queryPurchasesAsync(queryPurchasesParams, (billingResult, purchases) -> onPurchasesQueried(callback, billingResult, purchases));
    }

    public static void runQueryPurchases(BillingManager billingManager, ResultCallback<List<Purchase>> callback) {
        billingManager.fetchPurchases(callback);
    }

    private void onPurchasesQueried(ResultCallback<List<Purchase>> callback, BillingResult billingResult, List<Purchase> list) {
        // An empty purchase list is reported as onFailure, so a user with no subscriptions looks
        // the same to callers as a failed query.
        if (isBillingOk(billingResult) && !list.isEmpty()) {
            if (callback != null) {
                callback.onSuccess(list);
            }
        } else {
            if (callback != null) {
                callback.onFailure();
            }
        }
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        // OK with a null list goes to the failure branch, and so does any other code, including a
        // user cancel.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            // Every purchase is saved, pending ones included; only purchased and unacknowledged
            // ones are acknowledged below.
            SubscriptionUtils.savePurchases(purchases);
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                    // Each acknowledgement posts its own notification, so two new purchases give
                    // two onBillingReady calls. If every purchase was already acknowledged, no
                    // listener hears about this update.
                    acknowledgePurchase(purchase.getPurchaseToken());
                }
            }
        } else {
            postFailure();
        }
    }

    /**
     * handleAcknowledgeResult receives the result, turning OK into postSuccess and anything else
     * into postFailure.
     */
    public final void acknowledgePurchase(String purchaseToken) {
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build();
        billingClient.acknowledgePurchase(params, this::handleAcknowledgeResult);
    }

    private void handleAcknowledgeResult(BillingResult result) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            postSuccess();
        } else {
            postFailure();
        }
    }


    public final void postSuccess() {
        // Posting defers the listeners to mainHandler's thread, whichever thread the billing
        // callback came in on.
        mainHandler.post(this::notifySuccessAsync);
    }

    public final void postFailure() {
        mainHandler.post(this::notifyFailureAsync);
    }

    private void notifySuccessAsync() {
        for (BillingStateListener listener : listeners) {
            listener.onBillingReady();
        }
    }

    private void notifyFailureAsync() {
        for (BillingStateListener listener : listeners) {
            listener.onBillingFailed();
        }
    }

    public final boolean isBillingOk(BillingResult billingResult) {
        return billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
    }

    public void removeListener(BillingStateListener listener) {
        // Null is ignored, and removing a listener that was never added leaves the list unchanged.
        if (listener == null) {
            return;
        }
        listeners.remove(listener);
    }
}
