/*
 * Checks the JSON text that RequestResultJsonMapper produces, under Robolectric so
 * android.util.Base64 works. The first test sets every argument and checks each key, including how
 * header values are cut, capped and dropped. It then checks the body fallback and the output for a
 * ki.a.a on its own. The second test checks that unset values give "{}", and that a null first
 * argument yields exception text instead of a thrown exception.
 */
package com.yandex.metrica.impl.ob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.yandex.metrica.impl.av;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestResultJsonMapperTest {
    private final RequestResultJsonMapper mapper = new RequestResultJsonMapper();

    @Test
    public void resultWithEverythingSet() throws Exception {
        // 150 'x' characters, longer than the 100 that the header check expects to be kept.
        String longValue = new String(new char[150]).replace('\0', 'x');
        Map<String, List<String>> headers = new LinkedHashMap<>();
        headers.put("Long", Arrays.asList(longValue, "", null, "b"));
        headers.put("Many", Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"));
        headers.put("Empty", Collections.singletonList(""));
        headers.put("None", Collections.emptyList());
        byte[] body = "hello".getBytes(StandardCharsets.UTF_8);
        ki.a.b result = new ki.a.b(new ki.a.a("7", "https://host/path"), ki.a.b.a.ERROR, av.a.CELL, 500,
                body, headers, new IllegalStateException("boom"), "other".getBytes(StandardCharsets.UTF_8));

        JSONObject json = new JSONObject(mapper.toJson(result));
        assertEquals("7", json.getString("id"));
        assertEquals("https://host/path", json.getString("url"));
        assertEquals("error", json.getString("status"));
        assertEquals(500, json.getInt("code"));
        assertEquals("hello", new String(Base64.decode(json.getString("body"), 0), StandardCharsets.UTF_8));
        JSONObject jsonHeaders = json.getJSONObject("headers");
        // The first value is expected cut to 100 characters. The empty string and null are
        // dropped, and the rest are joined with commas.
        assertEquals(longValue.substring(0, 100) + ",b", jsonHeaders.getString("Long"));
        // Twelve values go in, and only the first ten are expected back.
        assertEquals("1,2,3,4,5,6,7,8,9,10", jsonHeaders.getString("Many"));
        assertEquals("", jsonHeaders.getString("Empty"));
        // Three keys are expected: "None", with an empty list, gets no key, while "Empty", with
        // one empty string, keeps "".
        assertEquals(3, jsonHeaders.length());
        // The expected text is the exception's toString, a newline, then a stack trace that
        // includes this test method's name.
        assertTrue(json.getString("error").startsWith("java.lang.IllegalStateException: boom\n"));
        assertTrue(json.getString("error").contains("resultWithEverythingSet"));
        assertEquals("cell", json.getString("network_type"));

        // With an empty byte array in the fifth position, the expected body comes from the last
        // argument instead.
        ki.a.b otherBody = new ki.a.b(new ki.a.a(null, null), null, null, null, new byte[0], null, null,
                "other".getBytes(StandardCharsets.UTF_8));
        assertEquals("other", new String(Base64.decode(
                new JSONObject(mapper.toJson(otherBody)).getString("body"), 0), StandardCharsets.UTF_8));
        // Only the id is expected here, not the url.
        assertEquals("{\"id\":\"7\"}", mapper.toJson(new ki.a.a("7", "https://host/path")));
    }

    @Test
    public void resultWithNothingSet() {
        assertEquals("{}", mapper.toJson(new ki.a.b(new ki.a.a(null, null), null, null, null, null, null, null, null)));
        assertEquals("{}", mapper.toJson(new ki.a.a(null, null)));
        // The mapper is expected to return text starting with the exception's name rather than
        // throw.
        assertTrue(mapper.toJson(new ki.a.b(null, null, null, null, null, null, null, null))
                .startsWith("java.lang.NullPointerException"));
    }
}
