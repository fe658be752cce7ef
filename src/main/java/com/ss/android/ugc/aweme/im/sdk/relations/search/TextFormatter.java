/*
 * Converts text into a form for display and a form for search matching.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.search;

public interface TextFormatter {
    String toDisplayText(String text);

    String toSearchText(String text);
}
