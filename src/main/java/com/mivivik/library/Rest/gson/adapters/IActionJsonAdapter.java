/*
 * Bridges Gson and org.json: read buffers a whole action object as a Gson tree and reparses its
 * text for ActionBank, while write emits the action's exported JSON text unparsed.
 */
package com.mivivik.library.Rest.gson.adapters;

import com.mivivik.library.Core.actions.ActionBank;
import com.mivivik.library.Core.actions.IAction;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Reads a CMS action object ({"type": .., ...}) into the matching IAction through ActionBank, and
 * writes an action back as its raw JSON.
 */
public class IActionJsonAdapter extends TypeAdapter<IAction> {
    @Override
    public void write(JsonWriter out, IAction value) throws IOException {
        // export() is called twice, so it must give the same text each time; null from it writes
        // JSON null.
        if (value == null || value.export() == null) out.nullValue();
        else out.jsonValue(value.export());
    }

    @Override
    public IAction read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        try {
            // parseReader consumes exactly one value, leaving the reader after the object;
            // org.json parse errors are rethrown as IOException, the only checked exception read
            // may throw.
            return ActionBank.createFromJson(new JSONObject(JsonParser.parseReader(in).toString()));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
