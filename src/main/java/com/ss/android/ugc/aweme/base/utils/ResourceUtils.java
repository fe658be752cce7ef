/*
 * Reaches app-wide resources without a Context from the caller, going from AppContextManager's
 * application context to its Resources. getAppContext, getResources and getString first consult a
 * patch proxy. getColor has no proxy of its own but goes through getResources, so a patch there
 * also changes where colors come from.
 */
package com.ss.android.ugc.aweme.base.utils;

import android.content.Context;
import android.content.res.Resources;

import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ResourceUtils {
    public static ChangeQuickRedirect patchRedirect;

    private static Context getAppContext() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 57346);
        if (proxyResult.isSupported) {
            return (Context) proxyResult.result;
        }
        return AppContextManager.INSTANCE.getApplicationContext();
    }

    public static Resources getResources() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 57348);
        if (proxyResult.isSupported) {
            return (Resources) proxyResult.result;
        }
        return getAppContext().getResources();
    }

    public static int getColor(int id) {
        // Uses the single-argument Resources.getColor, which resolves the color without a theme.
        return getResources().getColor(id);
    }

    public static String getString(int id) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{id}, null, patchRedirect, true, 57343);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return getResources().getString(id);
    }
}
