/*
 * Error callback for the first load of the recommend list: any Throwable puts the shared status
 * view into its error state.
 */
package com.ss.android.ugc.aweme.follow.recommend.follow.view

import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R

class ErrorStateLambda(fragment: RecommendFollowFragment) : (IdentitySubscriber, Throwable) -> Unit {
    override fun invoke(it: IdentitySubscriber, throwable: Throwable) {
        // The throwable only goes to the patch hook; the unpatched body ignores its type and
        // message.
        if (PatchProxy.proxy(arrayOf<Any>(it, throwable), this, changeQuickRedirect, false, 109676).isSupported) return
        (fragment.findCachedViewById(R.id.d20) as DmtStatusView).showError()
    }

    private val fragment: RecommendFollowFragment

    init {
        this.fragment = fragment
    }

    companion object {
        @JvmField() var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
