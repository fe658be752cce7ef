/*
 * Stand-in for the tools utility library com.ss.android.ugc.tools.utils (not served by the
 * registry).
 */
package com.ss.android.ugc.tools.utils;

import android.content.Context;

import com.bytedance.common.utility.UIUtils;

public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static float dpToPx(Context context, float dp) {
        return UIUtils.dip2Px(context, dp);
    }
}
