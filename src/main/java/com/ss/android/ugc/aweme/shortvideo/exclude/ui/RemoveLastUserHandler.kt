/*
 * Zero-argument callback that calls the view model's removeLastExcludedUser; it passes no state,
 * so that method alone decides which user is dropped.
 */
package com.ss.android.ugc.aweme.shortvideo.exclude.ui

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class RemoveLastUserHandler internal constructor(private val activity: ExcludeActivity) : Function0<Unit> {
    override fun invoke() {
        if (!PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 176629).isSupported) {
            ExcludeActivity.getViewModel(activity).removeLastExcludedUser()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
