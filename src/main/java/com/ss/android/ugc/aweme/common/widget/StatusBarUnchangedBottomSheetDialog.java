/*
 * A bottom sheet dialog whose onCreate resizes the window to full width and to a height built from
 * two static helpers: the owner activity's display height and the framework status bar dimension.
 * Each method returns early through the PatchProxy hook when it reports isSupported.
 */
package com.ss.android.ugc.aweme.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class StatusBarUnchangedBottomSheetDialog extends BottomSheetDialog {
    public static ChangeQuickRedirect quickRedirect;

    public StatusBarUnchangedBottomSheetDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, quickRedirect, false, 78201).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // Leave the status bar uncovered by limiting the window to the screen height below it
        int height = getScreenHeight(getOwnerActivity()) - getStatusBarHeight(getContext());
        Window window = getWindow();
        // A zero difference falls back to MATCH_PARENT. For example, a 2340 px display with a 90
        // px status bar gives a 2250 px window.
        if (height == 0) {
            height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
    }

    /**
     * heightPixels of the default display is read through the activity's window manager, so the
     * dialog needs an owner activity before it is created.
     */
    private static int getScreenHeight(Activity activity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, null, quickRedirect, true, 78202);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    private static int getStatusBarHeight(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, quickRedirect, true, 78203);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        Resources resources = context.getResources();
        int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, and the status bar then counts as
        // 0 px, leaving the full display height.
        if (identifier > 0) {
            return resources.getDimensionPixelSize(identifier);
        }
        return 0;
    }
}
