package com.ss.android.ugc.aweme.setting.model.ab

import com.bytedance.ies.abmock.annotations.ABKey

/** The experiment "user_recommend_card_enhance": 1 enhances the recommended users' cards (RecommendCardExperiment). */
@ABKey(a = "user_recommend_card_enhance")
class ABUserRecommendCardEnhance
