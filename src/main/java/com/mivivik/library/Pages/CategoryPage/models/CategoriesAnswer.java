/*
 * Gson response model holding categories, checkbox filters, sort options and a list of id strings.
 * Each list is read from its JSON key and stays null when the key is missing. The filter getter
 * hides that null by returning a new empty list. The sort getter replaces a missing or empty list
 * with five built-in options and stores them in the field.
 */
package com.mivivik.library.Pages.CategoryPage.models;

import com.mivivik.library.Custom.filtering.model.CategoryFilter;
import com.mivivik.library.Custom.filtering.model.CheckboxFilter;
import com.mivivik.library.Custom.filtering.model.SortElement;
import com.mivivik.library.R;
import com.mivivik.library.Rest.BaseResponse;
import com.google.gson.annotations.SerializedName;
import com.inverce.mod.core.IM;

import java.util.ArrayList;
import java.util.List;

public class CategoriesAnswer extends BaseResponse {

    /**
     * Category and id lists are returned exactly as parsed, so callers must handle null.
     */
    @SerializedName("categories")
    List<CategoryFilter> categoryFilters;
    @SerializedName("filters")
    List<CheckboxFilter> checkboxFilters;
    @SerializedName("order")
    List<SortElement> sortElements;
    @SerializedName("fashion_ids")
    List<String> fashionIds;

    public List<CategoryFilter> getCategoryFilters() {
        return categoryFilters;
    }

    public List<CheckboxFilter> getCheckboxFilters() {
        // A null field gives a new empty list on each call and is never stored, so adding to the
        // returned list does not change this answer.
        return checkboxFilters == null ? new ArrayList<CheckboxFilter>() : checkboxFilters;
    }

    /**
     * Popularity ascending, labelled with the default sort string; static so it can be built
     * without a response.
     */
    public static SortElement getDefaultSortElement(){
        SortElement element = new SortElement();
        element.setName(IM.resources().getString(R.string.sort_through_default));
        element.setId("popularity");
        element.setDir("ASC");
        return element;
    }

    public List<SortElement> getSortElements() {
        // Stored in the field, so later calls return the same list in this order: popularity ASC,
        // name ASC, name DESC, price ASC, price DESC.
        if (sortElements == null || sortElements.isEmpty()){
            sortElements = new ArrayList<>();
            sortElements.add(getDefaultSortElement());

            SortElement nameElementAsc = new SortElement();
            nameElementAsc.setName(IM.resources().getString(R.string.sort_through_name_ascending));
            nameElementAsc.setId("name");
            nameElementAsc.setDir("ASC");
            sortElements.add(nameElementAsc);

            SortElement nameElementDesc = new SortElement();
            nameElementDesc.setName(IM.resources().getString(R.string.sort_through_name_descending));
            nameElementDesc.setId("name");
            nameElementDesc.setDir("DESC");
            sortElements.add(nameElementDesc);

            SortElement priceElementAsc = new SortElement();
            priceElementAsc.setName(IM.resources().getString(R.string.sort_through_price_ascending));
            priceElementAsc.setId("price");
            priceElementAsc.setDir("ASC");
            sortElements.add(priceElementAsc);

            SortElement priceElementDesc = new SortElement();
            priceElementDesc.setName(IM.resources().getString(R.string.sort_through_price_descending));
            priceElementDesc.setId("price");
            priceElementDesc.setDir("DESC");
            sortElements.add(priceElementDesc);
        }
        return sortElements;
    }

    public List<String> getFashionIds() {
        return fashionIds;
    }

}
