/*
 * Decides whether a feed request qualifies for the notice feed. The browse-record switch must be
 * on, and then the parameters must match one of two patterns; a null FeedParam is never eligible.
 */
package com.ss.android.ugc.aweme.experiment

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.familiar.experiment.BrowseRecordSwitches
import com.ss.android.ugc.aweme.feed.param.FeedParam

object FeedNoticeFilter {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun isNoticeFeedEligible(feedParam: FeedParam?): Boolean {
        val patch = PatchProxy.proxy(arrayOf<Any?>(feedParam), null, changeQuickRedirect, true, 94345)
        if (patch.isSupported) {
            return patch.result as Boolean
        }
        if (!BrowseRecordSwitches.isBrowseRecordEnabled()) {
            return false
        }
        // Because && binds tighter than ||, this reads as (notice type 95 and event "message") or
        // (own profile, page type 1000 and from the post list).
        val shouldMixFeed = feedParam != null && (feedParam.noticeType == 95 &&
                feedParam.eventType == "message" ||
                feedParam.isMyProfile &&
                feedParam.pageType == 1000 &&
                feedParam.isFromPostList)
        return shouldMixFeed
    }
}
