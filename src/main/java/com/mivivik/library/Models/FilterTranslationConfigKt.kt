/*
 * Null-safe lookups of filter labels, callable from Java as FilterTranslationConfigKt; a null
 * collection, an unmatched key or id, or a blank label yields null.
 */
@file:JvmName("FilterTranslationConfigKt")

package com.mivivik.library.Models

fun Collection<FilterTranslationConfig>?.getKeyLabel(key: String): String? {
    this ?: return null
    // The first entry with a matching key wins, and later duplicates are ignored.
    return firstOrNull { it.key == key }
            ?.label
            ?.takeIf { it.isNotBlank() }
}

fun Collection<FilterTranslationConfig>?.getKeyIdLabel(key: String, id: String): String? {
    this ?: return null
    return firstOrNull { it.key == key }
            ?.run {
                values.firstOrNull { it.id == id }
                        ?.name
                        ?.takeIf { it.isNotBlank() }
            }
}
