/*
 * Persists the CMS configuration as JSON in the given preferences, stamped with the write time so
 * that read can reject stale copies. Table sizes and product types are stored separately through
 * SharedUtils under their own keys. Callers write after a successful fetch and read the copy back
 * until its stamp ages past the limit.
 */
package com.mivivik.library.DataSources

import android.content.SharedPreferences

import com.mivivik.library.DataSources.models.internal.CmsConfigResponse
import com.mivivik.library.DataSources.models.internal.LocalCmsConfig
import com.mivivik.library.Models.ProductTypes
import com.mivivik.library.Rest.response.TableSizesResponse
import com.mivivik.library.Utility.SharedUtils
import com.google.gson.Gson

import kotlin.math.abs

class CmsConfigurationCache(private val sharedPreferences: SharedPreferences) {
    private val gson by lazy { Gson() }

    // A stored config older than MAX_AGE_MS is treated as missing.
    fun read(): CmsConfigResponse.Data? {
        val json = sharedPreferences.getString(KEY, null)
        // A missing key or JSON that Gson cannot parse ends up as null rather than an exception,
        // and abs makes a stamp far in the future count as stale too.
        return runCatching {
            gson.fromJson(json, LocalCmsConfig::class.java)
        }.getOrNull()
            ?.let { if (abs(System.currentTimeMillis() - it.lastModified) > MAX_AGE_MS) null else it }
            ?.config
    }

    fun write(config: CmsConfigResponse.Data) {
        // The stamp is taken here, so every write restarts the age limit.
        gson.toJson(LocalCmsConfig(System.currentTimeMillis(), config))
            .apply { sharedPreferences.edit().putString(KEY, this).apply() }
    }

    /**
     * Removes only the config, so table sizes and product types stay.
     */
    fun clear() = sharedPreferences.edit().remove(KEY).apply()

    var tableSizes: TableSizesResponse?
        get() = SharedUtils.readFromPrefs(TABLE_SIZES_KEY, TableSizesResponse::class.java)
        set(value) = SharedUtils.saveToPrefs(TABLE_SIZES_KEY, value)

    var productTypes: ProductTypes?
        get() = SharedUtils.readFromPrefs(PRODUCT_TYPES_KEY, ProductTypes::class.java)
        set(value) = SharedUtils.saveToPrefs(PRODUCT_TYPES_KEY, value)

    private companion object {
        @Deprecated("")
        const val MAX_AGE_MS = 3600000

        @Deprecated("")
        const val KEY = "cms_config"

        @Deprecated("")
        const val TABLE_SIZES_KEY = "cms_table_sizes"

        @Deprecated("")
        const val PRODUCT_TYPES_KEY = "cms_product_types"
    }
}
