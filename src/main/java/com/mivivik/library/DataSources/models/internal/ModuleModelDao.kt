/*
 * Room stores ModuleModel rows linked to pages by pageId, with queries by id, by page and by type.
 * It also offers a count and the distinct templates in use.
 */
package com.mivivik.library.DataSources.models.internal

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery

@Dao
interface ModuleModelDao {
    /**
     * Each module in the list that conflicts with an existing row replaces that row.
     */
    @Insert(onConflict = REPLACE)
    fun save(pages: List<ModuleModel>)

    @Query("select * from ModuleModel where id = :moduleId")
    fun getModuleWithId(moduleId: Int): ModuleModel?

    @RawQuery
    fun getSingleRaw(query: SimpleSQLiteQuery): ModuleModel?

    @Query("select * from ModuleModel where pageId = :pageId order by position")
    fun getModulesOnPage(pageId: Int): List<ModuleModel>

    /**
     * Room expands moduleTypes into the IN list. An empty list matches no rows. Unlike
     * getModulesOnPage, these results have no set order.
     */
    @Query("select * from ModuleModel where type in(:moduleTypes) AND pageId = :pageId")
    fun getModuleModels(moduleTypes: List<Int>, pageId: Int): List<ModuleModel>

    @Query("delete from ModuleModel")
    fun clearTable()

    /**
     * Returns 0 after clearTable. Callers can use this to check whether any modules are stored.
     */
    @Query("select count(*) from ModuleModel")
    fun getCount(): Int

    /**
     * Each template is listed once, however many modules use it.
     */
    @Query("select distinct template from ModuleModel")
    fun getAvailableTemplates(): List<Int>
}
