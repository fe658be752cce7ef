/*
 * Bolts continuation that starts the follow view's dismiss animation when the preceding task
 * finishes. It does not look at the task's result or error, so the dismissal runs either way.
 */
package com.ss.android.ugc.aweme.familiar.widget

import bolts.Continuation
import bolts.Task
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class FollowDismissContinuation(private val view: FamiliarFollowView) : Continuation<Void, Unit> {

    override fun then(task: Task<Void>) {
        if (PatchProxy.proxy(arrayOf(task), this, changeQuickRedirect, false, 96540).isSupported) {
            return
        }
        view.startDismissAnimation()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
