/*
 * Pairs a CMS config Data block with the lastModified value stored next to it.
 */
package com.mivivik.library.DataSources.models.internal

data class LocalCmsConfig(
        val lastModified: Long,
        val config: CmsConfigResponse.Data
)
