/*
 * Sets the activity's window up for a transparent status bar. It first clears FLAG_FULLSCREEN so
 * the bar is shown, then applies the activity's custom status bar, then makes the bar transparent.
 */
package com.ss.android.ugc.aweme.homepage.ui

import android.view.WindowManager
import com.bytedance.ies.uikit.statusbar.StatusBarUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.common.util.ToolUtils
import com.ss.android.ugc.aweme.base.activity.AmeSSActivity

object StatusBarHelper {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun setStatusBarStyle(activity: AmeSSActivity) {
        if (PatchProxy.proxy(arrayOf(activity), null, changeQuickRedirect, true, 114843).isSupported) {
            return
        }
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        activity.showCustomToastStatusBar()
        // Any Throwable is swallowed, so a failure leaves the bar as the previous step set it, and
        // the method still goes on.
        try {
            StatusBarUtils.setTransparent(activity)
        } catch (e: Throwable) {
        }
        // On Flyme the bar is also made translucent, after the transparent setting.
        if (ToolUtils.isFlyme()) {
            StatusBarUtils.setTranslucent(activity)
        }
    }
}
