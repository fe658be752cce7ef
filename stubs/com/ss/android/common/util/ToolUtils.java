/*
 * Stand-in for the utility library com.ss.android.common.util (not served by the registry).
 */
package com.ss.android.common.util;

import android.app.Application;
import android.content.Context;
import android.os.Build;

public final class ToolUtils {
    private ToolUtils() {
    }

    /** True in the app's main process, whose name is the package name. */
    public static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(Application.getProcessName());
    }

    /** True on a Flyme (Meizu) system build. */
    public static boolean isFlyme() {
        return String.valueOf(Build.DISPLAY).toLowerCase().contains("flyme");
    }
}
