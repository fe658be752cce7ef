/*
 * Reports a follower list failure and shows it. The failure is logged with a readable message, the
 * fragment configures the status view and switches it to its error state, and the adapter footer
 * is set to load-more empty.
 */
package com.ss.android.ugc.aweme.following.ui

import com.bytedance.ies.common.error.ErrorMessageHelper
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.utils.ListMonitorUtils

class ReportFollowerListError(private val fragment: FollowerRelationFragment) : (IdentitySubscriber, Throwable) -> Unit {
    override fun invoke(s: IdentitySubscriber, e: Throwable) {
        if (PatchProxy.proxy(arrayOf<Any>(s, e), this, changeQuickRedirect, false, 110097).isSupported) {
            return
        }

        // The application context is null when the fragment has no context, and it is passed on as
        // is to ErrorMessageHelper.
        val ctx = fragment.context?.applicationContext
        ListMonitorUtils.monitorListFailure("fans_list", ErrorMessageHelper.getErrorMessage(ctx, e), ListMonitorUtils.buildExtra(fragment.monitorScene()))
        fragment.setupErrorView(fragment.requireView().findViewById(R.id.status_view), e as Exception)
        fragment.requireView().findViewById<DmtStatusView>(R.id.status_view).showError()
        fragment.followListAdapter.showLoadMoreEmpty()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
