/*
 * Holds one page of discover playlist cells read from a Gson-mapped response, along with the
 * paging cursor, the has-more flag and log data.
 */
package com.ss.android.ugc.aweme.discover.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.feed.model.LogPbBean

/**
 * bannerList is a var with no SerializedName, so Gson matches it by its field name, and callers
 * can also assign it after parsing.
 */
data class DiscoverV4PlayListResponse(
  @SerializedName("next_cursor") val nextCursor: Int,
  @SerializedName("has_more") val hasMore: Int,
  @SerializedName("cells") val cells: List<DiscoverPlayListStructV4>?,
  @SerializedName("log_pb") val logPb: LogPbBean,
  var bannerList: BannerList? = null
) : BaseResponse()
