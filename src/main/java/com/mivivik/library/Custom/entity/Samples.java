/*
 * Groups samples by kind under the keys "ebook", "mp3" and "pdf", read from arrays of the same
 * names in a JSON object, and offers count checks and lookups per key. Each Sample carries a name,
 * url, lower-cased type and play state. A Sample can be written to and read from a Parcel, and it
 * sorts by a rank derived from its type.
 */
package com.mivivik.library.Custom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.mivivik.library.Utility.Json;
import com.mivivik.library.Utility.Tools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class Samples extends HashMap<String, ArrayList<Samples.Sample>> {

    public static String MP3 = "mp3";
    public static String E_BOOK = "ebook";
    public static String PDF = "pdf";

    /**
     * These three keys are the only ones read from the JSON, and they are created in this order.
     */
    private static String[] types = new String[]{
            E_BOOK, MP3, PDF
    };

    public Samples(JSONObject obj) {
        // A null object leaves the map empty, so every has* check returns false and getSamples
        // returns a new empty list.
        if (obj == null) {
            return;
        }
        for (String type : types) {
            // Each of the three keys gets a list, even when its JSON array is absent or empty.
            this.put(type, new ArrayList<>());
            ArrayList<Sample> samples = get(type);
            JSONArray itemsArray = Json.optArray(obj, type);
            for(JSONObject item : Json.iterate(itemsArray)) {
                // An item without "type" takes the key it was listed under, so an entry in the
                // "mp3" array defaults to type "mp3".
                samples.add(new Sample(item.optString("name", ""), item.optString("url", "http://example.com"), item.optString("type", type)));
            }
            // Collections.sort is stable, so items of equal rank keep their JSON order.
            Collections.sort(get(type));
        }
    }

    public boolean hasSamples(String key) {
        return this.containsKey(key) && this.get(key).size() > 0;
    }

    public boolean hasOneSample(String key) {
        return this.containsKey(key) && this.get(key).size() == 1;
    }

    public boolean hasMoreSamples(String key) {
        return this.containsKey(key) && this.get(key).size() > 1;
    }

    public Sample firstSample(String key) {
        if (!hasSamples(key)) return null;
        return this.get(key).get(0);
    }

    public ArrayList<Sample> getSamples(String key) {
        // When samples exist, the returned list is the map's own list, so changes to it change
        // this object; otherwise a fresh empty list is returned.
        if (!hasSamples(key)) return new ArrayList<Sample>();
        return this.get(key);

    }


    /**
     * A static nested class, so a Sample holds no reference to an enclosing Samples.
     */
    public static class Sample implements Comparable<Sample>, Parcelable {

        public static final String NOT_PLAY = "0";
        public static final String PLAY = "1";
        public static final String INITIALIZE = "2";

        String name;
        String url;
        String type;
        String state;

        /**
         * Only name, url and type are written, in that order, so a restored Sample always starts
         * in NOT_PLAY whatever state it had.
         */
        public static final Creator CREATOR = new Creator() {
            @Override
            public Sample createFromParcel(Parcel source) {
                String[] strings = new String[3];
                source.readStringArray(strings);
                return new Sample(strings[0], strings[1], strings[2]);
            }

            @Override
            public Sample[] newArray(int size) {
                return new Sample[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringArray(new String[]{name,url,type});
        }


        public Sample(String name, String url, String type) {
            this.name = name;
            this.url = url;
            // The type is lower-cased so that val() can match on its first character; a null type
            // stays null.
            if (type != null) {
                this.type = type.toLowerCase();
            }
            this.state = NOT_PLAY;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public String getType() {
            return type;
        }

        public String getState() {
            return state;
        }

        public Sample setState(String state) {
            this.state = state;
            return this;
        }

        /**
         * Ranks by the first letter of type: e, p or m give 1, and anything else, including null
         * or empty, gives 4. For example, types "pdf" and "video" rank 1 and 4.
         */
        int val() {
            if (type == null || type.length() == 0) {
                return 4;
            }
            if (this.type.charAt(0) == 'e') {
                return 1;
            }
            if (this.type.charAt(0) == 'p') {
                return 1;
            }
            if (this.type.charAt(0) == 'm') {
                return 1;
            }
            return 4;
        }

        @Override
        public int compareTo(Sample another) {
            // Ordering depends only on the rank from val(), so samples whose types start with e, p
            // or m compare equal to each other.
            return Tools.MathEx.compare(this.val(), another.val());
        }
    }
}
