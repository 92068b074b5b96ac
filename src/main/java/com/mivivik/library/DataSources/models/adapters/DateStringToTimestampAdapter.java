/*
 * Converts between epoch-millisecond Long values and date strings for Gson: write formats with
 * AppConfig.Server.DATE_IN_FORMAT, and read tries that format first, then DATE_IN_2_FORMAT.
 */
package com.mivivik.library.DataSources.models.adapters;

import com.mivivik.library.AppConfig;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;

public class DateStringToTimestampAdapter extends TypeAdapter<Long> {
    @Override
    public void write(JsonWriter out, Long value) throws IOException {
        out.value(AppConfig.Server.DATE_IN_FORMAT.format(new Date(value)));
    }

    @Override
    public Long read(JsonReader in) throws IOException {
        String value = in.nextString();
        try {
            return AppConfig.Server.DATE_IN_FORMAT.parse(value).getTime();
        } catch (ParseException e) {
            // Only a ParseException from the first format leads to the second try, and any failure
            // there returns 0, so an unreadable date becomes the epoch rather than an error.
            try {
                return AppConfig.Server.DATE_IN_2_FORMAT.parse(value).getTime();
            } catch (Exception e1) {
                return 0l;
            }
        }
    }
}
