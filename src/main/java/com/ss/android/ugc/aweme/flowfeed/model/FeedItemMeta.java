/*
 * Bare mutable holder: two public ints and two public strings, unchecked.
 */
package com.ss.android.ugc.aweme.flowfeed.model;

public final class FeedItemMeta {
    public int total;

    public int index;

    public String title;

    public String subtitle;
}
