package com.brirafen.admin.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/** One shared Gson for the app's JSON: objects, and lists of one element type. */
public class JsonHelper {

    private static final Gson GSON = new Gson();

    public static Gson getGsonParser() { return GSON; }

    public static <T> T fromJson(String json, Class<T> cls) { return GSON.fromJson(json, cls); }

    public static String toJson(Object o) { return GSON.toJson(o); }

    /** The elements of a JSON array; empty for empty or blank text. */
    public static <T> List<T> parseList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        if (json == null || json.trim().isEmpty()) {
            return list;
        }
        for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
            list.add(GSON.fromJson(e, cls));
        }
        return list;
    }
}
