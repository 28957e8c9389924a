package app.main;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import chatserver.ChatServer;

import org.robolectric.shadows.ShadowToast;

/** What the chat tests share: the chat stand-in, waiting for answers, and toasts. */
public final class ChatTestSupport {

    /** Points the chat at a new stand-in. */
    public static ChatServer start() throws Exception {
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
