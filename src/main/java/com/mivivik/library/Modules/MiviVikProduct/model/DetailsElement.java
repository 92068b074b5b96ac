/*
 * Holds one label/value detail and binds key and value to the l_key and l_value text views. Both
 * constructors turn a JSON array into its items joined by newlines; the (String, Object) form also
 * parses a string that looks like a JSON array. prepareValuesAndBind then turns HTML line breaks
 * into newlines and strips other tags.
 */
package com.mivivik.library.Modules.MiviVikProduct.model;

import android.util.Pair;

import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel(analyze = {DetailsElement.class})
public class DetailsElement extends BindElement {

    // Package-private so the Parcelable wrapper in this package can set them directly.
    String key;
    String value;

    public DetailsElement() {
    }

    public DetailsElement(String key, Object value) {
        parse(key, value);
    }

    private void parse(String key, Object value) {
        this.key = key;
        if (value instanceof JSONArray) {
            this.value = null;
            // Example: ["a","b","c"] gives "a\nb\nc"; an empty array leaves value null, so no
            // value text is bound.
            for (String vItem : Json.iterate(String.class, (JSONArray) value)) {
                if (this.value != null) {
                    vItem = this.value + "\n" + vItem;
                }
                this.value = vItem;
            }
        } else {
            this.value = String.valueOf(value);

            if (this.value.startsWith("[") && this.value.endsWith("]")) {
                try {
                    JSONArray arr = new JSONArray(this.value);
                    parseArrayToString(arr);
                } catch (JSONException e) {

                }
            }
        }
        prepareValuesAndBind();
    }


    private void parseArrayToString(Object value) {
        this.value = null;
        for (String vItem : Json.iterate(String.class, (JSONArray) value)) {
            if (this.value != null) {
                vItem = this.value + "\n" + vItem;
            }
            this.value = vItem;
        }
    }


    public DetailsElement(Pair<String, Object> attr) {
        key = attr.first;
        if (attr.second instanceof JSONArray) {
            value = null;
            for (String vItem : Json.iterate(String.class, (JSONArray) attr.second)) {
                if (value != null) {
                    vItem = value + "\n" + vItem;
                }
                value = vItem;
            }
        } else {
            // Unlike the other constructor, a string holding a JSON array is kept as-is here; a
            // null becomes the text "null".
            value = String.valueOf(attr.second);
        }
        prepareValuesAndBind();
    }

    private void prepareValuesAndBind() {
        // Example: "a<br><br/> b<i>c</i>" becomes "a\nbc", since a run of br tags with trailing
        // spaces collapses to one newline before other tags are removed.
        if (value != null) {
            // replace <br>'s with newline chars
            value = value.replaceAll("(<br[^>]*> *)(<br[^>]*> *)*", "\n");
            // remove all other tags
            value = value.replaceAll("<[^>]*>", "");
            addText(R.id.l_value, value);

        }
        addText(R.id.l_key, key);
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
