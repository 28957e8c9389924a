package app.chat.api

import app.chat.ChatRequest
import app.chat.ChatResponse
import com.google.gson.annotations.SerializedName
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ChatApiService {
    /** OpenAI's chat-completions route. */
    @POST("v1/chat/completions")
    suspend fun chat(@Header("Authorization") apiKey: String, @Body request: ChatRequest): ChatResponse?

    /** The app's backend, which answers in the same form. */
    @FormUrlEncoded
    @POST("api/chat")
    suspend fun sendMessage(
        @Field("package") packageName: String,
        @Field("channel") channel: String,
        @Field("max_tokens") maxTokens: Int,
        @Field("content") content: String
    ): ChatResponse?

    /** The chat's settings for this app: which route it takes and its OpenAI key. */
    @GET("api/config")
    suspend fun getAiConfig(@Query("package") packageName: String): AiConfig?

    /** The models the chat may use, the preferred first. */
    @GET("api/models")
    suspend fun getAiModels(@Query("package") packageName: String): AiModels?
}

class AiConfig(
    @SerializedName("use_open_ai") val useOpenAi: Boolean,
    @SerializedName("open_api_key") val openApiKey: String?
)

class AiModels(val models: List<String>?)
