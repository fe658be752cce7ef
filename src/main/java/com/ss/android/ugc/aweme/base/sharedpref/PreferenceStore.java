/*
 * Reads strings and writes longs, by key, in the preferences SharePrefCache hands out, fetching
 * them anew on each call.
 */
package com.ss.android.ugc.aweme.base.sharedpref;

import com.ss.android.ugc.aweme.app.SharePrefCache;

/** Values the app keeps by key, in its preference file. */
public final class PreferenceStore {
    private static final PreferenceStore INSTANCE = new PreferenceStore();

    private PreferenceStore() {
    }

    public static PreferenceStore getInstance() {
        return INSTANCE;
    }

    public String getString(String key, String defaultValue) {
        return SharePrefCache.inst().getSharePref().getString(key, defaultValue);
    }

    public void putLong(String key, long value) {
        // apply saves to disk in the background, but reads made after it already see the value.
        SharePrefCache.inst().getSharePref().edit().putLong(key, value).apply();
    }
}
