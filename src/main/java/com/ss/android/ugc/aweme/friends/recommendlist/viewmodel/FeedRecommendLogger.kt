/*
 * Consumer run for each loaded recommend response: it signals that the recommend list has loaded,
 * then saves the response's log payload under its rid.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.viewmodel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.feed.LogPbManager
import com.ss.android.ugc.aweme.newfollow.util.NewFollowUtil
import io.reactivex.functions.Consumer

object FeedRecommendLogger : Consumer<IsEmptyProperty> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun accept(resp: IsEmptyProperty) {
        // When the hot-patch redirect supports this call, the patch replaces both steps below.
        if (PatchProxy.proxy(arrayOf(resp), this, changeQuickRedirect, false, 112543).isSupported) {
            return
        }
        NewFollowUtil.getInstance().onRecommendListLoaded()
        LogPbManager.getInstance().saveLogPb(resp.recommendList.rid, resp.recommendList.logPb)
    }
}
