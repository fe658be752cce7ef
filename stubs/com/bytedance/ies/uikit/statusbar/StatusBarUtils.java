/*
 * Stand-in for the UI kit com.bytedance.ies.uikit (not served by the registry): status bar
 * height and see-through status bars.
 */
package com.bytedance.ies.uikit.statusbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bytedance.common.utility.UIUtils;

public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    public static int getStatusBarHeight(Context context) {
        return UIUtils.getStatusBarHeight(context);
    }

    /** Content drawn under a fully transparent status bar. */
    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** Content drawn under a translucent (system-tinted) status bar. */
    public static void setTranslucent(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
