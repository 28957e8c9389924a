package app.chat.reps

import android.app.Application
import app.chat.ExploreData
import app.chat.SessionRecord
import app.subscription.SubscriptionUtils
import app.util.AssetTextReader
import app.util.DateFormatter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralledor.chat.ai.chatbot.database.AppDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The main screen's data: the explore topics shipped in assets/explore.json, the saved
 * conversations, and the chat's settings fetched from the app's backend.
 */
class MainReps(val application: Application) {

    private val chatReps = ChatReps(application)

    fun getExploreData(): List<ExploreData> {
        val json = AssetTextReader.readAssetText(application, "explore.json")
        return Gson().fromJson(json, object : TypeToken<List<ExploreData>>() {}.type)
    }

    /** The saved conversations, newest first. */
    fun getHistoryListFlow(): Flow<List<SessionRecord>> = flow {
        emit(AppDatabase.getInstance().messageDao().getSessions())
    }

    /** Fills what a history row shows: the first question, the last answer and the time. */
    fun prepareHistoryList(list: List<SessionRecord>) {
        val dao = AppDatabase.getInstance().messageDao()
        list.forEach { record ->
            val messages = dao.getMessages(record.id)
            record.question = messages.firstOrNull { it.role == 2 }?.name
            record.answer = messages.lastOrNull { it.role == 1 }?.name
            record.timeText = DateFormatter.formatDefault(record.createTime)
            record.messageCount = messages.size
        }
    }

    /** Which route the chat takes and its key; a failed fetch keeps the last values. */
    suspend fun loadAiConfig() {
        try {
            val config = chatReps.backendService.getAiConfig(application.packageName) ?: return
            SubscriptionUtils.saveAiConfig(config.useOpenAi, config.openApiKey ?: "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** The model that chats use: the first the backend offers; a failed fetch keeps the last. */
    suspend fun loadAiModels() {
        try {
            val model = chatReps.backendService.getAiModels(application.packageName)?.models?.firstOrNull() ?: return
            SubscriptionUtils.saveModel(model)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
