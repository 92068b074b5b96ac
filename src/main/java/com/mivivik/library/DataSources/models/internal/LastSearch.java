/*
 * Plain holder for a search record made of a search id, a ware id and a timestamp, with a getter
 * and setter for each and no persistence annotations.
 */
package com.mivivik.library.DataSources.models.internal;

public class LastSearch {
    long searchId;
    String wareId;
    long timestamp;

    public long getSearchId() {
        return searchId;
    }

    public void setSearchId(long searchId) {
        this.searchId = searchId;
    }

    public String getWareId() {
        return wareId;
    }

    public void setWareId(String wareId) {
        this.wareId = wareId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
