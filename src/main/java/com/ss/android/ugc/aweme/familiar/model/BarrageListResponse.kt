/*
 * A response holding the data array of barrage entries. items stays null if that key is absent.
 */
package com.ss.android.ugc.aweme.familiar.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse

class BarrageListResponse : BaseResponse() {
    @SerializedName("data")
    @JvmField
    var items: List<BarrageItemBean>? = null
}
