/*
 * Gson model of the guide response: status code and message, popup type and layout, an optional
 * popup for each step (account, relation, closing the v1 popup, importing fans, finish), plus
 * user, app version and auth info. Each parameter has a default, so missing keys leave 0, empty
 * text or null.
 */
package com.ss.android.ugc.vcd

import com.google.gson.annotations.SerializedName

data class VcdGuideResponse(
    @SerializedName("status_code") val statusCode: Int = 0,
    @SerializedName("status_msg") val statusMessage: String = "",
    @SerializedName("popup_type") val popupType: Int = 0,
    @SerializedName("popup_layout") val popupLayout: Int = 0,
    @SerializedName("account_popup") val accountPopup: VcdPopupStruct? = null,
    @SerializedName("relation_popup") val relationPopup: VcdPopupStruct? = null,
    @SerializedName("close_vcd_v1_popup") val closeVcdV1Popup: VcdPopupStruct? = null,
    @SerializedName("import_fans_popup") val importFollowersPopup: VcdPopupStruct? = null,
    @SerializedName("finish_popup") val importFollowersFinalPopup: VcdPopupStruct? = null,
    @SerializedName("vcd_user_info") val vcdUserInfo: VcdUserStruct? = null,
    @SerializedName("app_version") val minSupportedAppVersion: Int = 0,
    @SerializedName("auth_info") val authInfo: VcdAuthInfo? = null
)
