/*
 * Loading callback for the first load of the recommend list: sets the fragment's status view to
 * its loading state.
 */
package com.ss.android.ugc.aweme.follow.recommend.follow.view

import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R

class ShowLoadingLambda(fragment: RecommendFollowFragment) : (IdentitySubscriber) -> Unit {
    /**
     * This state lasts until EmptyStateLambda or ErrorStateLambda acts on the same view.
     */
    override fun invoke(it: IdentitySubscriber) {
        // Hot-patch hook: a patched implementation may take over this call
        if (PatchProxy.proxy(arrayOf<Any>(it), this, changeQuickRedirect, false, 109674).isSupported) return
        (fragment.findCachedViewById(R.id.d20) as DmtStatusView).showLoading()
    }

    private val fragment: RecommendFollowFragment

    init {
        this.fragment = fragment
    }

    companion object {
        /**
         * Stays null unless a patch installs one, in which case proxy calls can divert to it.
         */
        @JvmField() var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
