/*
 * A list of filter options that also tracks which options are selected. The mode decides whether
 * selecting replaces the current selection or adds to it.
 */
package com.mivivik.library.Core.filters;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BaseFilter<T> extends ArrayList<T> implements Serializable {

    private ArrayList<T> selected;
    private FilteringMode mode;

    public BaseFilter() {
        selected = new ArrayList<>(1);
    }

    public BaseFilter(FilteringMode mode, List<T> filters) {
        this();
        this.mode = mode;
        setItems(filters);
    }

    public BaseFilter(FilteringMode mode, T[] filters) {
        this(mode, Arrays.asList(filters));
    }

    public ArrayList<T> getSelected() {
        return selected;
    }

    public T getSingleSelected() {
        return hasSelection() ? selected.get(0) : null;
    }

    public boolean isSelected(T item) {
        return selected.contains(item);
    }

    /**
     * Replaces the options but leaves the selection as it is, so selected items may no longer be
     * in the list.
     */
    public void setItems(List<T> elements) {
        clear();

        addAll(elements);
    }

    public FilteringMode getMode() {
        return mode;
    }

    public BaseFilter setMode(FilteringMode mode) {
        this.mode = mode;
        return this;
    }

    /**
     * In Single mode each call replaces the selection. In any other mode elements pile up,
     * duplicates included. Passing null clears everything.
     */
    public void select(T element) {
        if (mode == FilteringMode.Single || element == null) {
            selected.clear();
        }

        if (element != null) {
            selected.add(element);
        }
    }

    public boolean hasSelection() {
        return selected.size() > 0;
    }
}
