package signals;

import java.util.Map;

/**
 * The ad SDK's callback: every query under its key, or why the signals could not be collected.
 */
public interface SignalCallback {
    void onSignalsCollected(Map<String, String> signals);

    void onSignalsCollectionFailed(String error);
}
