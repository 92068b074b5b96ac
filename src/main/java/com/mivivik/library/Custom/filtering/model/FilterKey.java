/*
 * Identifies one filter by a display name, a query key and a type, and can be passed between pages
 * through Parceler or Java serialization. Equality and hashing use only key and filterType, so two
 * keys that differ only in name count as the same filter.
 */
package com.mivivik.library.Custom.filtering.model;

import com.mivivik.library.R;
import com.inverce.mod.core.IM;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel(analyze = FilterKey.class)
public class FilterKey implements Serializable {
    String name;
    String key;
    FilterType filterType;

    public FilterKey(String name, String key, FilterType filterType) {
        this.name = name;
        this.key = key;
        this.filterType = filterType;
    }

    public FilterKey(){}

    public String getName() {return name;}
    public String getKey() {return key;}
    public FilterType getFilterType() {return filterType;}
    public String getQueryParameter(){
        return key;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FilterKey)) return false;

        FilterKey key1 = (FilterKey) obj;

        // Keys are compared null-safely, so two null keys match. Types are compared with ==
        // because they are enum constants.
        return !(getKey() != null ? !getKey().equals(key1.getKey()) : key1.getKey() != null) && getFilterType() == key1.getFilterType();
    }

    @Override
    public int hashCode() {
        // Null parts count as 0, so a null key with a null type hashes to 31*0+0 = 0.
        return 31 * (getKey() != null ? getKey().hashCode() : 0) + (getFilterType() != null ? getFilterType().hashCode() : 0);
    }

    /**
     * Name and key come from string resources, so IM.context() must return a usable context when
     * this is called.
     */
    public static FilterKey categoryKey() {
        return new FilterKey(IM.context().getString(R.string.categories), IM.context().getString(R.string.category_id), FilterKey.FilterType.CATEGORY_TYPE);
    }

    public enum FilterType{
        CATEGORY_TYPE,
        CHECKBOX_TYPE
    }
    
}
