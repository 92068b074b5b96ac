/*
 * Room reads and writes Extra rows, which are looked up by their dict_key column.
 */
package com.mivivik.library.DataSources.models.internal

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query

@Dao
interface ExtraDao {
    @Insert(onConflict = REPLACE)
    fun save(extra: Extra)

    /**
     * Returns null when no row has that key.
     */
    @Query("select * from Extra where dict_key = :dict_key")
    fun getExtraWithKey(dict_key: String): Extra?
}
