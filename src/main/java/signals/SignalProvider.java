package signals;

import android.content.Context;

import com.unity3d.scar.adapter.common.a_2;

public abstract class SignalProvider {
    public abstract void generateQueryInfo(Context context, String adUnitId, boolean isInterstitial,
            a_2 adapterCallback, ErrorCallback errorCallback);
}
