package com.ss.android.ugc.aweme.base.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/** Screen sizes in pixels. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** The width of the app's display area. */
    public static int getScreenWidth(Context context) { return metrics(context).widthPixels; }

    /** The height of the app's display area (without the system bars the app cannot draw under). */
    public static int getScreenHeight(Context context) { return metrics(context).heightPixels; }

    /** The height of the whole display, system bars included. */
    @SuppressWarnings("deprecation")
    public static int getFullScreenHeight(Context context) {
        if (context instanceof Activity) {
            DisplayMetrics real = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getRealMetrics(real);
            return real.heightPixels;
        }
        return getScreenHeight(context);
    }

    private static DisplayMetrics metrics(Context context) {
        return context != null ? context.getResources().getDisplayMetrics()
                : android.content.res.Resources.getSystem().getDisplayMetrics();
    }
}
