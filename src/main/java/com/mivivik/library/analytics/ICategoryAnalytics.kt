/*
 * Supplies a category's name and id, both nullable, for analytics.
 */
package com.mivivik.library.analytics

interface ICategoryAnalytics {
    fun getICategoryName(): String?
    fun getICategoryId(): String?
}
