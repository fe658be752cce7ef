/*
 * Combines an existing list of recommended-follow items with newly loaded ones, keeping the old
 * items first and appending only new items that are not already present.
 */
package com.ss.android.ugc.aweme.follow.recommend.follow.viewModel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.follow.recommend.follow.repo.RecommendFollowStruct

object MergeListReducer : (List<RecommendFollowStruct>, List<RecommendFollowStruct>) -> List<RecommendFollowStruct> {
    @JvmField
    var redirect: ChangeQuickRedirect? = null
    override fun invoke(p1: List<RecommendFollowStruct>, p2: List<RecommendFollowStruct>): List<RecommendFollowStruct> {
        PatchProxy.proxy(arrayOf(p1, p2), this, redirect, false, 109772).run { if (isSupported) return result as List<RecommendFollowStruct> }
        val list = ArrayList<RecommendFollowStruct>()
        list.addAll(p1)
        // Appends the new items that are not in the old list
        p2.forEach {
            // contains compares with equals and scans p1 for each new item, and repeats within p2
            // are all kept; for example, p1=[A,B] and p2=[B,C,C] give [A,B,C,C].
            if (!p1.contains(it)) {
                list.add(it)
            }
        }
        return list
    }

}
