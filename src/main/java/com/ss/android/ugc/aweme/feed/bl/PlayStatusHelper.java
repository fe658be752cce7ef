/*
 * Holds one mutable play status integer with no behavior attached.
 */
package com.ss.android.ugc.aweme.feed.bl;

public final class PlayStatusHelper {
    public int status;
}
