/*
 * Checks how CategoriesAndFiltersParser edits a product-search URL's filter and page parameters
 * and parses them back. It also checks how CategoryFilter flattens its active branches. Each URL
 * edit returns a new string, which the next call takes as its input.
 */
package com.mivivik.library.Custom.filtering.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

import com.google.gson.Gson;
import com.mivivik.library.Custom.filtering.model.CategoryFilter;

/** Product list filters (job 4): the search url carries the chosen category, filters and page. */
public class CategoriesAndFiltersParserTest {
    private static final String URL = "https://shop.example/api/v1/mobile/search/products?category=12&pageNo=2";
    private final CategoriesAndFiltersParser parser = new CategoriesAndFiltersParser();

    @Test
    public void filterValuesToggleAndAreParsedBack() {
        // With the last argument false, a filter holds several values: lego then hasbro gives
        // brand {lego, hasbro}, and applying lego a second time below removes it again.
        String url = parser.createUrlWithFilter(URL, "brand", "lego", false);
        url = parser.createUrlWithFilter(url, "brand", "hasbro", false);
        CategoriesAndFiltersParser.ParsedUrl parsed = parser.parse(url);
        assertEquals("12", parsed.getActiveCategory());
        assertEquals(new HashSet<>(Arrays.asList("lego", "hasbro")), parsed.getActiveFiltersValues().get("brand"));

        url = parser.createUrlWithFilter(url, "brand", "lego", false);
        assertEquals(Collections.singleton("hasbro"), parser.parse(url).getActiveFiltersValues().get("brand"));
    }

    @Test
    public void singleValueFilterReplacesAndClearingKeepsCategory() {
        // With true, the filter holds one value, so 50-100 replaces 0-50.
        String url = parser.createUrlWithFilter(URL, "price", "0-50", true);
        url = parser.createUrlWithFilter(url, "price", "50-100", true);
        assertEquals(Collections.singleton("50-100"), parser.parse(url).getActiveFiltersValues().get("price"));

        // Only category is kept: price and pageNo=2 are both dropped, leaving category=12.
        url = parser.removeAllFilters(url, Arrays.asList("category"));
        assertEquals("https://shop.example/api/v1/mobile/search/products?category=12", url);
        // Setting a page number does not bring the cleared price filter back.
        assertNull(parser.parse(parser.setPageNumber(url, 0, 36)).getActiveFiltersValues().get("price"));
    }

    @Test
    public void activeCategoriesOfATreeWhoseLeafHasNoChildrenList() {
        // The child's JSON has no children key; getActiveFlat still returns the root, then the
        // child.
        CategoryFilter root = new Gson().fromJson("{\"id\":\"3\",\"name\":\"Książki\",\"active\":true,"
                + "\"children\":[{\"id\":\"30\",\"name\":\"Edukacyjne\",\"active\":true}]}", CategoryFilter.class);
        List<CategoryFilter> active = root.getActiveFlat();
        assertEquals(Arrays.asList("3", "30"), Arrays.asList(active.get(0).getId(), active.get(1).getId()));
    }
}
