package app.log.db.entity;

import androidx.room.Entity;
import androidx.room.Ignore;

import h.q.c.j_2;

@Entity(tableName = "log")
public final class LogEntity {
    public String content;
    public long time;

    @Ignore
    public LogEntity(String str) {
        j_2.e(str, "content");
        // Sets the default before assigning; str has already been null-checked.
        this.content = "";
        this.content = str;
        // Timestamp in epoch milliseconds, taken when the entry is built.
        this.time = System.currentTimeMillis();
    }

    public LogEntity() {
        this.content = "";
    }
}
