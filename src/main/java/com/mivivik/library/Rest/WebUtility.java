/*
 * Edits query parameters in URL strings with regular expressions.
 */
package com.mivivik.library.Rest;

public class WebUtility {

    public static final String XH_TAG_ANY_REGEX = "<[^>]*>";
    public static final String XH_TAG_BR_S_REGEX = "(<br[^>]*> *)(<br[^>]*> *)*";
    public static final String PARAM_REGEX = "=([^&]*)";


    public static String setParam(String url, String param, String value) {
        url = removeParam(url, param);
        url += url.contains("?") ? "&" : "?";
        url += param + "=" + value;
        return url;
    }

    public static String removeParam(String url, String param) {
        if(url.contains(param))
            return url.replaceAll("(?<![^?&])(?:" + param + ")" + PARAM_REGEX, "")
                    .replaceAll("&{2,}", "&");
        return url;
    }
}
