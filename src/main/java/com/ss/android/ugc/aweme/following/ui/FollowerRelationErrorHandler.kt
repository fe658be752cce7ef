/*
 * Error callback for the follower list fetch. It records a failure under the fans_list monitor
 * key, with a readable error message and the fragment's extra data. It then asks the adapter to
 * show its pull-up load-more footer.
 */
package com.ss.android.ugc.aweme.following.ui

import com.bytedance.ies.common.error.ErrorMessageHelper
import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.utils.EventLogger

class FollowerRelationErrorHandler(
    private val fragment: FollowerRelationFragment
) : Function2<IdentitySubscriber, Throwable, Unit> {
    override fun invoke(subscriber: IdentitySubscriber, ex: Throwable) {
        // When PatchProxy reports the call as supported, the handler returns without logging or
        // touching the adapter.
        if (PatchProxy.proxy(arrayOf(subscriber, ex), this, changeQuickRedirect, false, 110108).isSupported) {
            return
        }
        // The safe call passes a null context on to ErrorMessageHelper when the fragment has none.
        EventLogger.monitorFailure("fans_list", ErrorMessageHelper.getErrorMessage(fragment.context?.applicationContext, ex), EventLogger.buildExtra(fragment.getMonitorExtra()))
        fragment.getAdapter().showPullUpLoadMore()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
