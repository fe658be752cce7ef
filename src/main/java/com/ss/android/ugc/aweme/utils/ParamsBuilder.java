/*
 * Collects page extras in one Bundle through chained puts; each put writes straight into params
 * and returns the same builder, so params is the live bundle, not a copy.
 */
package com.ss.android.ugc.aweme.utils;

import android.os.Bundle;

/** Builds the extras a page is opened with. */
public class ParamsBuilder {
    /** The extras so far. */
    public final Bundle params = new Bundle();

    public static ParamsBuilder create() { return new ParamsBuilder(); }

    public static ParamsBuilder newBuilder() { return new ParamsBuilder(); }

    /**
     * A later put under the same key replaces the earlier value, whatever its type.
     */
    public ParamsBuilder put(String key, String value) {
        params.putString(key, value);
        return this;
    }

    public ParamsBuilder put(String key, boolean value) {
        params.putBoolean(key, value);
        return this;
    }

    public ParamsBuilder put(String key, int value) {
        params.putInt(key, value);
        return this;
    }

    public ParamsBuilder putString(String key, String value) { return put(key, value); }

    public ParamsBuilder putInt(String key, int value) { return put(key, value); }
}
