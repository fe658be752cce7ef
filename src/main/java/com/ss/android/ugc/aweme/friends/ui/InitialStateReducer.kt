/*
 * Builds the starting recommend-list state by copying the given state with face-to-face,
 * unread-notice and impression-report values read at call time. The arguments bundle is ignored.
 */
package com.ss.android.ugc.aweme.friends.ui

import android.os.Bundle
import com.ss.android.ugc.aweme.app.SharePrefCache
import com.ss.android.ugc.aweme.friends.recommendlist.viewmodel.RecommendListState
import com.ss.android.ugc.aweme.newfollow.util.RecUserImpressionReporter
import com.ss.android.ugc.aweme.notice.api.NoticeStatusHelper

internal object InitialStateReducer : (RecommendListState, Bundle?) -> RecommendListState {
    override fun invoke(state: RecommendListState, arguments: Bundle?): RecommendListState {
        val enableFace2Face = SharePrefCache.inst().enableFace2Face.cache
        // The first unread count is kept as a number. The second only matters as being above zero,
        // so 3 gives true and 0 gives false.
        val unreadFriends = NoticeStatusHelper.getUnreadCount(4)
        val hasUnread = NoticeStatusHelper.getUnreadCount(102) > 0
        return state.copy(
                enableFace2Face = enableFace2Face,
                unreadFriendsCount = unreadFriends,
                hasUnreadFriendsNoticeTypeGroup = hasUnread,
                relevanceRecommendReportIds = RecUserImpressionReporter.getInstance().toReportIds)
    }
}
