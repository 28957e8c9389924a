/*
 * Holds the one Room database, chat.db, of ChatItem and SessionRecord rows, and hands out its
 * MessageDao; init must run first, since getInstance returns null until then.
 */
package com.ralledor.chat.ai.chatbot.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.chat.ChatItem;
import app.chat.SessionRecord;
import app.chat.dao.MessageDao;

@Database(entities = {ChatItem.class, SessionRecord.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {
    public static AppDatabase instance;

    public abstract MessageDao messageDao();

    /**
     * The chat's repositories query from their coroutines on the main thread, so main-thread
     * queries are allowed.
     */
    public static void init(Context context) {
        // Building from the application context keeps the database from holding an activity; each
        // call replaces the stored instance.
        instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "chat.db")
                .allowMainThreadQueries()
                .build();
    }

    public static AppDatabase getInstance() {
        return instance;
    }
}
