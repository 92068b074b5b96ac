package com.mivivik.library.Rest.gson.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the shop API's date strings (ISO date-time with or without zone, "yyyy-MM-dd HH:mm:ss" or a
 * bare date) as epoch milliseconds; an unreadable date reads as 0. FORMAT4_REVERSED shows a date
 * the way the app prints it.
 */
public class DateStringToTimestampAdapter extends TypeAdapter<Long> {
    private static final String[] FORMATS = {"yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};
    public static final DateFormat FORMAT4_REVERSED = new SimpleDateFormat("dd.MM.yyyy", Locale.ROOT);

    @Override
    public void write(JsonWriter out, Long value) throws IOException {
        if (value == null) out.nullValue();
        else out.value(new SimpleDateFormat(FORMATS[2], Locale.ROOT).format(new Date(value)));
    }

    @Override
    public Long read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        if (token == JsonToken.NUMBER) return in.nextLong();
        return parse(in.nextString());
    }

    private static long parse(String value) {
        for (String format : FORMATS) {
            try {
                return new SimpleDateFormat(format, Locale.ROOT).parse(value).getTime();
            } catch (ParseException ignored) {
            }
        }
        return 0L;
    }
}
