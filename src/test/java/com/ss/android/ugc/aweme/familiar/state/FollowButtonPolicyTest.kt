/*
 * Checks FollowButtonPolicy.shouldShowFollowButton over four cases with the experiment flag on and
 * one with it off. With the flag on, an author with status 0 gets the button when the video is
 * familiar or the page is homepage_familiar, a followed author (status 1) does not, and neither
 * does an unfamiliar video on homepage_hot. Turning the flag off makes the familiar, unfollowed
 * homepage_familiar case false.
 */
package com.ss.android.ugc.aweme.familiar.state

import com.bytedance.ies.abmock.ABTestManager
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.utils.GsonUtils
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class FollowButtonPolicyTest {
    /**
     * The video is parsed by Gson from JSON, so is_familiar and the author's follow_status are
     * read through the same fields the app parses.
     */
    private fun aweme(familiar: Boolean, followStatus: Int) = GsonUtils.fromJson(
        """{"aweme_id":"1","is_familiar":$familiar,"author":{"uid":"5","follow_status":$followStatus}}""", Aweme::class.java)

    @Test
    fun followButtonOnlyForUnfollowedFamiliarAuthorsInTheExperiment() {
        ABTestManager.getInstance().setValue("enable_unfollow_accquaintance_follow_dislike_in_familiar", true)
        assertTrue(FollowButtonPolicy.shouldShowFollowButton(aweme(true, 0), "homepage_hot"))
        assertTrue(FollowButtonPolicy.shouldShowFollowButton(aweme(false, 0), "homepage_familiar"))
        assertFalse(FollowButtonPolicy.shouldShowFollowButton(aweme(true, 1), "homepage_familiar"))
        assertFalse(FollowButtonPolicy.shouldShowFollowButton(aweme(false, 0), "homepage_hot"))
        ABTestManager.getInstance().setValue("enable_unfollow_accquaintance_follow_dislike_in_familiar", false)
        assertFalse(FollowButtonPolicy.shouldShowFollowButton(aweme(true, 0), "homepage_familiar"))
    }
}
