package com.mivivik.library.Custom.filtering.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/** A node of a Filter's subcategory tree; Subcategory$$Parcelable writes its fields in this order. */
@Parcel(analyze = Subcategory.class)
public class Subcategory {

    @SerializedName("name")
    String name;

    @SerializedName("id")
    String id;

    @SerializedName("subcategories")
    ArrayList<Subcategory> subcategories;

    public Subcategory() {
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public List<Subcategory> getSubcategories() {
        return subcategories;
    }
}
