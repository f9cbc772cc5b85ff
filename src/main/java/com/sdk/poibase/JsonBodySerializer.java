/*
 * Turns an object into a request body by converting it to a Gson JSON tree and joining the JSON
 * text of each top-level field value, with no keys or separators, into one byte stream.
 */
package com.sdk.poibase;

import com.didichuxing.foundation.codec.AbstractSerializer;
import com.didichuxing.foundation.gson.GsonAdapter;
import com.google.gson.JsonElement;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

/**
 * 将对象的各个JSON字段值依次拼接作为请求体
 */
public class JsonBodySerializer extends AbstractSerializer<Object> {
    @Override
    public InputStream serialize(Object body) throws IOException {
        StringBuilder sb = new StringBuilder();
        // getAsJsonObject throws if the body does not serialize to a JSON object, such as a null,
        // a string or an array.
        Set<Map.Entry<String, JsonElement>> sets = new GsonAdapter().getGson().toJsonTree(body).getAsJsonObject().entrySet();
        for (Map.Entry<String, JsonElement> item : sets) {
            // String values keep their quotes, so fields a="x" and b=2 become "x"2.
            sb.append(item.getValue().toString());
        }
        String bodyValue = sb.toString();
        return new ByteArrayInputStream(bodyValue.getBytes());
    }
}
