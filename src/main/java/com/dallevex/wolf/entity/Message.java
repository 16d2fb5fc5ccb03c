/*
 * Room entity whose only column is the primary key id.
 */
package com.dallevex.wolf.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The row of AppDatabase's one table.
 */
@Entity
public class Message {
    @PrimaryKey
    public long id;
}
