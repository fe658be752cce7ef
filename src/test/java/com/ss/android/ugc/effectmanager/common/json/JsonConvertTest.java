/*
 * Checks that the JSON converter's toMap and toList turn org.json objects and arrays into plain
 * Java maps and lists. The checks cover objects inside arrays, objects inside objects and arrays
 * inside arrays.
 */
package com.ss.android.ugc.effectmanager.common.json;

import static org.junit.Assert.assertEquals;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The effects platform's JSON to plain maps and lists, nested ones included. */
@RunWith(RobolectricTestRunner.class)
public class JsonConvertTest {
    @Test
    public void nestedObjectsAndArraysBecomePlainMapsAndLists() throws Exception {
        JSONObject json = new JSONObject("{\"name\":\"glow\",\"tags\":[\"a\",{\"k\":1}],\"extra\":{\"level\":2}}");

        Map<String, Object> map = JsonConvertKt.toMap(json);

        assertEquals("glow", map.get("name"));
        // Comparing with Arrays.asList and singletonMap through equals passes only if nested
        // values come back as List and Map, not as JSONArray or JSONObject. Numbers stay Integer.
        assertEquals(Arrays.asList("a", Collections.singletonMap("k", 1)), map.get("tags"));
        assertEquals(Collections.singletonMap("level", 2), map.get("extra"));
        List<Object> list = JsonConvertKt.toList(new JSONArray("[[1,2],{\"x\":\"y\"}]"));
        assertEquals(Arrays.asList(Arrays.asList(1, 2), Collections.singletonMap("x", "y")), list);
    }
}
