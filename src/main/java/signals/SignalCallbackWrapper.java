package signals;

import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.a_2;

/**
 * Hands one generation's result to the adapter's signal group and to the result or error
 * callback.
 */
public class SignalCallbackWrapper<T> implements QueryListener {
    public final a_2 adapterCallback;
    public final ResultCallback<T> resultCallback;
    public final ErrorCallback errorCallback;

    public SignalCallbackWrapper(a_2 adapterCallback, ResultCallback<T> resultCallback, ErrorCallback errorCallback) {
        this.adapterCallback = adapterCallback;
        this.resultCallback = resultCallback;
        this.errorCallback = errorCallback;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(String adUnitId, String query, QueryInfo queryInfo) {
        resultCallback.onResult((T) queryInfo);
        adapterCallback.a(adUnitId, query);
    }

    @Override
    public void onFailure(String error) {
        errorCallback.onError(error);
        adapterCallback.b(error);
    }
}
