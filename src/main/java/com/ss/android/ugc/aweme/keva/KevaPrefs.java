/*
 * Static access to named preference files that passes straight through to the context's own
 * SharedPreferences lookup; getPreferences is the same call under a second name.
 */
package com.ss.android.ugc.aweme.keva;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's preference files by name. */
public final class KevaPrefs {
    private KevaPrefs() {
    }

    public static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }

    public static SharedPreferences getPreferences(Context context, String name, int mode) {
        return getSharedPreferences(context, name, mode);
    }
}
