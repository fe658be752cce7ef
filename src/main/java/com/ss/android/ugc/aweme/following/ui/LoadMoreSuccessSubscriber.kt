/*
 * Handles a successful load-more. It logs a success event, ends the refresh, and reads the
 * relation view model's state to choose between the recommend list and a reset status view. It
 * does not look at the payload. Its nested check calls updateList() last, whichever branch ran.
 */
package com.ss.android.ugc.aweme.following.ui

import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.bytedance.jedi.arch.ext.list.value
import com.ss.android.ugc.aweme.following.ui.viewmodel.FollowingRelationState
import com.ss.android.ugc.aweme.utils.EventLogger
import com.ss.android.ugc.vcd.VcdUtils

internal class LoadMoreSuccessSubscriber(private val fragment: FollowingRelationFragment) :
  (IdentitySubscriber, List<*>) -> Unit {
  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }

  override fun invoke(state: IdentitySubscriber, payload: List<*>) {
    if (PatchProxy.proxy(arrayOf(state, payload), this, changeQuickRedirect, false, 110244)
            .isSupported) return
    EventLogger.logSuccess("fans_follow", EventLogger.buildExtra(fragment.pageParams()))
    fragment.finishRefresh()
    state.withState(fragment.relationViewModel(), RecommendStateCheck(fragment))
  }

  // Decides between hiding the status view and showing the recommend list after more items are loaded.
  private class RecommendStateCheck(private val fragment: FollowingRelationFragment) :
    (FollowingRelationState) -> Unit {
    companion object {
      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(it: FollowingRelationState) {
      if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 110243).isSupported) {
        return
      }
      val model = it.listState
      // This check mirrors the first-page subscriber.
      val itemDone = fragment.relationViewModel()
              .isItemDone(model.hasMore.value, model.refresh, model.loadMore)
      // When isItemDone is true, neither the recommend list nor the status view changes, but
      // updateList() still runs.
      if (!itemDone) {
        // Recommendations show when more items exist and either auth is unsatisfied or
        // canShowRecommend() is false. For example, hasMoreItems() false always resets the status
        // view. needsAuth() is not consulted here.
        if (fragment.hasMoreItems() && (!VcdUtils.isAuthSatisfied() || !fragment.canShowRecommend())) {
          fragment.showRecommendList()
        } else {
          (fragment.findCachedViewById(R.id.status_view) as DmtStatusView).reset()
        }
      }
      fragment.updateList()
    }
  }
}
