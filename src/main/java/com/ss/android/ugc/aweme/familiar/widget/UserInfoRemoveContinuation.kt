/*
 * Bolts continuation that, when the preceding task finishes, stores the user info root's measured
 * height as a Float under key_remove_user_info in the view's dataCenter, then returns null.
 */
package com.ss.android.ugc.aweme.familiar.widget

import bolts.Continuation
import bolts.Task
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class UserInfoRemoveContinuation(private val view: FamiliarUserInfoView) :
        Continuation<Void, Void> {

    override fun then(task: Task<Void>): Void? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(task), this, changeQuickRedirect, false, 96576)
        if (result.isSupported) {
            return result.result as Void?
        }
        // measuredHeight comes from the last measure pass and is 0 if the root has not been
        // measured yet.
        val height = view.mRootView.measuredHeight.toFloat()
        // If dataCenter is null, the height is not published, but the continuation still returns
        // null normally.
        view.dataCenter?.put("key_remove_user_info", height)
        return null
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

}
