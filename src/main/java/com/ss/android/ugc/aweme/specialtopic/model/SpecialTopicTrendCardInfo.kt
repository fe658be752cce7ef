/*
 * Gson model that maps the hot_words JSON field to a nullable list of HotSearchInfo entries, null
 * when the field is absent.
 */
package com.ss.android.ugc.aweme.specialtopic.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.feed.model.HotSearchInfo

data class SpecialTopicTrendCardInfo(@SerializedName("hot_words") @JvmField var hotSearchItems: List<HotSearchInfo>? = null)
