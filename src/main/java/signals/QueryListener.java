/*
 * Reports a generated query with its unit id and info, or an error.
 */
package signals;

import com.google.android.gms.ads.query.QueryInfo;

public interface QueryListener {
    void onSuccess(String adUnitId, String query, QueryInfo queryInfo);

    void onFailure(String error);
}
