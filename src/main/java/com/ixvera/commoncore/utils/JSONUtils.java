/*
 * Wraps one shared Gson instance; both parse methods turn malformed JSON into null instead of
 * throwing, so callers must null-check.
 */
package com.ixvera.commoncore.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson 转换；解析不了的文本返回 null
 */
public class JSONUtils {
    private static final Gson GSON = new Gson();

    public static <T> T jsonString2Bean(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static <T> List<T> jsonString2Beans(String json, Class<T> clazz) {
        try {
            // getParameterized builds the type List<clazz>, so elements come back as clazz objects
            // rather than generic maps.
            return GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static String toJsonString(Object object) {
        return GSON.toJson(object);
    }
}
