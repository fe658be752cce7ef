package com.ss.android.ugc.aweme.im.sdk.media.choose

import android.annotation.SuppressLint
import android.os.Build
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object MediaChooseActivityPreDraw {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null;

    // Runs the activity's step, then forces a pre-draw pass on the decor view; failures are ignored.
    @SuppressLint("NewApi")
    @JvmStatic
    fun dispatchPreDraw(activity: MediaChooseActivity) {
        if (PatchProxy.proxy(arrayOf(activity), null, changeQuickRedirect, true, 121563).isSupported) return
        activity.prepareForPreDraw()

        // dispatchOnPreDraw is only attempted on Lollipop and later; older versions get just the
        // preparation step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // Any Throwable from the forced pre-draw is swallowed, so the screen keeps working
                // if the view tree is not ready.
                activity.window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (e: Throwable) {
                //ignore
            }
        }
    }
}
