/*
 * Holds a commerce response whose "data" JSON object Gson maps into a nullable VerifyStatus.
 */
package com.ss.android.ugc.aweme.commerce.sdk.verify.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.commerce.model.CommerceBaseResponse
import java.io.Serializable

class VerifyResponse : CommerceBaseResponse(), Serializable {

    @SerializedName("data")
    var data: VerifyStatus? = null
}
