package app.subscription;

import com.android.billingclient.api.Purchase;
import com.tencent.mmkv.MMKV;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The user's subscription state, credits, free ad inserts, saved prices and chat settings, kept
 * in MMKV. Premium comes only from saved purchased subscriptions.
 */
public final class SubscriptionUtils {

    public interface PreferenceListener {
        void onPreferenceChanged(String key);
    }

    public static final String KEY_CREDITS = "credits_num";
    public static final String KEY_FREE_INSERTS = "free_inserts";
    public static final String KEY_PURCHASES = "purchased_subscriptions";
    public static final String KEY_USE_OPEN_AI = "use_open_ai";
    public static final String KEY_OPEN_API_KEY = "open_api_key";
    public static final String KEY_MODEL = "chat_model";

    /** The model that chats use until the AI settings name one. */
    public static final String DEFAULT_MODEL = "gpt-4o-mini";

    /** A new user's credits: one is spent on each answer. */
    public static final int FREE_CREDITS = 5;
    /** How many rewarded ad inserts a new user is offered. */
    public static final int FREE_INSERTS = 3;
    /** Credits that one watched ad grants. */
    public static final int REWARD_CREDITS = 2;

    public static final List<PreferenceListener> listeners = new CopyOnWriteArrayList<>();

    public static MMKV mmkv() {
        return MMKV.defaultMMKV();
    }

    public static boolean isPremium() {
        return !mmkv().decodeStringSet(KEY_PURCHASES, new HashSet<>()).isEmpty();
    }

    /**
     * Keeps the purchase token of every purchased subscription; pending ones don't count.
     */
    public static void savePurchases(List<Purchase> purchases) {
        Set<String> saved = new HashSet<>(mmkv().decodeStringSet(KEY_PURCHASES, new HashSet<>()));
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                saved.add(purchase.getPurchaseToken());
            }
        }
        mmkv().encode(KEY_PURCHASES, saved);
    }

    public static int getCredits() {
        return mmkv().decodeInt(KEY_CREDITS, FREE_CREDITS);
    }

    public static void consumeCredits(int count) {
        setCredits(Math.max(0, getCredits() - count));
    }

    public static int getFreeInserts() {
        return mmkv().decodeInt(KEY_FREE_INSERTS, FREE_INSERTS);
    }

    /**
     * A watched ad: adds the reward credits and counts one free insert down.
     */
    public static void grantReward() {
        mmkv().encode(KEY_FREE_INSERTS, Math.max(0, getFreeInserts() - 1));
        setCredits(getCredits() + REWARD_CREDITS);
    }

    public static void setCredits(int credits) {
        mmkv().encode(KEY_CREDITS, credits);
        for (PreferenceListener listener : listeners) {
            listener.onPreferenceChanged(KEY_CREDITS);
        }
    }

    public static void addListener(PreferenceListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(PreferenceListener listener) {
        listeners.remove(listener);
    }

    public static float getPriceValue(String productId, float fallback) {
        return mmkv().decodeFloat("price_value_" + productId, fallback);
    }

    public static String getPriceText(String productId, String fallback) {
        return mmkv().decodeString("price_text_" + productId, fallback);
    }

    public static void savePrice(String productId, String formattedPrice) {
        mmkv().encode("price_text_" + productId, formattedPrice);
    }

    public static void savePriceDetail(String productId, long priceAmountMicros) {
        mmkv().encode("price_value_" + productId, priceAmountMicros / 1_000_000f);
    }

    public static boolean useOpenAi() {
        return mmkv().decodeBool(KEY_USE_OPEN_AI, false);
    }

    public static String getOpenApiKey() {
        return mmkv().decodeString(KEY_OPEN_API_KEY, "");
    }

    public static void saveAiConfig(boolean useOpenAi, String openApiKey) {
        mmkv().encode(KEY_USE_OPEN_AI, useOpenAi);
        mmkv().encode(KEY_OPEN_API_KEY, openApiKey);
    }

    public static void saveModel(String model) {
        mmkv().encode(KEY_MODEL, model);
    }

    public static String getModel() {
        return mmkv().decodeString(KEY_MODEL, DEFAULT_MODEL);
    }
}
