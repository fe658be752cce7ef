/*
 * Refreshes the edit activity's layout. Then, on Lollipop and newer, it dispatches pre-draw on the
 * decor view's tree observer at once, so registered pre-draw listeners run before the next frame.
 * Any throwable from that dispatch is swallowed.
 */
package com.ss.android.ugc.aweme.im.sdk.detail

import android.os.Build
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * @see GroupAnnouncementEditActivity
 */
internal object ViewRefresher {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun dispatchPreDraw(activity: GroupAnnouncementEditActivity) {
        val proxy = PatchProxy.proxy(
            arrayOf(activity),
            null,
            changeQuickRedirect,
            true,
            120013
        )
        if (proxy.isSupported) {
            return
        }

        activity.refreshLayout()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                activity.window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
            }
        }
    }
}
