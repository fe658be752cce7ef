/*
 * Reads the A/B flag that turns on the enhanced recommended-user card.
 */
package com.ss.android.ugc.aweme.recommend.users

import com.bytedance.ies.abmock.AbTestManager
import com.ss.android.ugc.aweme.setting.model.ab.ABUserRecommendCardEnhance

object RecommendCardExperiment {
    // The experiment is on when its value is 1
    fun isRecommendCardEnhanced(): Boolean {
        // Any value other than 1 reads as off.
        return AbTestManager.getInstance().getIntValue(ABUserRecommendCardEnhance::class.java, true, "user_recommend_card_enhance", 31744, 0) == 1
    }
}
