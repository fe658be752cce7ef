/*
 * Keeps a static map from each view to the time of its last accepted click, and reports whether a
 * new click falls within a delay of that time. Every public check ends in the two-argument
 * isRepeatedClick, and the one-argument forms use 1200 ms.
 */
package com.ss.android.ugc.aweme.user.util.click;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.WeakHashMap;

/**
 * Detects clicks on the same view that come too close after the last accepted one.
 */
public final class ClickDebounceUtils {
    /**
     * Weak keys, so a view that is no longer referenced elsewhere can be collected and its entry
     * dropped.
     */
    public static final WeakHashMap<View, Long> viewClickTimes = new WeakHashMap<>();

    public static boolean isRepeatedClick(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 55405);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return isRepeatedClick(view, 1200L);
    }

    public static boolean isRepeatedClick(View view, long delay) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, new Long(delay)}, null, changeQuickRedirect, true, 55406);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A null view is never a repeat and leaves the map unchanged.
        if (view == null) {
            return false;
        }

        Long lastClickTime = viewClickTimes.get(view);
        // Milliseconds taken from the monotonic nanoTime clock, so changes to the wall clock do
        // not affect the measured gap.
        long currTimeStamp = System.nanoTime() / ((long) 1e6);

        if (lastClickTime == null) {
            viewClickTimes.put(view, currTimeStamp);

            return false;
        } else {
            // Only accepted clicks refresh the stored time: with an accepted click at 1000 ms and
            // a delay of 1200, clicks at 2000 and 2200 are both repeats, while one at 2300 is
            // accepted and becomes the new base.
            boolean isClickTooFast = currTimeStamp - lastClickTime <= delay;

            if (!isClickTooFast) {
                viewClickTimes.put(view, currTimeStamp);
            }

            return isClickTooFast;
        }
    }
    /** The same check under the names other modules use. */
    public static boolean isFastClick(View view) {
        return isRepeatedClick(view);
    }

    public static boolean isFastClick(View view, long delay) {
        return isRepeatedClick(view, delay);
    }

    public static boolean isDoubleClick(View view) {
        return isRepeatedClick(view);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
