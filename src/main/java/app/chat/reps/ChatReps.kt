/*
 * Keeps chat sessions and their messages in the app database and sends prompts to one of two
 * remote chat services. The two Retrofit services and the message DAO are built lazily, so nothing
 * is created until first use. The id returned by saveSendHistoryDetail is the session id that
 * loadHistory and deleteHistoryById take. sendMsg merges earlier messages and the new text into
 * one prompt, and the subscription state decides which service receives it.
 */
package app.chat.reps

import android.app.Application
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatItem
import app.chat.ChatRequest
import app.chat.ChatResponse
import app.chat.SessionRecord
import app.chat.api.ChatApiService
import app.chat.dao.MessageDao
import app.subscription.SubscriptionUtils
import app.util.ImageShare
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.ToastUtils
import com.ralledor.chat.ai.chatbot.R
import com.ralledor.chat.ai.chatbot.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class ChatReps constructor(
    val application: Application
) {
    /**
     * Each service is built on first use, with its own OkHttp client. The system properties
     * chat.openai.url and chat.backend.url point them elsewhere, such as a server on this machine.
     */
    private val openAiService: ChatApiService by lazy { buildService(System.getProperty("chat.openai.url", "https://api.openai.com")) }
    val backendService: ChatApiService by lazy { buildService(System.getProperty("chat.backend.url", "https://www.chatserver.example/")) }
    /**
     * Resolved from the database singleton on first access and reused afterwards.
     */
    private val messageDao: MessageDao by lazy {
        AppDatabase.getInstance().messageDao()
    }

    /**
     * Each call builds a separate client with 30-second connect, read and write timeouts, plus a
     * 30-second call timeout that bounds the whole call.
     */
    private fun buildService(url: String): ChatApiService {
        val interceptor = HttpLoggingInterceptor()
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .callTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(interceptor)
            .build()
        val retrofit = Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
        return retrofit.create(ChatApiService::class.java)
    }

    suspend fun deleteHistoryById(historyId: Long) {
        // -1 marks a session that was never saved, so there is nothing to delete.
        if (historyId == -1L) return
        // A session's messages are removed before its session row.
        messageDao.deleteMessages(historyId)
        messageDao.deleteHistory(historyId)
    }

    suspend fun loadHistory(historyId: Long, offset: Int, limit: Int): List<ChatItem> {
        return AppDatabase.getInstance().messageDao().getMessages(historyId)
    }

    suspend fun getRecyclerViewBitmap(recyclerView: RecyclerView) {
        // The list is drawn on the caller's main thread; only saving and sharing run on IO.
        val bitmap = ImageShare.captureRecyclerView(recyclerView)
        withContext(Dispatchers.IO) {
            // With no bitmap, a short toast is shown and nothing is saved or shared.
            if (bitmap == null) {
                ToastUtils.showShort(R.string.gt)
                return@withContext
            }
            val shareIntent = IntentUtils.getShareImageIntent(ImageShare.saveShareImage(application, bitmap))
            application.startActivity(shareIntent)
        }
    }

    suspend fun saveSendHistoryDetail(
        historyId: Long,
        messages: Array<ChatItem>,
    ): Long {
        // With -1 a new SessionRecord is inserted and the id insertSession returns is used, so
        // every message in this batch joins that one session.
        val id = if (historyId == -1L) {
            messageDao.insertSession(SessionRecord())
        } else historyId
        messages.forEach {
            // Each message gets the session id in endTime before insertion, and afterwards
            // startTime holds the id insertMessage returns; the array's items change in place.
            it.endTime = id
            it.startTime = messageDao.insertMessage(it)
        }
        return id
    }

    suspend fun sendMsg(content: String, historyMessages: List<ChatItem>): ChatResponse? {
        var response: ChatResponse? = null

        //处理成上下文件对话
        val newContent = StringBuilder()
        // Walks the history from the last index down to 0, appending the name of each message
        // whose type is not 2, whose index is neither 2 nor -1, and that is not starred. For kept
        // names A then B, the prompt becomes "BA\n" + content + "\n".
        for (i in historyMessages.size - 1 downTo 0) {
            val msg = historyMessages[i]
            if (msg.type != 2 && msg.index != 2 && msg.index != -1 && !msg.starred) {
                newContent.append(msg.name)
            }
        }
        // The newlines are added only when history text was appended, so with none the prompt is
        // the content alone.
        val hasHistory = !TextUtils.isEmpty(newContent)
        if (hasHistory) {
            newContent.append("\n")
        }
        newContent.append(content)
        if (hasHistory) {
            newContent.append("\n")
        }

        try {
            // Both services receive the same merged text; only the route and extra arguments
            // differ.
            val res = if (SubscriptionUtils.useOpenAi()) {
                openAiService.chat(SubscriptionUtils.getOpenApiKey(), ChatRequest(newContent.toString()))
            } else {
                backendService.sendMessage(application.packageName, "G_ChatGPT5", 300, newContent.toString())
            }
            // A response without choices, or any exception, leaves the result null.
            if (res != null && res.choices != null) {
                response = res
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return response
    }
}
