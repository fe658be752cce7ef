/*
 * Handles a loaded first page. It logs a fans_follow success event, and when the payload has items
 * it resets the status view and updates the list. It then ends the refresh and reads the relation
 * view model's state through withState. The nested check uses that state to choose between
 * resetting the status view and showing the recommend list.
 */
package com.ss.android.ugc.aweme.following.ui

import com.bytedance.common.utility.collection.CollectionUtils
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.bytedance.jedi.arch.ext.list.value
import com.ss.android.ugc.aweme.following.ui.viewmodel.FollowingRelationState
import com.ss.android.ugc.aweme.utils.EventLogger
import com.ss.android.ugc.vcd.VcdUtils

internal class ListLoadedSubscriber(private val fragment: FollowingRelationFragment) :
  (IdentitySubscriber, List<*>) -> Unit {
  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }

  override fun invoke(state: IdentitySubscriber, payload: List<*>) {
    if (PatchProxy.proxy(arrayOf(state, payload), this, changeQuickRedirect, false, 110240)
            .isSupported) return
    EventLogger.logSuccess("fans_follow", EventLogger.buildExtra(fragment.pageParams()))
    // An empty payload leaves the status view and the list unchanged, but the refresh still
    // finishes and the state check still runs.
    if (!CollectionUtils.isEmpty(payload)) {
      (fragment.findCachedViewById(R.id.status_view) as DmtStatusView).reset()
      fragment.updateList()
    }
    fragment.finishRefresh()
    state.withState(fragment.relationViewModel(), RecommendStateCheck(fragment))
  }

  // Decides between hiding the status view and showing the recommend list once the list is loaded.
  private class RecommendStateCheck(private val fragment: FollowingRelationFragment) :
    (FollowingRelationState) -> Unit {
    companion object {
      @JvmField
      var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(it: FollowingRelationState) {
      if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 110239).isSupported) {
        return
      }
      val model = it.listState
      // isItemDone combines hasMore with the refresh and loadMore results; when it returns true,
      // nothing on screen changes.
      if (!fragment.relationViewModel().isItemDone(model.hasMore.value,
                  model.refresh,
                  model.loadMore)
      ) {
        if (fragment.hasMoreItems()) {
          // The status view is reset only when auth is not needed or is satisfied, and
          // canShowRecommend() is true. For example, needsAuth() true with auth unsatisfied shows
          // the recommend list instead.
          if (!(fragment.needsAuth() && !VcdUtils.isAuthSatisfied()) && fragment.canShowRecommend()) {
            (fragment.findCachedViewById(R.id.status_view) as DmtStatusView).reset()
          } else {
            fragment.showRecommendList()
          }
        }
      }
    }
  }
}
