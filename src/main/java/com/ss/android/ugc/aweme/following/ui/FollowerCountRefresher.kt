/*
 * Recomputes curFollowerCount from the logged-in account user through countOf, mirrors it onto the
 * fragment's user, logs that user and refreshes the shown counts; the delivered Int is ignored.
 */
package com.ss.android.ugc.aweme.following.ui

import com.bytedance.jedi.arch.IdentitySubscriber
import com.ss.android.ugc.aweme.account.AccountUserProxyService
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter
import com.ss.android.ugc.aweme.utils.AwemeUtils

class FollowerCountRefresher(private val fragment: FollowRelationTabFragment)
  : (IdentitySubscriber, Int) -> Unit {
  override fun invoke(subscriber: IdentitySubscriber, value: Int) {
    val curUser = AccountUserProxyService.get().getCurUser()
    // Fragments for other users are left unchanged.
    if (fragment.uid != curUser.uid) {
      return
    }
    fragment.curFollowerCount = fragment.countOf(AccountUserProxyService.get().getCurUser())
    fragment.user?.followerCount = fragment.curFollowerCount
    ExceptionReporter.reportException(4, "FollowRelationTabFragment", AwemeUtils.toLogString(curUser))
    fragment.refreshCount()
  }
}
