/*
 * After a failed load-more request, logs a fans_follow error event with a readable message and the
 * fragment's page params. It then sets the adapter to its pull-up load-more state.
 */
package com.ss.android.ugc.aweme.following.ui

import com.bytedance.ies.common.error.ErrorMessageHelper
import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.utils.EventLogger

internal class LoadMoreErrorSubscriber(private val fragment: FollowingRelationFragment) :
  (IdentitySubscriber, Throwable) -> Unit {
  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }

  override fun invoke(state: IdentitySubscriber, error: Throwable) {
    if (PatchProxy.proxy(arrayOf(state, error), this, changeQuickRedirect, false, 110242)
            .isSupported) return
    // context?.applicationContext is null when the fragment has no context, and that null is what
    // getErrorMessage receives.
    EventLogger.logError("fans_follow",
            ErrorMessageHelper.getErrorMessage(fragment.context?.applicationContext, error),
            EventLogger.buildExtra(fragment.pageParams()))
    fragment.getAdapter().showPullUpLoadMore()
  }
}
