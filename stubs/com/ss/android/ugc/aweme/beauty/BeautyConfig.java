/*
 * Stand-in for the beauty engine's settings (the beauty engine is a renderer that is not served):
 * with no engine to tune, its default beauty settings are the only ones in use.
 */
package com.ss.android.ugc.aweme.beauty;

public final class BeautyConfig {
    private BeautyConfig() {
    }

    /** Whether the default beauty settings apply. */
    public static boolean isDefaultBeauty() {
        return true;
    }
}
