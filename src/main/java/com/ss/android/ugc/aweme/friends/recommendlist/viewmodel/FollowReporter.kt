/*
 * Consumer with the same body as the feed logger: for each response it tells the follow utility
 * that the list loaded, then records the log payload under the list's rid.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.viewmodel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.feed.LogPbManager
import com.ss.android.ugc.aweme.newfollow.util.NewFollowUtil
import io.reactivex.functions.Consumer

object FollowReporter : Consumer<IsEmptyProperty> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun accept(resp: IsEmptyProperty) {
        if (PatchProxy.proxy(arrayOf(resp), this, changeQuickRedirect, false, 112541).isSupported) {
            return
        }
        // Both effects read only resp, and nothing is returned, since a Consumer just reacts to
        // each emitted item.
        NewFollowUtil.getInstance().onRecommendListLoaded()
        LogPbManager.getInstance().saveLogPb(resp.recommendList.rid, resp.recommendList.logPb)
    }
}
