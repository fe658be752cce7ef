/*
 * Unit-checks the recommend-follow rules, with no screen involved: page parses a JSON page into a
 * RecommendList, RecommendListMapper turns it into cards plus paging, and MergeListReducer joins
 * two card lists. The tests pin down how entries are paired with users, how the reason is carried
 * onto videos, and how duplicates are dropped.
 */
package com.ss.android.ugc.aweme.follow.recommend.follow.viewModel

import com.ss.android.ugc.aweme.friends.model.RecommendList
import com.ss.android.ugc.aweme.utils.GsonUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** How a page of recommended users becomes the recommend-follow page's cards, and how pages merge. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RecommendFollowRulesTest {
    /**
     * Parsing goes through GsonUtils, the same path a loaded page takes.
     */
    private fun page(json: String) = GsonUtils.fromJson(json, RecommendList::class.java)

    @Test
    fun cardsPairEntriesWithUsersByPositionAndLabelTheirVideosWithTheReason() {
        val (cards, paging) = RecommendListMapper.apply(page("""{"rid":"r9","cursor":3,"has_more":true,
            "user_list":[{"uid":"1","recommend_reason":"Friends with Ann"},{"uid":"2"}],
            "recommend_follow_list":[{"user_id":"1","recommend_item_list":[{"aweme_id":"a1"}]},
              {"user_id":"2","recommend_item_list":[{"aweme_id":"a2"}]},{"user_id":"3","recommend_item_list":[]}]}"""))

        // Three entries and two users give two cards.
        assertEquals(listOf("1", "2"), cards.map { it.userId })
        // Each card's user carries the page's rid as its request id, and index is the card's
        // position: 1 for the second card.
        assertEquals("r9", cards[1].user.requestId)
        assertEquals(1, cards[1].index)
        // A user's recommend reason becomes the label on each of that user's videos; user 2 has no
        // reason, so its label is empty.
        assertEquals("Friends with Ann", cards[0].awemeList[0].relationLabel.labelInfo)
        assertEquals("", cards[1].awemeList[0].relationLabel.labelInfo)
        assertEquals(5, cards[1].awemeList[0].relationLabel.type)
        // The paging count comes from the page's cursor, 3.
        assertEquals(3, paging.count)
    }

    @Test
    fun aNextPageAddsOnlyUsersNotShownYet() {
        val first = RecommendListMapper.apply(page("""{"user_list":[{"uid":"1"},{"uid":"2"}],
            "recommend_follow_list":[{"user_id":"1","recommend_item_list":[]},{"user_id":"2","recommend_item_list":[]}]}""")).first
        val next = RecommendListMapper.apply(page("""{"user_list":[{"uid":"2"},{"uid":"3"}],
            "recommend_follow_list":[{"user_id":"2","recommend_item_list":[]},{"user_id":"3","recommend_item_list":[]}]}""")).first

        // User 2 is on both pages but is kept once, at its first place, and user 3 is added after
        // it.
        assertEquals(listOf("1", "2", "3"), MergeListReducer(first, next).map { it.userId })
    }
}
