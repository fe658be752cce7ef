package com.ss.android.ugc.aweme.notification.hint;

import android.view.View;

public final class HintViewUtils {
    private HintViewUtils() {
    }

    /** Drops the view's current background so a plain color can be set in its place. */
    public static void prepareBackground(View view) {
        if (view != null) {
            view.setBackgroundDrawable(null);
        }
    }
}
