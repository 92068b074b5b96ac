/*
 * Room stores PageModel rows, with lookups by id or specialPage, a full listing, a count and a
 * wipe.
 */
package com.mivivik.library.DataSources.models.internal

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query

@Dao
interface PageModelDao {
    @Insert(onConflict = REPLACE)
    fun saveAll(pages: List<PageModel>)

    /**
     * pageId may be null, but in SQL "id = NULL" never matches, so a null argument always returns
     * null.
     */
    @Query("select * from PageModel where id = :pageId")
    fun getPageWithId(pageId: Int?): PageModel?

    @Query("select * from PageModel where specialPage = :specialPage")
    fun getPageWithSpecialPageId(specialPage: String): PageModel?

    @Query("select * from PageModel")
    fun getAllPages(): List<PageModel>

    /**
     * Deletes every page. ModuleModel rows in the other table stay.
     */
    @Query("delete from PageModel")
    fun clearTable()

    @Query("select count(*) from PageModel")
    fun getCount(): Int
}
