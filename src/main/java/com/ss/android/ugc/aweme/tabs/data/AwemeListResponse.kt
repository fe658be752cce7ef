/*
 * Models the channel feed response as parsed by Gson, adding has_more, aweme_list and log_pb to
 * the fields of BaseResponse.
 */
package com.ss.android.ugc.aweme.tabs.data

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.LogPbBean
import java.util.ArrayList

class AwemeListResponse : BaseResponse() {

    /**
     * Starts at 1; AwemeListLoader treats only the value 1 as meaning that more pages remain.
     */
    @JvmField
    @SerializedName("has_more")
    var hasMore: Int? = 1

    @JvmField
    @SerializedName("aweme_list")
    var awemeList: @JvmSuppressWildcards ArrayList<Aweme>? = null

    @JvmField
    @SerializedName("log_pb")
    var logPb: LogPbBean? = null
}
