/*
 * Deprecated, Gson-mapped filter holding a name, an id, a query parameter, a type and a tree of
 * Subcategory objects. The @Parcel annotation pairs it with Filter$$Parcelable, which reads and
 * writes these fields directly, so the fields stay package-visible.
 */
package com.mivivik.library.Custom.filtering.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.parceler.Parcel;

@Parcel(analyze = Filter.class)
@Deprecated
public class Filter {

    @SerializedName("name")
    String name;

    @SerializedName("id")
    String id;

    @SerializedName("query_param")
    String queryParam;

    @SerializedName("subcategories")
    ArrayList<Subcategory> subcategories;

    @SerializedName("type")
    String type;

    public Filter() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getQueryParam() {
        return queryParam;
    }

    public List<Subcategory> getSubcategories() {
        return subcategories;
    }

    /**
     * Collects the subcategories at every depth, or returns an empty list when there are none.
     */
    public List<Subcategory> getAllSubcategories() {
        if (subcategories == null) return new ArrayList<>();
        return getAllSubcategories(subcategories, new ArrayList<>());
    }

    /**
     * Stack walk in which the last child pushed is taken first. For example, [A, B] where A has
     * [A1] gives [B, A, A1], and unlike CategoryFilter.getAllCategories the Filter itself is not
     * appended.
     */
    private List<Subcategory> getAllSubcategories(List<Subcategory> categories, List<Subcategory> newCategories) {
        Stack<Subcategory> stack = new Stack<>();
        stack.addAll(categories);

        while (!stack.isEmpty()) {
            Subcategory curr = stack.pop();
            newCategories.add(curr);
            if (curr.getSubcategories() != null) {
                stack.addAll(curr.getSubcategories());
            }
        }
        return newCategories;
    }
}
