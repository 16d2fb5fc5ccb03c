/*
 * Parses JSON into a given class through one shared Gson instance, turning malformed input into
 * null instead of an exception.
 */
package com.dallevex.mtp.utils.json;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public final class JsonUtils {

    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    /** Null when the text is no JSON of that type. */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
