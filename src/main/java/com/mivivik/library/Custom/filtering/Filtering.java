/*
 * Holds the filter definitions for a category listing (sort options, filter keys and each key's
 * values) together with the user's current FilterSelection. handleFilterResponse rebuilds these
 * definitions and copies the sort elements and filter keys into a static COMPANION shared by every
 * instance, where the latest call wins.
 */
package com.mivivik.library.Custom.filtering;

import android.util.Log;

import com.mivivik.library.Custom.filtering.model.CheckboxFilter;
import com.mivivik.library.Custom.filtering.model.FilterKey;
import com.mivivik.library.Custom.filtering.model.SortElement;
import com.mivivik.library.Pages.CategoryPage.models.CategoriesAnswer;
import com.mivivik.library.R;
import com.inverce.mod.core.IM;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.parceler.Parcel;

@Parcel(analyze = Filtering.class)
public class Filtering {
    List<SortElement> sortElements;
    List<FilterKey> filtersKeys;
    LinkedHashMap<FilterKey, Object> filters;

    FilterSelection selection = new FilterSelection();

    public void handleFilterResponse(CategoriesAnswer filterResponse) {
        // The category key goes in first, so it leads filtersKeys.
        filters = new LinkedHashMap<>(); // Map<filterKey, values>
        filters.put(
                new FilterKey(
                        IM.context().getString(R.string.categories),
                        IM.context().getString(R.string.category_id),
                        FilterKey.FilterType.CATEGORY_TYPE),
                filterResponse.getCategoryFilters());
        // Checkbox filters keyed rating or PLN, in any letter case, are left out.
        for (CheckboxFilter filter : filterResponse.getCheckboxFilters()) {
            if (filter.getKey().equalsIgnoreCase("rating") ||
                    filter.getKey().equalsIgnoreCase("PLN")) {
                continue;
            }
            filters.put(
                    new FilterKey(
                            filter.getLabel(), filter.getKey(), FilterKey.FilterType.CHECKBOX_TYPE),
                    filter.getValues()
            );
        }
        COMPANION.sortElements = sortElements = filterResponse.getSortElements();
        COMPANION.filters = filtersKeys = new ArrayList<>(filters.keySet());
    }

    public List<SortElement> getSortElements() {
        return sortElements;
    }

    public List<FilterKey> getFiltersKeys() {
        return filtersKeys;
    }

    public LinkedHashMap<FilterKey, Object> getFilters() {
        return filters;
    }

    public FilterSelection getSelection() {
        return selection;
    }

    public Filtering setSelection(FilterSelection selection) {
        this.selection = selection;
        return this;
    }

    public boolean isSelected(FilterKey filterKey, String value) {
        return getSelection(filterKey).contains(value);
    }

    /**
     * Returns the live list from the selection map, storing an empty one when the key has none, so
     * edits to it change the selection; isSelected thus adds an entry too.
     */
    public List<String> getSelection(FilterKey filterKey) {
        List<String> o = selection.filters.get(filterKey.getKey());
        if (o == null) {
            Log.d("filtering", "remove values for key: " + filterKey.getKey());
            selection.filters.put(filterKey.getKey(), new ArrayList<>());
        }

        return o != null ? o : selection.filters.get(filterKey.getKey());
    }

    /**
     * Being static, it is never parceled and keeps what the latest handleFilterResponse put there.
     */
    transient static final Companion COMPANION = new Companion();

    static class Companion {
        List<SortElement> sortElements = new ArrayList<>();
        List<FilterKey> filters = new ArrayList<>();
    }
}
