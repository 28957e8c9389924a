package ads;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import signals.QueryListener;

/**
 * QueryInfoCallbackAdapter extends the QueryInfoGenerationCallback class.
 * It forwards the results of QueryInfo generation from the Google Mobile Ads SDK
 * to a {@link QueryListener}.
 */
public class QueryInfoCallbackAdapter extends QueryInfoGenerationCallback {

    /**
     * Receives every result and must be non-null, since both overrides call it without a check.
     */
    public QueryListener callback;

    /**
     * The ad unit ID associated with this query info request.
     */
    public String adUnitId;

    /**
     * Constructor for QueryInfoCallbackAdapter
     *
     * @param adUnitId The ad unit ID for which the query info is being generated.
     * @param callback The callback to handle the results of QueryInfo generation.
     */
    public QueryInfoCallbackAdapter(String adUnitId, QueryListener callback) {
        // Kept so onSuccess can pass it back with the query, letting the listener tell which
        // request a result belongs to.
        this.adUnitId = adUnitId;
        this.callback = callback;
    }

    /**
     * Called when the QueryInfo generation fails.
     *
     * @param error A string describing the error that occurred during QueryInfo generation.
     */
    @Override
    public void onFailure(String error) {
        // Forward the error to our custom callback implementation
        callback.onFailure(error);
    }

    /**
     * Called when the QueryInfo generation is successful.
     *
     * @param queryInfo The QueryInfo object containing the generated information.
     */
    @Override
    public void onSuccess(QueryInfo queryInfo) {
        // Extract the query string from the QueryInfo object and pass it to our custom callback
        callback.onSuccess(adUnitId, queryInfo.getQuery(), queryInfo);
    }

}
