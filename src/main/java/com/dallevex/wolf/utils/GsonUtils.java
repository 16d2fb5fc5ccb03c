/*
 * Wraps one shared Gson instance so that a failed parse or serialization gives null instead of an
 * exception, with the error message logged under the GsonUtils tag.
 */
package com.dallevex.wolf.utils;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Objects;

public class GsonUtils {
    private final static String TAG = "GsonUtils";

    /**
     * easy use gson
     */
    private static final Gson gson = createGson(false);

    private static Gson createGson(boolean serializeNulls) {
        GsonBuilder builder = new GsonBuilder();
        if (serializeNulls) {
            builder.serializeNulls();
        }
        return builder.create();
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        try {
            return gson.fromJson(json, classOfT);
        } catch (Exception e) {
            Log.e(TAG, Objects.requireNonNull(e.getMessage()));
            return null;
        }
    }

    /**
     * Taking a Type keeps generic targets, such as a TypeToken for List<VoteRecord>, typed down to
     * their elements.
     */
    public static <T> T fromJson(String json, Type typeOfT) {
        try {
            return gson.fromJson(json, typeOfT);
        } catch (Exception e) {
            Log.e(TAG, Objects.requireNonNull(e.getMessage()));
            return null;
        }
    }

    public static String toJson(Object obj) {
        try {
            return gson.toJson(obj);
        } catch (Exception e) {
            Log.e(TAG, Objects.requireNonNull(e.getMessage()));
            return null;
        }
    }

    public static String toJson(Object src, Type typeOfT) {
        try {
            return gson.toJson(src, typeOfT);
        } catch (Exception e) {
            Log.e(TAG, Objects.requireNonNull(e.getMessage()));
            return null;
        }
    }

    @SuppressWarnings("all")
    public static boolean isJsonObject(String json){
        // Null or empty text is not an object. Other text must parse and hold an object at its top
        // level, so "[1]" gives false.
        if (TextUtils.isEmpty(json))return false;

        try {
            JsonParser parser = new JsonParser();
            return parser.parse(json).isJsonObject();
        } catch (JsonParseException e) {
            Log.e(TAG, Objects.requireNonNull(e.getMessage()));
            return false;
        }
    }

    /**
     * This has no try block, unlike toJson, so a serialization error reaches the caller.
     */
    public static <K,V> String mapToJson(Map<K,V> map) {
        return gson.toJson(map);
    }
}
