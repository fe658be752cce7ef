/*
 * Wraps the caller's layout listener in a one-shot listener that unregisters itself before it
 * forwards the call.
 */
package com.ss.android.ugc.aweme.base.utils;

import android.view.View;
import android.view.ViewTreeObserver;

/** UI helpers. */
public final class UIUtils {
    private UIUtils() {
    }

    /** The listener hears the next layout pass of the view's tree only. */
    public static void doOnGlobalLayout(final View view, final ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (view == null || listener == null) {
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the wrapper first means the caller cannot hear a second pass, even one
                // that its own work in the callback triggers.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                listener.onGlobalLayout();
            }
        });
    }
}
