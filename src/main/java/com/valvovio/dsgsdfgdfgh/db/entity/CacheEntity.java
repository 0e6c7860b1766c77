/*
 * Room row for the "cache" table, keyed by a non-null string and carrying a byte payload and a
 * long dead_line value. Room fills it through the no-arg constructor and the setters.
 */
package com.valvovio.dsgsdfgdfgh.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "cache")
public final class CacheEntity {

    public CacheEntity() {
    }

    @NonNull
    @PrimaryKey(autoGenerate = false)
    private String key = "";

    private byte[] data;
    private long dead_line;

    @NonNull
    public final String getKey() {
        return this.key;
    }

    public final void setKey(@NonNull final String key) {
        // Throws on a null key, so the primary key stays non-null. The data setter has no such
        // check and accepts null.
        Intrinsics.checkNotNullParameter(key, "<set-?>");
        this.key = key;
    }

    public final byte[] getData() {
        return this.data;
    }

    public final void setData(final byte[] data) {
        this.data = data;
    }

    public final long getDead_line() {
        return this.dead_line;
    }

    public final void setDead_line(final long deadLine) {
        this.dead_line = deadLine;
    }

}
