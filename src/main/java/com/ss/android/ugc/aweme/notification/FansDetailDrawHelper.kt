/*
 * Makes a fans-detail activity prepare for drawing and then fires its window's pre-draw listeners
 * at once, all from one static call.
 */
package com.ss.android.ugc.aweme.notification

import android.os.Build
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object FansDetailDrawHelper {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun forceDraw(activity: FansDetailActivity) {
        // If a patch handles this call, it replaces the whole body.
        if (PatchProxy.proxy(arrayOf<Any>(activity), null, changeQuickRedirect, true, 145161).isSupported) {
            return
        }
        activity.prepareDraw()
        // The pre-draw dispatch runs only from API 21 up; on older devices only prepareDraw
        // happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                activity.window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (ignore: Throwable) {
                // Forcing the pre-draw pass is best effort.
            }

        }
    }
}
