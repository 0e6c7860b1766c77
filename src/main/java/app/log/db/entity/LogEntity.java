/*
 * Room row for the log table: text content plus a millisecond timestamp.
 */
package app.log.db.entity;

import androidx.room.Entity;
import androidx.room.Ignore;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "log")
public final class LogEntity {
    public String content;
    public long time;

    /**
     * Stamps time with the current wall-clock milliseconds; the no-argument constructor leaves
     * time at 0.
     */
    @Ignore
    public LogEntity(String str) {
        Intrinsics.checkNotNullParameter(str, "content");
        this.content = "";
        this.content = str;
        this.time = System.currentTimeMillis();
    }

    public LogEntity() {
        this.content = "";
    }
}
