/*
 * Maps a server response carrying an encrypted compliance string and log data, on top of
 * BaseResponse's fields, for Gson and Java serialization.
 */
package com.ss.android.ugc.aweme.compliance.api.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.feed.model.LogPbBean

import java.io.Serializable

/**
 * A JSON key that is absent leaves its field null, because both fields default to null.
 */
data class CmplRespForEncrypt(
    @SerializedName("cmpl_enc")
    val complianceEncrypt: String? = null,
    @SerializedName("log_pb")
    val logPb: LogPbBean? = null,
) : BaseResponse(), Serializable
