package app.chat;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One saved conversation; its messages carry its id in ChatItem.endTime.
 */
@Entity(tableName = "session_record")
public class SessionRecord {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public long createTime = System.currentTimeMillis();

    /** What the history page shows, filled by MainReps.prepareHistoryList. */
    @Ignore
    public String question;
    @Ignore
    public String answer;
    @Ignore
    public String timeText;
    @Ignore
    public int messageCount;
}
