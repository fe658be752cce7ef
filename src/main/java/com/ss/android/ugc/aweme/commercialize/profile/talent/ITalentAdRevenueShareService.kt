package com.ss.android.ugc.aweme.commercialize.profile.talent

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd

/** The talent ad revenue-share service (registered by the commerce module, when it is in the app). */
interface ITalentAdRevenueShareService {
    fun logSendTalentAdDisLikeEvent(rawAd: AwemeRawAd)
}
