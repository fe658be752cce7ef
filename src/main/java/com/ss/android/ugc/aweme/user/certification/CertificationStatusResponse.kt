/*
 * Gson wrapper whose data field holds the status payload, or null when the JSON lacks it.
 */
package com.ss.android.ugc.aweme.user.certification

import com.google.gson.annotations.SerializedName

data class CertificationStatusResponse(
        @SerializedName("data")
        var data: CertificationStatusData? = null) {

    override fun toString(): String = "GetCertificationStatusResponse(data=$data)"
}
