package analytics.core;

import android.content.Context;

/**
 * The app context that the event logger's init hands in.
 */
public final class ContextHolder {
    public static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context appContext) {
        context = appContext.getApplicationContext();
    }
}
