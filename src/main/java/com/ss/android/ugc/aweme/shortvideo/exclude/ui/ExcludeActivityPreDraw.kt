/*
 * Refreshes the ExcludeActivity layout and then, on Lollipop or later, makes the decor view's tree
 * observer fire its pre-draw callbacks at once.
 */
package com.ss.android.ugc.aweme.shortvideo.exclude.ui

import android.os.Build
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object ExcludeActivityPreDraw {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun dispatchPreDraw(activity: ExcludeActivity) {
        if (!PatchProxy.proxy(arrayOf(activity), null, changeQuickRedirect, true, 176618).isSupported) {
            activity.refreshLayout()

            // Runs pending pre-draw listeners right after the refresh
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                try {
                    // Any throwable from a pre-draw listener is caught and the method just
                    // returns, so the caller never sees the failure.
                    activity.window.decorView.viewTreeObserver.dispatchOnPreDraw()
                } catch (ex: Throwable) {
                    return
                }

            }
        }
    }
}
