/*
 * Sets up the app process: the constructor and onCreate both store this object in the static
 * instance, and onCreate then initializes the utility library, MMKV storage, the database, the
 * event logger, analytics and billing, in that order. BillingManager.init receives
 * initSubscriptions as a callback. The ad manager is then given SubscriptionUtils.isPremium as its
 * ad policy.
 */
package app.main;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.ralledor.chat.ai.chatbot.database.AppDatabase;
import com.tencent.mmkv.MMKV;

import app.ads2.AdmobManager;
import app.billing.BillingManager;
import app.util.AnalyticsTracker;

import logging.EventLogger;
import logging.LogLevel;

import app.subscription.SubscriptionUtils;

import purchase.PurchaseQueryCallback;

public class App extends Application {

    /**
     * Assigned in the constructor and again in onCreate, so it is set before onCreate runs.
     */
    public static App instance;

    public App() {
        super();
        App.instance = this;
    }

    /**
     * Passed to BillingManager.init in onCreate. It requests details for the two subscription
     * product ids with no result callback, then queries existing purchases with a
     * PurchaseQueryCallback.
     */
    public static void initSubscriptions() {
        BillingManager.getInstance()
                .queryProductDetails(new String[]{"week_3day_trial", "annual_pay"}, null);

        BillingManager.getInstance().queryPurchases(new PurchaseQueryCallback());
    }

    /**
     * Debug mode off, output to console and to files, at most two log files kept, default log
     * level.
     */
    public final void configureEventLogger() {
        EventLogger.Builder builder = new EventLogger.Builder()
                .setDebug(false)
                .setConsole(true)
                .setFile(true)
                .setMaxFileCount(2)
                .setLogLevel(LogLevel.DEFAULT)
                ;

        builder.init(this, "YOUR_ANALYTICS_API_KEY");
    }


    @Override
    public void onCreate() {
        super.onCreate();
        App.instance = this;

        Utils.init(this);
        MMKV.initialize(this);

        AppDatabase.init(this);
        configureEventLogger();
        AnalyticsTracker.init(this);
        BillingManager.init(this, App::initSubscriptions);

        // Wire authoritative ad policy to entitlement logic
        AdmobManager.getInstance(this).setAdPolicy(SubscriptionUtils::isPremium);
    }



}
