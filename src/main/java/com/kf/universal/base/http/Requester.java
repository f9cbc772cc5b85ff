package com.kf.universal.base.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/** Builds a pay request's parameters: the base parameters, then the request object's fields. */
public class Requester {
    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER).create();

    public Map<String, Object> request(Map<String, String> baseParams, Object body) {
        Map<String, Object> params = new HashMap<>(baseParams);
        if (body != null) {
            Map<String, Object> fields = GSON.fromJson(GSON.toJson(body), new TypeToken<Map<String, Object>>() {}.getType());
            if (fields != null) params.putAll(fields);
        }
        return params;
    }
}
