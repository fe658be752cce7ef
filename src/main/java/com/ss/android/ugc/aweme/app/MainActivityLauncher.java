/*
 * Points an Intent at the main activity class by name, but lets a hot patch take over this step
 * first.
 */
package com.ss.android.ugc.aweme.app;

import android.content.Context;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MainActivityLauncher {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void launchMainActivity(Intent intent, Context context, int i) {
        if (PatchProxy.proxy(new Object[]{intent, context, Integer.valueOf(i)}, null, changeQuickRedirect, true, 53630).isSupported) {
            return;
        }
        // Only sets the target component; starting the activity is left to the caller.
        intent.setClassName(context, "com.ss.android.ugc.aweme.main.MainActivity");
    }
}
