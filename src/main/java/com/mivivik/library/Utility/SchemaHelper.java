package com.mivivik.library.Utility;

public class SchemaHelper {
    public static String SCHEMA = "lib://";

    private String url;
    private String match;

    /**
     * Fixed at class load, so a later change to SCHEMA does not affect these values.
     */
    public static final String FavouritesSchema = SCHEMA + "favourites";
    public static final String CartSchema = SCHEMA + "cart";

    private SchemaHelper(String url) {
        this.url = url;
    }

    public static SchemaHelper with(String url) {
        return new SchemaHelper(url);
    }

    public boolean matchesAny() {
        if (url == null) {
            return false;
        } else if (url.startsWith(SCHEMA)) {
            match = SCHEMA;
            return true;
        } else {
            return false;
        }
    }

    public String getDataForMatch() {
        return getDataForMatch(null);
    }

    /**
     * Requires a non-null url. A favourites URL with nothing stored yields an empty elements list
     * unless a default is given, and other URLs give null.
     */
    public String getDataForMatch(String defaultValue) {
        if (url.startsWith(FavouritesSchema)) {
            return SharedUtils.getPreferences().getString(
                    FavouritesSchema, defaultValue == null ?
                            "{ \"elements\" : [ ] }" : defaultValue);
        } else if (url.startsWith(CartSchema)) {
            return SharedUtils.getPreferences().getString(CartSchema, defaultValue);
        }
        return null;
    }

}
