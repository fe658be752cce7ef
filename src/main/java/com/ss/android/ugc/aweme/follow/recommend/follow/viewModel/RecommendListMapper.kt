/*
 * Converts a server recommend list into the item list and paging state that the view model stores.
 * Items and users are paired by position, and each item gets its user, the response's request id,
 * its index, and a relation label on each of its videos. Each labelled video is also sent to the
 * aweme service.
 */
package com.ss.android.ugc.aweme.follow.recommend.follow.viewModel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.awemeservice.AwemeService
import com.ss.android.ugc.aweme.feed.model.RelationDynamicLabel
import com.ss.android.ugc.aweme.follow.recommend.follow.repo.RecommendFollowStruct
import com.ss.android.ugc.aweme.friends.model.RecommendList
import io.reactivex.functions.Function
import kotlin.math.min

object RecommendListMapper : Function<RecommendList, Pair<List<RecommendFollowStruct>, RecommendFollowListState>> {
    @JvmField
    var redirect: ChangeQuickRedirect? = null

    override fun apply(t: RecommendList): Pair<List<RecommendFollowStruct>, RecommendFollowListState> {
        PatchProxy.proxy(arrayOf(t), this, redirect, false, 109770).run { if (isSupported) return result as Pair<List<RecommendFollowStruct>, RecommendFollowListState> }
        val iterator1 = t.recommendFollowList.iterator()
        val iterator2 = t.userList.iterator()
        // The capacity is the shorter list's size, and extra entries in the longer list are
        // dropped; for example, 5 items and 3 users give 3 paired items.
        val list = ArrayList<RecommendFollowStruct>(
                min(t.recommendFollowList.size, t.userList.size)
        )
        // Pairs each recommended item with the user at the same position
        while (iterator1.hasNext() && iterator2.hasNext()) {
            val item = iterator1.next()
            val user = iterator2.next()
            item.apply {
                setUser(user)
                this.user.requestId = t.rid
                // indexOf searches the full list by equals, so an equal item earlier in the list
                // would give the earlier position.
                index = t.recommendFollowList.indexOf(this)
                awemeList.forEach {
                    it.relationLabel = RelationDynamicLabel().apply {
                        // A null recommend reason becomes an empty label.
                        labelInfo = user.recommendReason ?: ""
                        type = 5
                    }
                    AwemeService.getService(false).updateAweme(it.clone())
                }
            }
            list.add(item)
        }
        // The response cursor is passed as the payload's count.
        return list to RecommendFollowListState(t.hasMore(), t.cursor, t.logPb)
    }

}
