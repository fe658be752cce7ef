/*
 * Static helper that runs the activity's runBeforePreDraw step. Then, on Lollipop and later, it
 * makes the decor view's ViewTreeObserver notify its pre-draw listeners right away instead of at
 * the next frame.
 */
package com.ss.android.ugc.aweme.poi.ui.upload

import android.os.Build
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object ChooseImageActivityHelper {
    @JvmField
    var quickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun dispatchPreDraw(activity: ChooseImageActivity) {
        // There is no receiver instance, so null is passed as the current object together with the
        // static flag.
        if (PatchProxy.proxy(arrayOf<Any>(activity), null, quickRedirect, true, 154025)
            .isSupported
        ) {
            return
        }
        // This runs before the forced dispatch, and it runs on every API level.
        activity.runBeforePreDraw()
        // Flush the decor view's pre-draw listeners; failures are ignored
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                activity.window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (t: Throwable) {
            }
        }
    }
}
