/*
 * Room queries that save conversations and their messages, list them and delete them. A message
 * belongs to a conversation through its endTime column.
 */
package app.chat.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import app.chat.ChatItem;
import app.chat.SessionRecord;

@Dao
public interface MessageDao {
    @Insert
    long insertSession(SessionRecord session);

    @Insert
    long insertMessage(ChatItem message);

    /**
     * Newest first; conversations created in the same millisecond fall back to the higher id
     * first.
     */
    @Query("SELECT * FROM session_record ORDER BY createTime DESC, id DESC")
    List<SessionRecord> getSessions();

    /**
     * Ordering by the generated id returns messages in the order they were saved.
     */
    @Query("SELECT * FROM chat_item WHERE endTime = :historyId ORDER BY id")
    List<ChatItem> getMessages(long historyId);

    /**
     * This removes only the messages; the conversation row goes through deleteHistory.
     */
    @Query("DELETE FROM chat_item WHERE endTime = :historyId")
    void deleteMessages(long historyId);

    @Query("DELETE FROM session_record WHERE id = :historyId")
    void deleteHistory(long historyId);
}
