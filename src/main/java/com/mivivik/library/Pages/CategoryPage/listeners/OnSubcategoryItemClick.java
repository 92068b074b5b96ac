/*
 * Callback for a CategoryFilter item clicked in a subcategory list.
 */
package com.mivivik.library.Pages.CategoryPage.listeners;

import com.mivivik.library.Custom.filtering.model.CategoryFilter;

public interface OnSubcategoryItemClick {
    void onSubcategoryItemClick(CategoryFilter item);
}
