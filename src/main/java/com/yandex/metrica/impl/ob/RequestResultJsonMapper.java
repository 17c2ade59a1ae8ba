/*
 * Turns a request result into a JSON string with id, url, status, code, body, headers, error and
 * network_type keys, and turns a request into a JSON object holding only its id. The two enum
 * values go through fixed lookup tables to lowercase names. Because JSONObject.putOpt ignores null
 * values, any field that is null or has no table entry is left out rather than written as null.
 * Both toJson methods return the exception's text instead of JSON when building fails, so callers
 * cannot assume the output parses.
 */
package com.yandex.metrica.impl.ob;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.metrica.impl.av;
import com.yandex.metrica.impl.bv;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestResultJsonMapper {
    /**
     * A status missing from this table makes get return null, so the "status" key is simply absent
     * from the output.
     */
    private static final Map<ki.a.b.a, String> STATUS_NAMES =
            Collections.unmodifiableMap(new HashMap<ki.a.b.a, String>() {{
                put(ki.a.b.a.COMPLETE, "complete");
                put(ki.a.b.a.ERROR, "error");
                put(ki.a.b.a.OFFLINE, "offline");
                put(ki.a.b.a.INCOMPATIBLE_NETWORK_TYPE, "incompatible_network_type");
            }});
    /**
     * Same lookup pattern for the network type: an unmapped value drops the "network_type" key.
     */
    private static final Map<av.a, String> NETWORK_TYPE_NAMES =
            Collections.unmodifiableMap(new HashMap<av.a, String>() {{
                put(av.a.WIFI, "wifi");
                put(av.a.CELL, "cell");
                put(av.a.OFFLINE, "offline");
                put(av.a.UNDEFINED, "undefined");
            }});

    public String toJson(@NonNull ki.a.b requestResult) {
        String result;
        try {
            JSONObject json = new JSONObject();
            json.putOpt("id", requestResult.a().a);
            json.putOpt("url", requestResult.a().b);
            json.putOpt("status", STATUS_NAMES.get(requestResult.b()));
            json.putOpt("code", requestResult.d());
            // The body comes from e() unless the bv.a check on it holds; only then is h() tried,
            // and if the check holds for both, no "body" key is written.
            if (!bv.a(requestResult.e())) {
                // Base64.DEFAULT inserts line breaks; the JSON writer escapes them.
                json.putOpt("body", Base64.encodeToString(requestResult.e(), Base64.DEFAULT));
            } else if (!bv.a(requestResult.h())) {
                json.putOpt("body", Base64.encodeToString(requestResult.h(), Base64.DEFAULT));
            }
            json.putOpt("headers", headersToJson(requestResult.f()));
            Exception thrown = requestResult.g();
            // Writes the exception's toString, then a newline, then the full stack trace; when g()
            // is null putOpt leaves the key out.
            json.putOpt("error", thrown != null ? thrown.toString() + "\n" + Log.getStackTraceString(thrown) : null);
            json.putOpt("network_type", NETWORK_TYPE_NAMES.get(requestResult.c()));
            result = json.toString();
        } catch (Exception e) {
            result = e.toString();
        }
        return result;
    }

    public String toJson(@NonNull ki.a.a request) {
        String result;
        try {
            result = new JSONObject().put("id", request.a).toString();
        } catch (Exception e) {
            result = e.toString();
        }
        return result;
    }

    // Joins up to 10 non-empty values per header, each cut to 100 characters.
    @Nullable
    private static JSONObject headersToJson(@Nullable Map<String, List<String>> headers) throws JSONException {
        // Stays null when the bv.a check on the map holds, and putOpt at the caller then omits
        // "headers" entirely.
        JSONObject json = null;
        if (!bv.a(headers)) {
            json = new JSONObject();
            for (Map.Entry<String, List<String>> header : headers.entrySet()) {
                String resultKey = header.getKey();
                if (!bv.a(header.getValue())) {
                    List<String> resultValue = bv.a(header.getValue(), 10);
                    List<String> newArray = new ArrayList<>();
                    for (String value : resultValue) {
                        // Example: values ["", a 150-character string, "ok"] become the first 100
                        // characters of the long string, a comma, then "ok".
                        if (!TextUtils.isEmpty(value)) {
                            if (value.length() > 100) {
                                value = value.substring(0, 100);
                            }
                            newArray.add(value);
                        }
                    }
                    // putOpt skips an entry whose key is null; if every value was empty, the key
                    // still maps to an empty string.
                    json.putOpt(resultKey, TextUtils.join(",", newArray));
                }
            }
        }
        return json;
    }
}
