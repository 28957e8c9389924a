/*
 * Purchase takes the JSON and a signature in its constructor, while ProductDetails is reached by
 * reflection. Only the token, pending flag, product id, formatted price and price micros vary;
 * every other field is fixed.
 */
package app.billing;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.lang.reflect.Constructor;

/** Builds the billing library's objects from the JSON that Play sends for them. */
public final class BillingTestData {

    /**
     * BillingManagerTest expects purchaseState 4 to read as pending and 0 as purchased;
     * acknowledged is false, so a purchased entry still needs acknowledging.
     */
    public static Purchase purchase(String token, boolean pending) throws Exception {
        return new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"com.ralledor.chat.ai.chatbot\","
                + "\"productId\":\"annual_pay\",\"purchaseTime\":1,\"purchaseState\":" + (pending ? 4 : 0)
                + ",\"purchaseToken\":\"" + token + "\",\"acknowledged\":false}", "signature");
    }

    public static ProductDetails subscription(String productId, String formattedPrice, long micros) throws Exception {
        // setAccessible lets the non-public String constructor be called; any failure surfaces
        // through throws Exception.
        Constructor<ProductDetails> constructor = ProductDetails.class.getDeclaredConstructor(String.class);
        constructor.setAccessible(true);
        // One subscription offer with a single yearly pricing phase that carries the given micros
        // and formatted price.
        return constructor.newInstance("{\"productId\":\"" + productId + "\",\"type\":\"subs\",\"title\":\"t\","
                + "\"name\":\"n\",\"description\":\"d\",\"skuDetailsToken\":\"s\",\"subscriptionOfferDetails\":[{"
                + "\"offerIdToken\":\"offer\",\"basePlanId\":\"base\",\"offerTags\":[],\"pricingPhases\":[{"
                + "\"priceAmountMicros\":" + micros + ",\"priceCurrencyCode\":\"USD\",\"formattedPrice\":\""
                + formattedPrice + "\",\"billingPeriod\":\"P1Y\",\"recurrenceMode\":1,\"billingCycleCount\":0}]}]}");
    }
}
