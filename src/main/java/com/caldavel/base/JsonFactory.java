/*
 * Wraps one shared Gson for the SDK's JSON: request maps and beans go out through toJson, and
 * server answers come back as a BaseObj or a typed list.
 */
package com.caldavel.base;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class JsonFactory {
    private static final JsonFactory instance = new JsonFactory();
    private final Gson gson = new Gson();

    public static JsonFactory getInstance() {
        return instance;
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    /** Reads a server answer whose data is a T. */
    public <T> BaseObj<T> fromJson(String json, Class<T> clazz) {
        // Builds the type BaseObj<clazz> at run time, so data is read as clazz; Object.class
        // leaves it as Gson's generic maps and lists.
        return gson.fromJson(json, TypeToken.getParameterized(BaseObj.class, clazz).getType());
    }

    public <T> List<T> jsonToList(String json, Class<T> clazz) {
        return gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
