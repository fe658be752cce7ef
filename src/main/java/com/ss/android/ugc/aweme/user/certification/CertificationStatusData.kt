/*
 * Gson model for the certification status payload; both fields stay null when the JSON omits them.
 */
package com.ss.android.ugc.aweme.user.certification

import com.google.gson.annotations.SerializedName

data class CertificationStatusData(
        @SerializedName("is_verified")
        var isVerified: Boolean? = null,
        @SerializedName("certification_step")
        var certificationStep: Int? = null) {

    /**
     * Prints under the label GetCertificationStatusData, not the class name.
     */
    override fun toString(): String =
            "GetCertificationStatusData(isVerified=$isVerified, certificationStep=$certificationStep)"
}
