/*
 * Paints a solid-colour strip behind a translucent status bar and pushes the activity's own layout
 * below it. applyStatusBarInset turns on translucent status, then adds to the decor view a strip
 * built by createStatusBarView, sized by statusBarHeight. Last, it makes the content frame's last
 * child fit system windows so its padding clears the bar.
 */
package com.bytedance.android.live.uikit.statusbar;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class StatusBarInset {
    public static ChangeQuickRedirect patchRedirect;

    private static int statusBarHeight(Context context) {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 15649);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Reads the platform's status_bar_height dimension. If that identifier cannot be found,
        // getIdentifier returns 0 and getDimensionPixelSize throws Resources.NotFoundException.
        return context.getResources().getDimensionPixelSize(context.getResources().getIdentifier("status_bar_height", "dimen", "android"));
    }

    /**
     * i is an ARGB colour. Call this after setContentView, because it reads the content's last
     * child. Each call adds another strip.
     */
    public static void applyStatusBarInset(Activity activity, int i) {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (!PatchProxy.proxy(new Object[]{activity, Integer.valueOf(i)}, null, changeQuickRedirect, true, 15650).isSupported) {
            // Below KitKat the window is left unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // FLAG_TRANSLUCENT_STATUS
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                ((ViewGroup) activity.getWindow().getDecorView()).addView(createStatusBarView(activity, i));
                // android.R.id.content
                ViewGroup viewGroup = (ViewGroup) activity.findViewById(16908290);
                // The content frame must have at least one child and that child must be a
                // ViewGroup, or this step throws.
                ViewGroup viewGroup2 = (ViewGroup) viewGroup.getChildAt(viewGroup.getChildCount() - 1);
                viewGroup2.setFitsSystemWindows(true);
                // Fitting system windows adds top padding equal to the bar height, and
                // clipToPadding keeps children out of that area.
                viewGroup2.setClipToPadding(true);
            }
        }
    }

    private static View createStatusBarView(Activity activity, int i) {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, Integer.valueOf(i)}, null, changeQuickRedirect, true, 15648);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = new View(activity);
        // The strip is full width and exactly one status bar tall.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight(activity)));
        view.setBackgroundColor(i);
        return view;
    }
}
