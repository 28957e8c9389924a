package purchase;

import com.android.billingclient.api.Purchase;

import java.util.List;

import app.subscription.SubscriptionUtils;
import callbacks.ResultCallback;

/**
 * Saves the subscriptions that the purchase query finds, so a renewed subscription keeps premium
 * after a restart.
 */
public class PurchaseQueryCallback implements ResultCallback<List<Purchase>> {
    @Override
    public void onSuccess(List<Purchase> purchases) {
        SubscriptionUtils.savePurchases(purchases);
    }

    @Override
    public void onFailure() {
    }
}
