/*
 * Static view helpers: one sets a view's height to the status bar height from the framework
 * dimension resource, and the other hides the soft keyboard for a view's window. Each method first
 * offers its call to the PatchProxy hook and returns early when that reports isSupported.
 */
package com.ss.android.ugc.aweme.common.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class UiUtils {
    public static ChangeQuickRedirect quickRedirect;

    public static void adjustStatusBarHeight(View view) {
        // Nothing happens for a null view or below KitKat; otherwise the height is written
        // straight into the view's existing layout params object.
        if (PatchProxy.proxy(new Object[]{view}, null, quickRedirect, true, 78052).isSupported || view == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = getStatusBarHeight(view.getContext());
    }

    private static int getStatusBarHeight(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, quickRedirect, true, 78053);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // The framework's status_bar_height dimension is looked up by name and converted to pixels
        // for the current density.
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(identifier);
    }

    public static void hideKeyboard(Activity activity, View view) {
        if (PatchProxy.proxy(new Object[]{activity, view}, null, quickRedirect, true, 78050).isSupported || activity == null) {
            return;
        }
        ((InputMethodManager) SystemServices.getSystemService(activity, "input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
