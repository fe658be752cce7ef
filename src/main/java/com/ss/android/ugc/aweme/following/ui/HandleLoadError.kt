/*
 * On a load failure, shows the empty view when nothing is shown yet. Otherwise it marks the list
 * as having no more items, so rows already loaded are not replaced by the empty view.
 */
package com.ss.android.ugc.aweme.following.ui

import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class HandleLoadError(private val fragment: FollowerRelationFragment) : (IdentitySubscriber, Throwable) -> Unit {
    override fun invoke(s: IdentitySubscriber, e: Throwable) {
        if (PatchProxy.proxy(arrayOf<Any>(s, e), this, changeQuickRedirect, false, 110089).isSupported) {
            return
        }
        if (fragment.isListEmpty()) {
            fragment.showEmptyView()
        } else {
            fragment.showNoMore()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
