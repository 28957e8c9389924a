package ui;

import static app.main.ChatTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.ralledor.chat.ai.chatbot.R;
import com.ralledor.chat.ai.chatbot.database.AppDatabase;

import java.util.List;

import app.billing.BillingManager;
import app.billing.BillingTestData;
import app.chat.ChatItem;
import app.chat.reps.ChatReps;
import app.main.ChatActivity;
import app.main.ChatTestSupport;
import app.main.SubscriptionActivity;
import app.subscription.SubscriptionUtils;
import chatserver.ChatServer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity open() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** A page's view: the pager's adapter tags each page's fragment "f" and its position. */
    private static View page(MainActivity main, int position) {
        // Throws when no fragment has that tag or its view is not created yet.
        return main.getSupportFragmentManager().findFragmentByTag("f" + position).requireView();
    }

    private static String started(MainActivity main) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Explicit intents give their class name and others their data URL, so both kinds compare
        // as strings.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    @Test
    public void barAndPagerFollowEachOtherAndTheUnpaidUserGetsOnePaywallAndABanner() throws Exception {
        MainActivity main = open();
        // Item ju selects page 2, and page 1 selects item jr, so the link works both ways.
        main.binding.bottomNavigation.setSelectedItemId(R.id.ju);
        assertEquals(2, main.binding.pager.getCurrentItem());
        main.binding.pager.setCurrentItem(1);
        assertEquals(R.id.jr, main.binding.bottomNavigation.getSelectedItemId());

        // Opening the screen started the paywall once; the next pop is null, so nothing else was
        // started.
        assertEquals(SubscriptionActivity.class.getName(), started(main));
        assertNull(shadowOf(main).getNextStartedActivity());
        // Until a purchase, the container's first child is a banner AdView.
        assertTrue(main.binding.contentContainer.getChildAt(0) instanceof AdView);

        // A saved purchase plus a billing success, delivered after idling, hides the banner
        // container.
        SubscriptionUtils.savePurchases(List.of(BillingTestData.purchase("token", false)));
        BillingManager.getInstance().postSuccess();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, main.binding.contentContainer.getVisibility());
    }

    @Test
    public void aPremiumUserGetsNoPaywallNorBannerAndTheAiSettingsArrive() throws Exception {
        // Premium is saved before the activity opens, so no paywall is started.
        SubscriptionUtils.savePurchases(List.of(BillingTestData.purchase("token", false)));
        // Started before open(): start() sets the chat URL system properties that the requests
        // then use.
        ChatServer server = ChatTestSupport.start();
        MainActivity main = open();
        // Returns once the fetched model name is saved, or after ten seconds; the server is
        // stopped only after that wait.
        waitFor(() -> SubscriptionUtils.getModel().equals("standin-chat-large"));
        server.stop();

        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(View.GONE, main.binding.contentContainer.getVisibility());
        assertTrue(SubscriptionUtils.useOpenAi());
        // The fetched key is checked only by its "sk-" start.
        assertTrue(SubscriptionUtils.getOpenApiKey().startsWith("sk-"));
    }

    @Test
    public void explorePagesTopicsAndSettingsOpenTheirTargets() throws Exception {
        ChatReps reps = new ChatReps(RuntimeEnvironment.getApplication());
        // Two sessions are saved, "older" first, each holding a question and a reply; runBlocking
        // waits for each suspend call to finish.
        for (String question : new String[]{"older", "newer"}) {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> reps.saveSendHistoryDetail(
                    -1L, new ChatItem[]{new ChatItem(2, question), new ChatItem(1, "re " + question, 1)}, continuation));
        }
        MainActivity main = open();
        // Drops the paywall intent from opening, so later pops see only the clicks.
        started(main);

        RecyclerView explore = page(main, 0).findViewById(R.id.explore_list);
        assertEquals(3, explore.getAdapter().getItemCount());
        RecyclerView topics = explore.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.os);
        // The first topic starts a chat with its prompt in the default_text extra.
        topics.getChildAt(0).performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals("Write a short poem about the sea", chat.getStringExtra("default_text"));

        main.binding.pager.setCurrentItem(1, false);
        RecyclerView history = (RecyclerView) page(main, 1);
        // The wait covers the adapter being set and holding both sessions.
        waitFor(() -> history.getAdapter() != null && history.getAdapter().getItemCount() == 2);
        // Measuring and laying out by hand creates the row views, so child 0 can be read.
        history.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        history.layout(0, 0, 480, 800);
        View newest = history.getChildAt(0);
        // The newest session is listed first, with its question in a0s and its reply in a0w.
        assertEquals("newer", ((TextView) newest.findViewById(R.id.a0s)).getText().toString());
        assertEquals("re newer", ((TextView) newest.findViewById(R.id.a0w)).getText().toString());
        newest.performClick();
        // The first entry from getSessions() is the session the newest row opens, and its id is
        // sent as the history_id extra.
        long id = AppDatabase.getInstance().messageDao().getSessions().get(0).id;
        assertEquals(id, shadowOf(main).getNextStartedActivity().getLongExtra("history_id", -1));

        View settings = page(main, 2);
        assertEquals("Version 1.0", ((TextView) settings.findViewById(R.id.item_app_version)
                .findViewById(R.id.sc)).getText().toString());
        // Settings rows and expected targets are paired by index: store page, privacy, site,
        // second site and paywall.
        int[] items = {R.id.jv, R.id.jw, R.id.jy, R.id.k0, R.id.jt};
        String[] targets = {"https://play.google.com/store/apps/details?id=com.example.app",
                "https://app-site.example/privacy", "https://app-site.example/home",
                "https://second-site.example/home", SubscriptionActivity.class.getName()};
        for (int i = 0; i < items.length; i++) {
            settings.findViewById(items[i]).performClick();
            assertEquals(targets[i], started(main));
        }
        // The jz row opens subscription management; only the start of its URL is checked.
        settings.findViewById(R.id.jz).performClick();
        assertTrue(started(main).startsWith("https://play.google.com/store/account/subscriptions?sku="));
        settings.findViewById(R.id.item_share).performClick();
        // Sharing wraps its intent in a system chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
    }
}
