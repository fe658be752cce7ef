/*
 * Gson maps the duet permission reply onto these fields, and the initializers give true, true and
 * an empty reason when the JSON omits a key.
 */
package com.ss.android.ugc.aweme.shortvideo.duet

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse

class DuetPermissionResponse : BaseResponse() {
    @SerializedName("allow_current")
    @JvmField
    var allowCurrent: Boolean = true

    @SerializedName("allow_origin")
    @JvmField
    var allowOrigin: Boolean = true

    @SerializedName("reason")
    @JvmField
    var reason: String = ""
}
