/*
 * Stand-in for the live SDK's host interface com.bytedance.android.livesdkapi.host (not served by
 * the registry): what the host's screenshot taker asks of the app.
 */
package com.bytedance.android.livesdkapi.host.screenshot;

public interface ScreenshotCallback<D, P> {
    /** Where the screenshot is to be written. */
    D getCacheDirectory();

    /** The screenshot was written at path. */
    void onScreenshot(P path);
}
