/*
 * Runs the chat screen. sendMsg publishes the question and a reply item through messageLiveData,
 * waits for the repository answer, then fills that same reply item with the answer or an error and
 * posts it again. A successful exchange is saved as a question/reply pair, and the id that comes
 * back is kept in conversationId for later saves and history loads.
 */
package app.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatItem
import app.chat.reps.ChatReps
import com.ralledor.chat.ai.chatbot.R
import kotlinx.coroutines.launch

class ChatViewModel(val app: Application) : AndroidViewModel(app) {

    private val repository = ChatReps(app)

    val messageLiveData = MutableLiveData<ChatItem>()
    val historyListLiveData = MutableLiveData<List<ChatItem>?>()

    /**
     * Stays -1 until the first successful save; getHistoryDetailList posts null while it is -1.
     */
    var conversationId: Long = -1

    fun sendMsg(inputContent: String, dataList: List<ChatItem>) {
        viewModelScope.launch {
            // item 前端展示
            val questionItem = ChatItem(2, inputContent)
            // Both items are set before the suspending call, so observers get the question first
            // and then the reply item.
            messageLiveData.value = questionItem

            val replyItem = ChatItem(1, app.getString(R.string.lc), 2)
            messageLiveData.value = replyItem

            val result = repository.sendMsg(inputContent, dataList)
            // A null result and an empty text are both treated as failure, and nothing is saved to
            // history in that case.
            if (result == null || TextUtils.isEmpty(result.text)) {
                //显示错误
                replyItem.name = app.getString(R.string.hk)
                replyItem.index = -1
            } else {
                // 显示回答
                replyItem.starred = result.isFinished
                replyItem.name = result.text
                replyItem.index = 1
                // 保存历史记录
                conversationId = repository.saveSendHistoryDetail(
                    conversationId,
                    arrayOf(questionItem, replyItem)
                )
            }
            // postValue on the same mutated replyItem so observers redraw it with the answer or the
            // error.
            messageLiveData.postValue(replyItem)
        }
    }

    fun getRecyclerViewBitmap(recyclerView: RecyclerView) {
        viewModelScope.launch {
            repository.getRecyclerViewBitmap(recyclerView)
        }
    }


    fun getHistoryDetailList(offset: Int, limit: Int) {
        if (conversationId == -1L) {
            historyListLiveData.value = null
            return
        }
        viewModelScope.launch {
            val list = repository.loadHistory(conversationId, offset, limit)
            historyListLiveData.postValue(list)
        }
    }

    fun deleteHistoryById(id: Long) {
        viewModelScope.launch {
            repository.deleteHistoryById(id)
        }
    }
}
