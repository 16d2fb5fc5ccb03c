/*
 * Parses JSON into the given class with one shared Gson instance, then returns what
 * Reflect.on(...).prepare().get() yields for that object.
 */
package com.dallevex.mtp.hyns.volley;

import com.google.gson.Gson;
import com.dallevex.mtp.hyns.utils.Reflect;

public class GsonParser {
    private static Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<? extends T> clazz) throws Throwable {
        return Reflect.on(clazz, gson.fromJson(json, clazz)).prepare().get();
    }
}
