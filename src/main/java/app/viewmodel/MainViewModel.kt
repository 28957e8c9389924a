/*
 * Loads explore entries and session history from MainReps in viewModelScope and hands them to the
 * UI through LiveData. getHistoryListByFlow collects the repository flow for as long as the view
 * model lives, so every emitted list is prepared and posted again. initChatGPTAi loads the config
 * before the models, inside one coroutine.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.chat.ExploreData
import app.chat.SessionRecord
import app.chat.reps.MainReps
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class MainViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = MainReps(application)

    val exploreLiveData = MutableLiveData<List<ExploreData>>()
    val historyLiveData = MutableLiveData<List<SessionRecord>>()

    fun getExploreData() {
        viewModelScope.launch {
            val result = repository.getExploreData()
            exploreLiveData.postValue(result)
        }
    }

    fun getHistoryListByFlow() {
        viewModelScope.launch {
            // Upstream runs on Dispatchers.IO; collection stays in viewModelScope.
            repository.getHistoryListFlow().flowOn(Dispatchers.IO).collect {
                // Runs on each emitted list before it is posted, so observers get the prepared
                // list.
                repository.prepareHistoryList(it)
                historyLiveData.postValue(it)
            }
        }
    }

    fun initChatGPTAi() {
        viewModelScope.launch {
            repository.loadAiConfig()
            repository.loadAiModels()
        }
    }
}
