package app.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.Utils;
import com.ralledor.chat.ai.chatbot.database.AppDatabase;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.ads2.AdmobManager;
import app.billing.BillingManager;
import app.common.AdClickCounter;
import app.util.AnalyticsTracker;
import chatserver.ChatServer;

import org.robolectric.shadows.ShadowToast;

/** What the chat tests share: the app's services, the chat stand-in, and waiting for answers. */
public final class ChatTestSupport {

    /** Starts the services that the chat screen uses and points the chat at a new stand-in. */
    public static ChatServer start(Application app) throws Exception {
        // Lifecycle keeps the first application's view model factory; each test has a new one.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        Utils.init(app);
        MMKV.initialize(app);
        AppDatabase.init(app);
        AnalyticsTracker.init(app);
        BillingManager.instance = null;
        BillingManager.init(app, () -> { });
        AdClickCounter.instance = null;
        AdmobManager.instance = null;
        ChatServer server = new ChatServer(0);
        System.setProperty("chat.openai.url", server.baseUrl());
        System.setProperty("chat.backend.url", server.baseUrl());
        return server;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean() || System.currentTimeMillis() > end) {
                return;
            }
            Thread.sleep(20);
        }
    }

    /** The text of the latest toast: blankj's ToastUtils shows it in a view of its own. */
    public static String toastText() throws InterruptedException {
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }
}
