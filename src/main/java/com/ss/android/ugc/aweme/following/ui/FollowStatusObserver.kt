/*
 * On any follow status change, copies the logged-in user's followingCount into the fragment and
 * its user, logs that user and refreshes the shown counts; the FollowStatus value itself is never
 * read.
 */
package com.ss.android.ugc.aweme.following.ui

import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.account.AccountUserProxyService
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.utils.AwemeUtils

class FollowStatusObserver(private val fragment: FollowRelationTabFragment) : Observer<FollowStatus> {
  override fun onChanged(value: FollowStatus) {
    val curUser = AccountUserProxyService.get().getCurUser()
    // Only a fragment whose uid matches the current user's is updated.
    if (fragment.uid != curUser.uid) {
      return
    }
    fragment.followingCount = curUser.followingCount
    fragment.user?.followingCount = fragment.followingCount
    ExceptionReporter.reportException(4, "FollowRelationTabFragment", AwemeUtils.toLogString(curUser))
    fragment.refreshCount()
  }
}
