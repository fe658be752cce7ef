/*
 * Gson model that maps the banner_card JSON field to a nullable list of Banner entries.
 */
package com.ss.android.ugc.aweme.specialtopic.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.discover.model.Banner

data class SpecialTopicBannerCardInfo(@SerializedName("banner_card") @JvmField var bannerCard: List<Banner>? = null)
