package com.unity3d.scar.adapter.common;

import java.util.HashMap;
import java.util.Map;

import signals.SignalCallback;

/**
 * Gathers the signal of each ad unit. Once every unit has answered, the caller's callback gets
 * every query under its unit's key, or the first error.
 */
public class SignalGroup {
    public final Map<String, String> keys = new HashMap<>();
    public final Map<String, String> signals = new HashMap<>();
    public final SignalCallback callback;
    public String error;
    public int pending;

    public SignalGroup(String[] uids, String[] uidKeys, SignalCallback callback) {
        for (int i = 0; i < uids.length; i++) {
            keys.put(uids[i], uidKeys[i]);
        }
        this.callback = callback;
        this.pending = uids.length;
        if (pending == 0) {
            callback.onSignalsCollected(signals);
        }
    }

    /** The query generated for an ad unit. */
    public synchronized void onSignalGenerated(String adUnitId, String query) {
        signals.put(keys.get(adUnitId), query);
        answered();
    }

    /** A generation that failed. */
    public synchronized void onSignalFailed(String errorMessage) {
        if (error == null) {
            error = errorMessage;
        }
        answered();
    }

    private void answered() {
        if (--pending > 0) {
            return;
        }
        if (error != null) {
            callback.onSignalsCollectionFailed(error);
        } else {
            callback.onSignalsCollected(signals);
        }
    }
}
