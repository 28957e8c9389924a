package app.chat.api

import app.chat.ChatRequest
import app.chat.ChatResponse
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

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
}
