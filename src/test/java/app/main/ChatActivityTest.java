/*
 * Drives ChatActivity end to end against a local chat server, started before each test and stopped
 * after it. A send types into the input, clicks attachButton and waits with
 * ChatTestSupport.waitFor until the last item's index leaves 2, the waiting state. The tests then
 * check adapter items, the toolbar credits text, saved database rows, dialogs and started intents.
 * Settings such as the alternate route flag, its API key and the free inserts count are written
 * straight to MMKV to switch behaviour between steps.
 */
package app.main;

import static app.main.ChatTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ralledor.chat.ai.chatbot.database.AppDatabase;
import com.tencent.mmkv.MMKV;

import java.util.List;

import app.ads2.AdUnit;
import app.ads2.AdmobManager;
import app.chat.ChatItem;
import app.chat.SessionRecord;
import app.chat.dao.MessageDao;
import app.subscription.SubscriptionUtils;
import chatserver.ChatServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    private Application app;
    private ChatServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = ChatTestSupport.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * setup() takes the activity through create, start and resume, so its binding, adapter and
     * view model are ready.
     */
    private ChatActivity open(Intent intent) {
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    private static ChatItem last(ChatActivity chat) {
        // During a send the last item is the waiting entry with index 2 until a reply (index 1) or
        // an error (index -1) replaces it.
        List<ChatItem> items = chat.adapter.getItems();
        return items.get(items.size() - 1);
    }

    /**
     * Returns once the send has finished either way, successfully or with an error.
     */
    private static void send(ChatActivity chat, String text) throws Exception {
        chat.binding.messageInput.setText(text);
        chat.binding.attachButton.performClick();
        waitFor(() -> last(chat).getIndex() != 2);
    }

    @Test
    public void sendsOnBothRoutesSavesOneConversationAndSpendsCredits() throws Exception {
        ChatActivity chat = open(new Intent(app, ChatActivity.class));
        // A new chat starts with exactly one item, built from a string resource.
        assertEquals(List.of(app.getString(com.ralledor.chat.ai.chatbot.R.string.df)),
                chat.adapter.getItems().stream().map(ChatItem::getName).toList());

        chat.binding.messageInput.setText("What is Java?");
        chat.binding.attachButton.performClick();
        // While the request runs, the button is disabled and the user message and a waiting item
        // are already appended.
        assertFalse(chat.binding.attachButton.isEnabled());
        assertEquals("What is Java?", chat.adapter.getItems().get(1).getName());
        assertEquals(2, last(chat).getIndex());
        waitFor(() -> last(chat).getIndex() != 2);
        // The user's message is already in the history when the prompt is built, so it appears
        // twice: 3 + 3 = 6 words.
        assertEquals("G_ChatGPT5 read 6 words: What is Java?\nWhat is Java?", last(chat).getName());
        assertTrue(chat.binding.attachButton.isEnabled());
        // The toolbar shows the remaining credits once the reply has been charged.
        assertEquals("Credits: 4", chat.binding.toolbar.creditsText.getText().toString());

        // With the route flag and a key stored, the reply comes from the other model and is saved
        // with index 1.
        MMKV.defaultMMKV().encode(SubscriptionUtils.KEY_USE_OPEN_AI, true);
        MMKV.defaultMMKV().encode(SubscriptionUtils.KEY_OPEN_API_KEY, "sk-test");
        send(chat, "And Kotlin?");
        assertTrue(last(chat).getName().startsWith("gpt-4o-mini read "));
        assertEquals(1, last(chat).getIndex());
        assertEquals("Credits: 3", chat.binding.toolbar.creditsText.getText().toString());

        long id = chat.viewModel.getConversationId();
        // Both exchanges share one conversation: two questions and two replies make 4 rows, and
        // the second question appears once in the adapter.
        assertEquals(4, AppDatabase.getInstance().messageDao().getMessages(id).size());
        assertEquals(1, chat.adapter.getItems().stream().filter(item -> item.getRole() == 2
                && item.getName().equals("And Kotlin?")).count());
    }

    @Test
    public void emptyInputToastsAndNoCreditsOpensTheDialog() throws Exception {
        ChatActivity chat = open(new Intent(app, ChatActivity.class));
        // Whitespace-only input is rejected with a toast and adds nothing to the list.
        chat.binding.messageInput.setText("   ");
        chat.binding.attachButton.performClick();
        assertEquals(app.getString(com.ralledor.chat.ai.chatbot.R.string.du), ChatTestSupport.toastText());
        assertEquals(1, chat.adapter.getItems().size());

        // With zero credits the send opens the credits dialog instead, leaving the text in the
        // input and the list unchanged.
        SubscriptionUtils.setCredits(0);
        chat.binding.messageInput.setText("Hello");
        chat.binding.attachButton.performClick();
        waitFor(() -> chat.getSupportFragmentManager().findFragmentByTag("credits_dialog") != null);
        assertEquals("Hello", chat.binding.messageInput.getText().toString());
        assertEquals(1, chat.adapter.getItems().size());
    }

    @Test
    public void aFailingServerShowsTheErrorAndSavesNothing() throws Exception {
        // Only the route flag is set here, unlike the first test, which also stored a key.
        MMKV.defaultMMKV().encode(SubscriptionUtils.KEY_USE_OPEN_AI, true);
        ChatActivity chat = open(new Intent(app, ChatActivity.class));
        send(chat, "Hi");

        // On failure the waiting item becomes an error item with index -1, no conversation is
        // saved (the id stays -1), sending is enabled again and no credit is spent.
        assertEquals(app.getString(com.ralledor.chat.ai.chatbot.R.string.hk), last(chat).getName());
        assertEquals(-1, last(chat).getIndex());
        assertEquals(-1L, chat.viewModel.getConversationId());
        assertTrue(chat.binding.attachButton.isEnabled());
        assertEquals(SubscriptionUtils.FREE_CREDITS, SubscriptionUtils.getCredits());
    }

    @Test
    public void opensASavedConversation() throws Exception {
        MessageDao dao = AppDatabase.getInstance().messageDao();
        // Each message gets the session id through setEndTime before it is inserted, so
        // getMessages for that id returns them.
        long id = dao.insertSession(new SessionRecord());
        for (ChatItem item : new ChatItem[]{new ChatItem(2, "Q", 1), new ChatItem(1, "A", 1)}) {
            item.setEndTime(id);
            dao.insertMessage(item);
        }
        // The history_id extra makes the activity load the saved messages instead of the greeting;
        // loading is asynchronous, so the test waits for two items.
        Intent intent = new Intent(app, ChatActivity.class).putExtra("history_id", id);
        ChatActivity chat = open(intent);
        waitFor(() -> chat.adapter.getItems().size() == 2);
        assertEquals("A", last(chat).getName());
    }

    @Test
    public void sharesTheConversationAsAnImage() throws Exception {
        ChatActivity chat = open(new Intent(app, ChatActivity.class));
        chat.binding.toolbar.shareButton.performClick();
        // The chooser is started asynchronously, and the one-slot array lets the lambda keep the
        // intent it consumed.
        Intent[] shared = new Intent[1];
        waitFor(() -> (shared[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, shared[0].getAction());
        Intent send = shared[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("share.png"));
    }

    @Test
    public void backShowsTheCachedAdWhileFreeInsertsLast() throws Exception {
        ChatActivity chat = open(new Intent(app, ChatActivity.class));
        // Back shows an interstitial only once one is cached, so the test first waits for the
        // preload.
        waitFor(() -> AdmobManager.getInstance(app).getCachedInterstitial(AdUnit.CHAT_INSERT) != null);
        chat.onBackPressed();
        waitFor(chat::isFinishing);
        assertTrue(chat.isFinishing());
        // After the ad shown on back, credits are expected to rise by REWARD_CREDITS.
        assertEquals(SubscriptionUtils.FREE_CREDITS + SubscriptionUtils.REWARD_CREDITS, SubscriptionUtils.getCredits());

        // With the free inserts count at 0, back finishes at once, without waiting for an ad.
        MMKV.defaultMMKV().encode(SubscriptionUtils.KEY_FREE_INSERTS, 0);
        ChatActivity other = open(new Intent(app, ChatActivity.class));
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }

    @Test
    public void creditsDialogRewardsOrOpensTheSubscription() throws Exception {
        ChatActivity chat = open(new Intent(app, ChatActivity.class));
        chat.showCreditsDialog();
        // Opening the dialog preloads a rewarded ad, and the positive button is pressed only once
        // one is cached.
        waitFor(() -> AdmobManager.getInstance(app).rewardedInterstitialAds.size() == 1);
        DialogFragment dialog = (DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("credits_dialog");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> SubscriptionUtils.getCredits() > SubscriptionUtils.FREE_CREDITS);
        // The reward has been added and the toolbar text refreshed to match.
        assertEquals("Credits: 7", chat.binding.toolbar.creditsText.getText().toString());

        // The first dialog must be gone before reopening, so the lookup by tag finds the new one.
        waitFor(() -> chat.getSupportFragmentManager().findFragmentByTag("credits_dialog") == null);
        chat.showCreditsDialog();
        waitFor(() -> chat.getSupportFragmentManager().findFragmentByTag("credits_dialog") != null);
        dialog = (DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("credits_dialog");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // After the negative button, idling lets the subscription screen's start request reach the
        // activity's shadow.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SubscriptionActivity.class.getName(),
                shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }
}
