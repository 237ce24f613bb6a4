package com.mitalio.platform.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Room type converters: lists are stored as one JSON text column.
 */
public class Converters {

    private static final Gson GSON = new Gson();

    public static ArrayList<String> fromString(String value) {
        if (value == null) {
            return null;
        }
        Type listType = new TypeToken<ArrayList<String>>() {
        }.getType();
        return GSON.fromJson(value, listType);
    }

    public static String fromArrayList(ArrayList<String> list) {
        return list == null ? null : GSON.toJson(list);
    }

    public static List<Byte> toByteList(String value) {
        if (value == null) {
            return null;
        }
        Type listType = new TypeToken<ArrayList<Byte>>() {
        }.getType();
        return GSON.fromJson(value, listType);
    }

    public static String fromByteList(List<Byte> list) {
        return list == null ? null : GSON.toJson(list);
    }
}
