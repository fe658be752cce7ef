/*
 * Robolectric tests of UrlQuery.buildQuery, which turns key-value pairs into an encoded query
 * string in the charset it is given.
 */
package com.bytedance.android.live.network;

import static org.junit.Assert.assertEquals;

import android.util.Pair;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlQueryTest {
    @Test
    public void buildsAnEncodedQueryKeepingKeysOfNullValues() {
        String query = UrlQuery.buildQuery(Arrays.asList(
                new Pair<>("q", "a b&c"), new Pair<>("empty", (String) null), new Pair<>("city", "Zürich")), "UTF-8");
        // Traced: the space becomes +, & becomes %26, the null value leaves empty= with nothing
        // after it, and ü becomes its two UTF-8 bytes, %C3%BC. The pairs keep their order, joined
        // by &.
        assertEquals("q=a+b%26c&empty=&city=Z%C3%BCrich", query);
    }

    @Test(expected = IllegalArgumentException.class)
    public void rejectsAnUnknownCharset() {
        // An unknown charset name is expected to end in IllegalArgumentException, not in a query.
        UrlQuery.buildQuery(Arrays.asList(new Pair<>("k", "v")), "no-such-charset");
    }
}
