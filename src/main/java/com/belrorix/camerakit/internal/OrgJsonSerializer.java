/*
 * Serializes JSON values with org.json: maps, lists, strings, numbers, booleans and null. Objects
 * read back as maps and arrays as lists; a value of another type than the one asked for fails.
 */
package com.belrorix.camerakit.internal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no state, so the single INSTANCE is shared.
 */
public final class OrgJsonSerializer implements JsonSerializer {
    public static final OrgJsonSerializer INSTANCE = new OrgJsonSerializer();

    private OrgJsonSerializer() {}

    @Override
    public Object fromJson(InputStream input, Class type) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads the whole stream into memory in 8192-byte chunks; the stream is left open
            // here.
            for (int read; (read = input.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, read);
            }
            // Decodes as UTF-8 and parses only the first JSON value, leaving any text after it
            // unread; plain then turns the org.json tree into maps and lists.
            Object value = plain(new JSONTokener(bytes.toString(StandardCharsets.UTF_8.name())).nextValue());
            // A JSON null passes any type; e.g. [1,2] read as Map fails, since plain makes it an
            // ArrayList.
            if (value != null && !type.isInstance(value)) {
                throw new IllegalArgumentException("Expected " + type.getName() + " but read " + value.getClass().getName());
            }
            return value;
        } catch (IOException | JSONException e) {
            throw new IllegalArgumentException("Unreadable JSON", e);
        }
    }

    @Override
    public String toJson(Object value) {
        // Strings are quoted and escaped directly, so hi becomes "hi" with its quotes.
        if (value instanceof String) {
            return JSONObject.quote((String) value);
        }
        Object wrapped = JSONObject.wrap(value);
        // wrap gives null for a value it cannot convert; that and JSONObject.NULL both print as
        // null.
        return wrapped == null || wrapped == JSONObject.NULL ? "null" : wrapped.toString();
    }

    private static Object plain(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            // LinkedHashMap keeps keys in the order JSONObject.keys yields them.
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, plain(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(plain(array.get(i)));
            }
            return list;
        }
        // Strings, numbers and booleans pass through unchanged; JSONObject.NULL becomes Java null.
        return json == JSONObject.NULL ? null : json;
    }
}
