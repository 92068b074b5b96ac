/*
 * Room keeps a LastSeenHistory table that can be appended to, read whole or emptied.
 */
package com.mivivik.library.DataSources.models.internal

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query

@Dao
interface LastSeenHistoryDao {
    @Insert(onConflict = REPLACE)
    fun save(lastSeenHistory: LastSeenHistory)

    /**
     * The query has no ORDER BY, so callers cannot rely on the order of rows.
     */
    @Query("select * from LastSeenHistory")
    fun getLastSeenHistory(): List<LastSeenHistory>

    /**
     * Deletes every row. Calling save afterwards starts the table over.
     */
    @Query("delete from LastSeenHistory")
    fun clearTable()
}
