/*
 * Generates query info for one ad unit and reports through the signal group or error callback.
 */
package signals;

import android.content.Context;

import com.unity3d.scar.adapter.common.SignalGroup;

public abstract class SignalProvider {
    public abstract void generateQueryInfo(Context context, String adUnitId, boolean isInterstitial,
            SignalGroup adapterCallback, ErrorCallback errorCallback);
}
