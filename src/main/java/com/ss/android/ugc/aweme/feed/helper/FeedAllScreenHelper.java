package com.ss.android.ugc.aweme.feed.helper;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/** Lets the feed fill the whole screen: content is laid out under a transparent status bar. */
public final class FeedAllScreenHelper {
    public FeedAllScreenHelper() {
    }

    public static void setupFeedAllScreen(Activity activity) {
        if (activity == null) return;
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
