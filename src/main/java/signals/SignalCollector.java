/*
 * Collects signals for uids under uidKeys, reporting to the callback.
 */
package signals;

import android.content.Context;

public interface SignalCollector {
    void collect(Context context, String[] uids, String[] uidKeys, SignalCallback callback);
}
