/*
 * Decides whether the follow button shows for a video, based on its familiar flag, the event type,
 * two block checks and an experiment switch.
 */
package com.ss.android.ugc.aweme.familiar.state

import android.text.TextUtils
import com.ss.android.ugc.aweme.familiar.experiment.FamiliarFollowBtnExperiment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.utils.FeedUtils
import com.ss.android.ugc.aweme.utils.AwemeUtils

object FollowButtonPolicy {
    fun shouldShowFollowButton(aweme: Aweme?, eventType: String?): Boolean {
        // Holds only when the video is familiar or the event is homepage_familiar, neither check
        // blocks it and the experiment allows it; a null aweme can still pass through the event
        // type.
        if ((aweme?.isFamiliar == true || TextUtils.equals(eventType, "homepage_familiar"))
            && !FeedUtils.blocksFollowButton(aweme)
            && !AwemeUtils.blocksFollowButton(aweme)
            && FamiliarFollowBtnExperiment.enableShowFollowBtn()
        ) {
            return true
        }
        return false
    }
}
