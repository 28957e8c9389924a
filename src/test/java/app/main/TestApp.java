package app.main;

import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Field;

import app.ads2.AdmobManager;
import app.billing.BillingManager;
import app.common.AdClickCounter;
import app.util.AnalyticsTracker;

/** App under test: each test starts with new app-wide singletons, as a new process would. */
public class TestApp extends App {
    @Override
    public void onCreate() {
        BillingManager.instance = null;
        AdmobManager.instance = null;
        AdClickCounter.instance = null;
        AnalyticsTracker.instance = null;
        try {
            // Lifecycle keeps the first application's view model factory.
            Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
