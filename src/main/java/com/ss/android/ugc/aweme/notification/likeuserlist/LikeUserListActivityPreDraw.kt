/*
 * Runs the activity's callOriginal. Then, on Lollipop and later, it makes the decor view's tree
 * observer dispatch its pre-draw listeners at once. Any failure in that dispatch is swallowed.
 */
package com.ss.android.ugc.aweme.notification.likeuserlist

import android.app.Activity
import android.os.Build
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object LikeUserListActivityPreDraw {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun dispatchPreDraw(activity: LikeUserListActivity) {
        if (PatchProxy.proxy(arrayOf<Any>(activity), null, changeQuickRedirect, true, 145920).isSupported) {
            return
        }
        // callOriginal runs first on every SDK level, before any pre-draw listener is notified.
        activity.callOriginal()
        val activityProxy = activity as Activity
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // A Throwable from the window, decor view or observer ends the method quietly,
                // since callOriginal has already run.
                activityProxy.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw()
            } catch (e: Throwable) {
                return
            }
        }
    }

}
