package com.mivivik.library.DataSources.models.internal

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query

@Dao
interface PageModelDao {
    /**
     * Rows with conflicting keys are replaced instead of failing.
     */
    @Insert(onConflict = REPLACE)
    fun saveAll(pages: List<PageModel>)

    /**
     * In SQL, "= NULL" matches no row, so a null pageId always returns null.
     */
    @Query("select * from pages where page_id = :pageId")
    fun getPageWithId(pageId: Int?): PageModel?

    @Query("select * from pages where special_page = :specialPage")
    fun getPageWithSpecialPageId(specialPage: String): PageModel?

    @Query("select * from pages")
    fun getAllPages(): List<PageModel>

    @Query("delete from pages")
    fun clearTable()

    @Query("select count(*) from pages")
    fun getCount(): Int
}
