/*
 * Shows chat messages in a RecyclerView with one of two row layouts, picked by each item's role,
 * which serves as the view type. Role 1 gets the AI row and any other role gets the user's row.
 * Both rows are wrapped in the same holder, which keeps only the message TextView. Binding reads
 * the item at the position from the base adapter's list and sets its text.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralledor.chat.ai.chatbot.databinding.ItemChatMessageAiBinding;
import com.ralledor.chat.ai.chatbot.databinding.ItemChatMessageMeBinding;

import java.util.List;

import app.chat.ChatItem;
import recycler.BaseItemAdapter;

/**
 * The chat's messages: answers (role 1) in the AI row, questions in the user's row. A
 * "change_content" payload refreshes only the text.
 */
public class ChatMessageAdapter extends BaseItemAdapter<ChatItem, ChatMessageAdapter.MessageHolder> {

    /**
     * One holder type serves both layouts, so binding never needs to know which row it fills.
     */
    public static class MessageHolder extends RecyclerView.ViewHolder {
        public final TextView messageText;

        public MessageHolder(ViewBinding binding, TextView messageText) {
            super(binding.getRoot());
            this.messageText = messageText;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For example, role 2 returns view type 2, which onCreateViewHolder sends to the user's
        // layout.
        return getItems().get(position).getRole();
    }

    @NonNull
    @Override
    public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            ItemChatMessageAiBinding binding = ItemChatMessageAiBinding.inflate(inflater, parent, false);
            return new MessageHolder(binding, binding.messageText);
        }
        ItemChatMessageMeBinding binding = ItemChatMessageMeBinding.inflate(inflater, parent, false);
        return new MessageHolder(binding, binding.messageText);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
        holder.messageText.setText(getItems().get(position).getName());
    }

    @Override
    public void onBindViewHolder(@NonNull MessageHolder holder, int position, @NonNull List<Object> payloads) {
        // A payload list without "change_content", including an empty one, falls back to the full
        // bind.
        if (payloads.contains("change_content")) {
            holder.messageText.setText(getItems().get(position).getName());
        } else {
            onBindViewHolder(holder, position);
        }
    }
}
