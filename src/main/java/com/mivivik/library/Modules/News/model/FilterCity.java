/*
 * Holds the city names offered in the news city filter, and both constructors put NO_CITY at index
 * 0.
 */
package com.mivivik.library.Modules.News.model;

import com.mivivik.library.Utility.Json;
import com.mivivik.library.Utility.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONObject;

public class FilterCity extends ArrayList<String> {

    public static final String NO_CITY = "Brak";

    public FilterCity(){
        add(0, NO_CITY);
    }

    public FilterCity(JSONObject data) {

        for (JSONObject obj : Json.iterate(Json.optArray(data, "filter_city"))) {
            add(obj.optString("name"));
        }

        // Names come from the name field of each filter_city object and are sorted with
        // Util.comparePolish. NO_CITY is inserted only after sorting, so sorting cannot move it
        // away from index 0.
        Collections.sort(this, new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                return Util.comparePolish(lhs, rhs);
            }
        });
        add(0, NO_CITY);
    }
}
