/*
 * Holds a filter response that Gson parses: message, status, the filter list and the sort options
 * from the "order" field. Any field the JSON leaves out stays null.
 */
package com.mivivik.library.Custom.filtering.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Deprecated
public class FiltersAnswer {
    @SerializedName("message")
    String message;
    @SerializedName("status")
    String status;

    @SerializedName("filters")
    List<Filter> filters;
    @SerializedName("order")
    List<SortElement> sortElements;

    public String getMessage() {return message;}

    public String getStatus() {return status;}

    public List<Filter> getFilters() {return filters;}
    public List<SortElement> getSortElements() {return sortElements;}
}
