/*
 * Declares the Room database at schema version 1, with Message as its only entity and no DAO
 * accessors.
 */
package com.dallevex.wolf.data.db.sql;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.dallevex.wolf.entity.Message;

@Database(entities = {Message.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {

}
