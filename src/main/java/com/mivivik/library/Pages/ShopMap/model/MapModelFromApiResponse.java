package com.mivivik.library.Pages.ShopMap.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the deprecated store list (/mobile/stores/list): the stores and the area that shows
 * them all.
 */
public class MapModelFromApiResponse {
    @SerializedName("stores")
    private List<Stores> stores;
    @SerializedName("viewport")
    private ViewPort viewPort;

    public List<Stores> getStores() {
        return stores;
    }

    public ViewPort getViewPort() {
        return viewPort;
    }
}
