/*
 * Gson serializer that writes any Number as a JSON number rounded half-up to two decimal places,
 * with null and NaN written as 0 and infinities written unrounded.
 */
package com.mivivik.library.DataSources.models.adapters;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.math.BigDecimal;

public class DecimalSerializer<T extends Number> implements JsonSerializer<T> {

    @Override
    public JsonElement serialize(T src, Type typeOfSrc,
                                 JsonSerializationContext context) {
        if (src == null) return new JsonPrimitive(0);
        double v = src.doubleValue();

        if (Double.isNaN(v)) {
            return new JsonPrimitive(0);
        }
        // BigDecimal has no form for infinity, so BigDecimal.valueOf would throw here; the raw
        // double is written instead.
        if (Double.isInfinite(v)) {
            return new JsonPrimitive(Double.valueOf(v));
        }

        // BigDecimal.valueOf(double) uses the shortest decimal form of the value, so 2.675
        // becomes 2.68.
        BigDecimal decimal = BigDecimal.valueOf(v).setScale(2, BigDecimal.ROUND_HALF_UP);
        return new JsonPrimitive(decimal);
    }
}
