/*
 * Stores a recommend list's log payload in the LogPbManager singleton under the list's request id;
 * the body matches FollowLogConsumer and differs only in its patch method id.
 */
package com.ss.android.ugc.aweme.follow.recommend.follow.viewModel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.feed.LogPbManager
import com.ss.android.ugc.aweme.friends.model.RecommendList
import io.reactivex.functions.Consumer

object RecommendLogConsumer : Consumer<RecommendList> {
    @JvmField
    var redirect: ChangeQuickRedirect? = null
    override fun accept(t: RecommendList) {
        if (PatchProxy.proxy(arrayOf(t), this, redirect, false, 109769).isSupported) return
        LogPbManager.getInstance().putLogPb(t.rid, t.logPb)
    }

}
