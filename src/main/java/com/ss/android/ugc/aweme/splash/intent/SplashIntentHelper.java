package com.ss.android.ugc.aweme.splash.intent;

import android.content.Intent;

/**
 * Marks intents for pages the app opens itself, so the opened page knows it was not launched from
 * outside and does not show the launch (splash) screen. All three names do the same.
 */
public final class SplashIntentHelper {
    /** Extra set on an intent the app starts from inside. */
    public static final String EXTRA_FROM_INSIDE_APP = "splash_from_inside_app";

    private SplashIntentHelper() {
    }

    public static void handleIntent(Intent intent) {
        if (intent != null) intent.putExtra(EXTRA_FROM_INSIDE_APP, true);
    }

    public static void prepareIntent(Intent intent) { handleIntent(intent); }

    public static void beforeStartActivity(Intent intent) { handleIntent(intent); }
}
