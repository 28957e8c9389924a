/*
 * Fans out the outcome of one query generation. On success the query info, cast to T, goes to the
 * result callback, and then the unit id and query go to the signal group. On failure the message
 * goes to the error callback and then to the group.
 */
package signals;

import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.SignalGroup;

/**
 * Hands one generation's result to the adapter's signal group and to the result or error
 * callback.
 */
public class SignalCallbackWrapper<T> implements QueryListener {
    public final SignalGroup adapterCallback;
    public final ResultCallback<T> resultCallback;
    public final ErrorCallback errorCallback;

    public SignalCallbackWrapper(SignalGroup adapterCallback, ResultCallback<T> resultCallback, ErrorCallback errorCallback) {
        this.adapterCallback = adapterCallback;
        this.resultCallback = resultCallback;
        this.errorCallback = errorCallback;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(String adUnitId, String query, QueryInfo queryInfo) {
        resultCallback.onResult((T) queryInfo);
        adapterCallback.onSignalGenerated(adUnitId, query);
    }

    @Override
    public void onFailure(String error) {
        errorCallback.onError(error);
        adapterCallback.onSignalFailed(error);
    }
}
