/*
 * Room entity for the LastSeenHistory table: each row is keyed by a string id and stores a
 * timestamp and a JSON string. Saving the same id again replaces the row, because the DAO inserts
 * with insert-or-replace.
 */
package com.mivivik.library.DataSources.models.internal;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "LastSeenHistory")
public class LastSeenHistory {

    @PrimaryKey
    @NonNull
    String id = "";
    long timestamp;
    String json;

    public LastSeenHistory() {
    }

    public LastSeenHistory(@NonNull String id, long timestamp, String json) {
        this.id = id;
        this.timestamp = timestamp;
        this.json = json;
    }

    public String getId() {
        return id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getJson() {
        return json;
    }
}
