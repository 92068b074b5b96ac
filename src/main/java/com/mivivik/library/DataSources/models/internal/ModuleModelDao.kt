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
     * Saving again replaces any rows whose keys conflict.
     */
    @Insert(onConflict = REPLACE)
    fun save(pages: List<ModuleModel>)

    @Query("select * from modules where module_id = :moduleId")
    fun getModuleWithId(moduleId: Int): ModuleModel?

    @RawQuery
    fun getSingleRaw(query: SimpleSQLiteQuery): ModuleModel?

    @Query("select * from modules where id_page = :pageId")
    fun getModulesOnPage(pageId: Int): List<ModuleModel>

    /**
     * An empty moduleTypes list makes the IN clause match nothing, so the result is an empty list.
     */
    @Query("select * from modules where module_type in(:moduleTypes) AND id_page = :pageId")
    fun getModuleModels(moduleTypes: List<Int>, pageId: Int): List<ModuleModel>

    @Query("delete from modules")
    fun clearTable()

    @Query("select count(*) from modules")
    fun getCount(): Int

    /**
     * Each type is listed once, however many modules use it.
     */
    @Query("select distinct module_type from modules")
    fun getAvailableTemplates(): List<Int>
}
