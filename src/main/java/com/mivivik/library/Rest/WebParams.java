/*
 * A String-to-String map with a fluent param method that turns its entries into a query string,
 * raw or UTF-8 encoded. Pairs appear in HashMap iteration order, which is unspecified.
 */
package com.mivivik.library.Rest;

import com.mivivik.library.Utility.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class WebParams extends HashMap<String, String> {

    public static WebParams create(String key, String value) {
        return new WebParams().param(key, value);
    }

    public WebParams param(String key, String value) {
        put(key, value);
        return this;
    }

    /**
     * Keys are never encoded, and only values are encoded, and only when a charset is given; a
     * null value becomes the text "null" in both modes, and { q: "a b" } encodes as q=a+b.
     */
    private String toParams(String encode) {
        String params = "";
        for (Map.Entry<String, String> p : this.entrySet())
            try {
                // The separator goes before every pair except the first, so there is no leading or
                // trailing &.
                if (params.length() > 0)
                    params += "&";
                params += p.getKey() + "=";
                if (encode != null)
                    params += URLEncoder.encode(String.valueOf(p.getValue()), encode);
                else
                    params += p.getValue();
            } catch (UnsupportedEncodingException e) {
                Log.ex(e);
            }
        return params;
    }

    public String toEncodedUrlParams() {
        return toParams("UTF-8");
    }

    public String toUrlParams() {
        return toParams(null);
    }
}
