/*
 * Callback for a filter fetch result: a success flag, the Filtering state, its filter keys and the
 * sort options.
 */
package com.mivivik.library.Custom.filtering.model;

import com.mivivik.library.Custom.filtering.Filtering;

import java.util.List;

public interface IFetchFilters {
    void onFiltersFetching(boolean success, Filtering filtering, List<FilterKey> filterKeys, List<SortElement> sortElements);
}
