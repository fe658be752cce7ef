package com.ss.android.ugc.aweme.base.utils;

import android.view.View;
import android.view.ViewTreeObserver;

/** View helpers. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** The listener hears every layout pass of the view's tree. */
    public static void addOnGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (view == null || listener == null) {
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }
}
