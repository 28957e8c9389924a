package app.chat;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An OpenAI-style chat answer: the text is the first choice's message.
 */
public class ChatResponse {
    public List<Choice> choices;

    public List<Choice> getChoices() {
        return choices;
    }

    public String getText() {
        if (choices == null || choices.isEmpty() || choices.get(0).message == null) {
            return null;
        }
        return choices.get(0).message.content;
    }

    /** The model ended its answer rather than running out of tokens. */
    public boolean isFinished() {
        return choices != null && !choices.isEmpty() && "stop".equals(choices.get(0).finishReason);
    }

    public static class Choice {
        public ChatRequest.Message message;
        @SerializedName("finish_reason")
        public String finishReason;
    }
}
