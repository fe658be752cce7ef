/*
 * Reacts to a page of followers according to whether the fragment's list is empty. If nothing is
 * shown and nothing arrived, the empty view appears. If nothing is shown but followers arrived,
 * the status view is cleared and a tip row is added through the view model. A non-empty list is
 * left as is.
 */
package com.ss.android.ugc.aweme.following.ui

import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.profile.model.User

/**
 * handle follower data request
 */
class HandleFollowerData(private val fragment: FollowerRelationFragment) : (IdentitySubscriber, List<User>) -> Unit {

    override fun invoke(s: IdentitySubscriber, followerList: List<User>) {
        if (PatchProxy.proxy(arrayOf<Any>(s, followerList), this, changeQuickRedirect, false, 110090).isSupported) {
            return
        }
        if (fragment.isListEmpty() && followerList.isEmpty()) {
            fragment.showEmptyView()
        } else {
            // The status view is reset and a tip appended only while no rows are shown yet; once
            // rows exist, this branch does nothing.
            if (fragment.isListEmpty()) {

                fragment.requireView().findViewById<DmtStatusView>(R.id.status_view).reset()

                //append a tip item with the description, or an empty one
                val des: String = if (fragment.hasTipDescription()) fragment.tipDescription() else ""
                fragment.relationViewModel().appendTipItem(des)
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
