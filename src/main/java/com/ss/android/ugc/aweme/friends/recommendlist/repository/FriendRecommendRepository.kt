package com.ss.android.ugc.aweme.friends.recommendlist.repository

/**
 * The add-friends header's unread marks: the count of new recommendations not yet seen and the
 * contacts entry's dot (1 shows it). Nothing in the tree sets them yet.
 */
object FriendRecommendRepository {
    private var unreadRecNum = 0
    private var uidRecommendDotState = 0

    @JvmStatic
    fun getUidRecommendDotState(): Int = uidRecommendDotState

    /** The new recommendations are seen: their count and the contacts entry's dot go. */
    @JvmStatic
    fun clearUnreadRecNum() {
        unreadRecNum = 0
        uidRecommendDotState = 0
    }
}
