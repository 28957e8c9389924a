/*
 * A Room entity for one row of the chat_item table. Room builds rows through the no-argument
 * constructor and fills them through the setters. The two convenience constructors are marked
 * @Ignore so Room does not have to choose between them, and they leave the unset fields at Java
 * defaults. Each field has a getter and setter pair that Room maps to a column of the same name.
 */
package app.chat;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One chat message, saved with its conversation. role: 1 answer, 2 question. index: 2 while the
 * answer is awaited, 1 answered, -1 failed. endTime holds the conversation id and startTime the
 * row id that saving returned.
 */
@Entity(tableName = "chat_item")
public class ChatItem {
    /**
     * An id of 0 before insert lets Room generate the key; insertMessage returns the new id.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private int role;
    /**
     * The message text, which ChatMessageAdapter shows and MainReps reads for history rows.
     */
    private String name;
    private int index;
    private int type;
    private boolean starred;
    private boolean archived;
    private long startTime;
    /**
     * This is the column MessageDao selects and deletes a conversation's messages by.
     */
    private long endTime;

    /**
     * Room's constructor; the app's own code uses the ignored ones below.
     */
    public ChatItem() {
    }

    @Ignore
    public ChatItem(int role, String name) {
        this.role = role;
        this.name = name;
    }

    @Ignore
    public ChatItem(int role, String name, int index) {
        this(role, name);
        this.index = index;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean getStarred() {
        return starred;
    }

    public void setStarred(boolean starred) {
        this.starred = starred;
    }

    public boolean getArchived() {
        return archived;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
