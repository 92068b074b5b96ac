/*
 * Gson-mapped wrapper for the list found under the JSON key children_list. The list starts empty,
 * so a response without that key yields an empty list rather than null, and the setter replaces
 * the whole list.
 */
package com.mivivik.library.Pages.CardBenefit.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ChildrenList {
    @SerializedName("children_list")
    private List<ChildrenListModel> childrenListModelList = new ArrayList<>();

    public List<ChildrenListModel> getChildrenListModelList() {
        return childrenListModelList;
    }

    public void setChildrenListModelList(List<ChildrenListModel> childrenListModelList) {
        this.childrenListModelList = childrenListModelList;
    }
}
