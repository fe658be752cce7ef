/*
 * Runs the activity's callOriginal and then, on Lollipop and above, forces a pre-draw pass on the
 * window's decor view.
 */
package com.ss.android.ugc.aweme.commerce.sdk.auth

import android.os.Build
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object AuthFailRetryActivityPreDrawHelper {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun dispatchPreDraw(activity: AuthFailRetryActivity) {
        // The instance argument is null because dispatchPreDraw is a static method.
        if (PatchProxy.proxy(arrayOf(activity), null, changeQuickRedirect, true, 67238
            ).isSupported
        ) {
            return
        }
        activity.callOriginal()
        // Any Throwable from the dispatch is swallowed, so the caller never sees it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) try {
            activity.window.decorView.viewTreeObserver.dispatchOnPreDraw()
        } catch (t: Throwable) {
        }
    }
}
