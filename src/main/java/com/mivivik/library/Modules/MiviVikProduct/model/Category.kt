/*
 * Category tree node; children is typed Any, so Gson parses nested entries as generic maps rather
 * than Category objects.
 */
package com.mivivik.library.Modules.MiviVikProduct.model

import com.google.gson.annotations.SerializedName

data class Category(
    val active: Boolean,
    val checked: Boolean,
    val children: List<Any>,
    val count: Int,
    val id: String,
    val level: Int,
    val name: String,
    val position: Int,
    val url: String,
    @SerializedName("hasChildren")
    val hasChildren: Boolean
)
