/*
 * State reader that gives the held video a new relation label, built from the state's relation
 * info with type 5, which is the same type RecommendListMapper sets.
 */
package com.ss.android.ugc.aweme.follow.recommend.follow.viewModel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.RelationDynamicLabel

class RelationLabelSetter(
        private val aweme: Aweme
) : (RecommendFollowState) -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Each call replaces any earlier label object on the video, and the state passed in is not
     * changed.
     */
    override fun invoke(p1: RecommendFollowState) {
        if (PatchProxy.proxy(arrayOf(p1), this, changeQuickRedirect, false, 109766).isSupported) return
        aweme.relationLabel = RelationDynamicLabel().apply {
            labelInfo = p1.relationInfo
            type = 5
        }
    }
}
