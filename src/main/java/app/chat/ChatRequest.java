package app.chat;

import java.util.Collections;
import java.util.List;

import app.subscription.SubscriptionUtils;

/**
 * An OpenAI-style chat-completions body: the content as the user's message, for the chat's model.
 */
public class ChatRequest {
    public final String model;
    public final List<Message> messages;

    public ChatRequest(String content) {
        this.model = SubscriptionUtils.getModel();
        this.messages = Collections.singletonList(new Message("user", content));
    }

    public static class Message {
        public String role;
        public String content;

        public Message(String role, String content) {
            this.role = role;
            this.content = content;
        }
    }
}
