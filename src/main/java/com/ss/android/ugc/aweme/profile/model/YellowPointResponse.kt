/*
 * Extends BaseResponse with a nullable list of NeedPointStruct entries read from the need_points
 * key, which stays null when that key is missing.
 */
package com.ss.android.ugc.aweme.profile.model

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.base.api.BaseResponse

data class YellowPointResponse(@SerializedName("need_points")
                               var needPoints: List<NeedPointStruct>? = null) : BaseResponse() {
    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}
