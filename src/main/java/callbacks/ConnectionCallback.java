/*
 * Billing connection outcome: success carries the BillingResult, failure carries nothing.
 */
package callbacks;

import com.android.billingclient.api.BillingResult;

public interface ConnectionCallback {
    void onConnected(BillingResult billingResult);

    void onFailed();
}
