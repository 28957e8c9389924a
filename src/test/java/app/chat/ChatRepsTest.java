/*
 * Drives the chat repository directly. sendMsg runs against the local test chat server, while
 * saving, deleting and image capture run against the app database. Suspend functions are called
 * from Java through runBlocking with an empty coroutine context, which blocks until the
 * continuation resumes with the result.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.ralledor.chat.ai.chatbot.R;
import com.ralledor.chat.ai.chatbot.database.AppDatabase;

import java.util.ArrayList;
import java.util.List;

import app.chat.dao.MessageDao;
import app.chat.reps.ChatReps;
import app.main.ChatTestSupport;
import app.viewmodel.ChatViewModel;
import chatserver.ChatServer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatRepsTest {

    @Test
    public void thePromptJoinsEarlierMessagesNewestFirstAndSkipsAsWritten() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Per the assertions below, the local server replies with how many words it read and the
        // prompt text, so the assembled prompt can be read back.
        ChatServer server = ChatTestSupport.start();
        ChatReps reps = new ChatReps(app);
        ChatItem starred = new ChatItem(1, "greeting", 1);
        starred.setStarred(true);
        ChatItem typeTwo = new ChatItem(1, "card", 1);
        typeTwo.setType(2);
        // Only "cd" (role 2) and "ab" (role 1, index 1) get into the prompt; the starred item, the
        // failed (-1) and waiting (2) items and the type 2 item are skipped. Later list entries
        // come first, so "ab" precedes "cd", giving "abcd", then a newline and "hi": 2 words.
        List<ChatItem> history = List.of(new ChatItem(2, "cd"), new ChatItem(1, "ab", 1), starred,
                new ChatItem(1, "failed", -1), new ChatItem(1, "waiting", 2), typeTwo);

        ChatResponse joined = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> reps.sendMsg("hi", history, continuation));
        ChatResponse alone = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> reps.sendMsg("hi", new ArrayList<>(), continuation));
        server.stop();

        assertEquals("G_ChatGPT5 read 2 words: abcd\nhi", joined.getText());
        // With no history the prompt is just "hi": 1 word, reported in the singular, and the
        // response is marked finished.
        assertEquals("G_ChatGPT5 read 1 word: hi", alone.getText());
        assertTrue(alone.isFinished());
    }

    @Test
    public void deletingAConversationRemovesItsMessagesAndAFailedCaptureToasts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MessageDao dao = AppDatabase.getInstance().messageDao();
        ChatReps reps = new ChatReps(app);
        // -1 asks for a new conversation, and the returned id is then used to look up that
        // conversation's messages.
        long id = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                reps.saveSendHistoryDetail(-1L, new ChatItem[]{new ChatItem(2, "Q"), new ChatItem(1, "A", 1)}, continuation));
        long other = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                reps.saveSendHistoryDetail(-1L, new ChatItem[]{new ChatItem(2, "Q2")}, continuation));
        assertEquals(2, dao.getMessages(id).size());

        // Deleting through the view model removes only this conversation's messages; the other
        // keeps its single one.
        new ChatViewModel(app).deleteHistoryById(id);
        assertEquals(0, dao.getMessages(id).size());
        assertEquals(1, dao.getMessages(other).size());

        // An empty RecyclerView that was never laid out gives a failed capture, which is expected
        // to show a toast with the given string resource.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> reps.getRecyclerViewBitmap(new RecyclerView(app), continuation));
        assertEquals(app.getString(R.string.gt), ChatTestSupport.toastText());
    }
}
