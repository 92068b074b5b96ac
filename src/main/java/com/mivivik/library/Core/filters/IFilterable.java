/*
 * Callback given a filter and its index when filters are applied.
 */
package com.mivivik.library.Core.filters;

import com.inverce.mod.events.annotation.Listener;

public interface IFilterable extends Listener {

    void applyFilters(int filterIndex, BaseFilter<?> baseFilter);

}
