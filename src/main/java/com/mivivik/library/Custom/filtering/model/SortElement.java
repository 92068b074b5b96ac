/*
 * Describes one sort option read from JSON: display name, a value stored as id, and a direction.
 * Setters return this so an option can be built in one chained expression. Equality and hashing
 * use only id and dir, so options that differ only in name are equal.
 */
package com.mivivik.library.Custom.filtering.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SortElement implements Serializable{
    @SerializedName("name")
    String name;
    @SerializedName("value")
    String id;
    @SerializedName("dir")
    String dir;
    public String getName() {return name;}
    public String getId() {return id;}
    public String getDir() {return dir;}

    public SortElement setName(String name) {this.name = name;return this;}
    public SortElement setId(String id) {this.id = id;return this;}
    public SortElement setDir(String dir) {this.dir = dir;return this;}

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SortElement)) return false;

        SortElement that = (SortElement) obj;

        // Example: id "price" on both sides passes this check, but dir "asc" against "desc" then
        // fails on the next line.
        if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) return false;
        return getDir() != null ? getDir().equals(that.getDir()) : that.getDir() == null;
    }

    @Override
    public int hashCode() {
        // Combines the id and dir hashes with the usual factor of 31, counting null as 0, in line
        // with equals.
        int result = getId() != null ? getId().hashCode() : 0;
        result = 31 * result + (getDir() != null ? getDir().hashCode() : 0);
        return result;
    }
}
