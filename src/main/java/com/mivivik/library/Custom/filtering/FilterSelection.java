/*
 * Holds the chosen filter values and sort order for a listing and converts them to and from URL
 * query strings. from reads a URL against a Filtering's filter keys and sort elements to fill the
 * value map and pick an order. setSorting goes the other way, writing the order and resetting
 * paging in a URL. Param splits bracketed parameter names so category parameters can be ordered by
 * their number. Filtering also reads and writes the package-visible filters map directly.
 */
package com.mivivik.library.Custom.filtering;

import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.mivivik.library.Custom.filtering.model.FilterKey;
import com.mivivik.library.Custom.filtering.model.SortElement;
import com.mivivik.library.Utility.Util;
import com.inverce.mod.core.Log;
import com.inverce.mod.core.verification.Conditions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

public class FilterSelection implements Serializable {

    public static final String CATEGORY_ID = "category";
    public static final String QUERY = "phrase";

    public static final String AUTHOR = "author";
    public static final String BRAND = "brand";

    private SortElement order;
    /**
     * Keyed by FilterKey.getKey(), not by query parameter name; nothing chosen is an empty list.
     */
    HashMap<String, List<String>> filters;

    public FilterSelection() {
        this.filters = new HashMap<>();
    }

    /**
     * Copies the map but not its lists, so both selections share each list until one replaces it.
     */
    public FilterSelection(FilterSelection last) {
        order = last.getOrder();
        filters = new HashMap<>(last.getFilters());
    }

    public HashMap<String, List<String>> getFilters() {
        return filters;
    }

    public FilterSelection setFilters(HashMap<String, List<String>> filters) {
        this.filters = filters;
        return this;
    }

    public SortElement getOrder() {
        return order;
    }

    public FilterSelection setOrder(SortElement order) {
        this.order = order;
        return this;
    }

    /**
     * Fills this selection in place and returns this; every filter key gets an entry, empty when
     * unmatched. Any failure, such as HttpUrl.parse giving null for a bad URL, is logged and
     * leaves whatever was filled so far.
     */
    public FilterSelection from(Filtering filtering, String urlString) {
        try {
            HttpUrl url = HttpUrl.parse(urlString);

            List<String> filterKeys = Stream.of(filtering.getFiltersKeys())
                    .map(FilterKey::getQueryParameter)
                    .toList();
            Stream<Param> queryParams = Stream.of(url.queryParameterNames())
                    .map(Param::new);

            // queryParameterNames is a set, so each full name lands in exactly one group.
            Map<String, List<Param>> collect = queryParams.groupBy(Param::getName)
                    .filter(e -> filterKeys.contains(e.getKey()))
                    .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
            Map<String, List<Param>> params = sortCategoryParams(collect);

            for (FilterKey filterKey : filtering.getFiltersKeys()) {
                List<Param> values = params.get(filterKey.getQueryParameter());

                if (Util.nullOrEmpty(values)) {
                    this.filters.put(filterKey.getKey(), new ArrayList<>());
                } else {
                    // Each Param adds the first value of its full name, in group order.
                    this.filters.put(filterKey.getKey(), new ArrayList<>(
                            Stream.of(values).map(s -> url.queryParameter(s.name)).toList()
                    ));
                }
            }

            String dir = url.queryParameter("sortOrder");
            String sortBy = url.queryParameter("sortBy");

            // With no element matching both sortBy and sortOrder, or either parameter absent,
            // order becomes null.
            order = Stream.of(filtering.getSortElements())
                    .filter(e -> e != null
                            && e.getId().equals(sortBy)
                            && e.getDir().equals(dir))
                    .findFirst().orElse(null);
        } catch (Exception e) {
            Log.ex(e);
        }

        return this;
    }

    /**
     * Sorts the category list in place by ascending number, so names numbered 2, 0, 1 become 0, 1,
     * 2; a missing list or a failure returns params as given.
     */
    private Map<String, List<Param>> sortCategoryParams(Map<String, List<Param>> params) {

        try {
            String key = CATEGORY_ID;
            List<Param> category = params.get(key);

            if (Conditions.notNullOrEmpty(category)) {
                Collections.sort(category, (p1, p2) -> {
                    if (p1.getNumber() == p2.getNumber()) {
                        return 0;
                    }

                    return p1.getNumber() < p2.getNumber() ? -1 : 1;
                });

                params.remove(key);
                params.put(key, category);
            }

            return params;
        } catch (Exception e) {
            Log.e(Param.class.getSimpleName(),e.toString());
            return params;
        }
    }

    /**
     * With order price/asc, a URL ending in pageNo=3 gains sortBy=price, sortOrder=asc, pageNo=0
     * and pageSize=36. A null order leaves sort parameters alone; a string HttpUrl.get rejects is
     * logged and returned unchanged.
     */
    public String setSorting(String urlString) {
        try {
            HttpUrl url = HttpUrl.get(urlString);

            HttpUrl.Builder builder = url.newBuilder();
            if (order != null) {
                removeQueryParameters(builder, "sortBy");
                removeQueryParameters(builder, "sortOrder");
                builder.addQueryParameter("sortBy", order.getId());
                builder.addQueryParameter("sortOrder", order.getDir());
            }
            removeQueryParameters(builder, "pageSize");
            removeQueryParameters(builder, "pageNo");
            builder.addQueryParameter("pageNo", "0");
            builder.addQueryParameter("pageSize", "36");

            return builder.build().toString();
        } catch (Exception e) {
            Log.ex(e);
        }

        return urlString;
    }

    /**
     * Removes both decoded and encoded forms so no old copy survives.
     */
    private HttpUrl.Builder removeQueryParameters(HttpUrl.Builder builder, String parameter) {
        return builder.removeAllQueryParameters(parameter)
                .removeAllEncodedQueryParameters(parameter);
    }

    /**
     * Lists are replaced, not cleared, so lists shared with a copy stay intact; putting an
     * existing key doesn't disturb the keySet loop.
     */
    public void clearAllFiltersExceptCategory() {
        for (String key : getFilters().keySet()) {
            if (!key.equals(CATEGORY_ID)) {
                getFilters().put(key, new ArrayList<>());
            }
        }
    }

    public static class Param {

        String name;
        List<String> params;

        public Param(String name) {
            this.name = name;
            // Splitting drops each closing bracket, so parts with an opening bracket get it back:
            // a[b][2] gives a[b] and [2].
            this.params = Stream.of(name.split("\\]"))
                    .map(e -> {
                        if (e.contains("[")) {
                            return e + "]";
                        } else {
                            return e;
                        }
                    })
                    .toList();
        }

        /**
         * Only the first part, so a[b][2] groups as a[b]; an unbracketed name is returned whole.
         */
        public String getName() {
            return params.get(0);
        }

        public String getParams() {
            return TextUtils.join("", params);
        }

        public String getQueryName() {
            return getName().replaceAll("(^(.*?)\\[|].*$)", "");
        }

        /**
         * Joins every digit in the name, so x1[3] gives 13; a name with no digits is logged and
         * counts as 0.
         */
        public int getNumber() {
            try {
                return Integer.parseInt(getParams().replaceAll("[^0-9]", ""));
            } catch (Exception e) {
                Log.e(Param.class.getSimpleName(),e.toString());
            }

            return 0;
        }
    }
}
