package com.ss.android.ugc.aweme.profile.model

import com.google.gson.annotations.SerializedName

/**
 * A safety notice for the signed-in account, shown in my profile page's notice bar: its id, type
 * ("mno_mobile": the phone number was someone else's before), model ("default" notices are
 * reported as cancelled when closed), tag, the text to show and the page that confirming opens.
 */
data class SafeInfoNoticeMsg(
    @SerializedName("notice_id") val noticeId: Long? = null,
    @SerializedName("notice_type") val noticeType: String? = null,
    @SerializedName("notice_model") val noticeModel: String? = null,
    @SerializedName("notice_tag") val noticeTag: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("schema") val schema: String? = null
)
