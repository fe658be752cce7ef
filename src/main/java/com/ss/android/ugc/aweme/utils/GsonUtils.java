/*
 * A single default Gson, made once when the class loads, that getGson hands out and fromJson and
 * toJson use, so every caller shares it.
 */
package com.ss.android.ugc.aweme.utils;

import com.google.gson.Gson;

/** One shared Gson for the app. */
public final class GsonUtils {
    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    public static Gson getGson() { return GSON; }

    public static <T> T fromJson(String json, Class<T> type) { return GSON.fromJson(json, type); }

    public static String toJson(Object value) { return GSON.toJson(value); }
}
