/*
 * Gson model of one popup's bar and dialog content, agreement links and user info; dialogShowFrom
 * and its value carry no serialized name and are set by callers, such as showAuthDialog writing
 * the report source. Equality, hashing and printing are hand-written so the agreement array is
 * handled by content, not reference.
 */
package com.ss.android.ugc.vcd

import com.google.gson.annotations.SerializedName

class VcdPopupStruct(
    @SerializedName("bar_icon")
    var barIcon: UrlStruct? = null,
    @SerializedName("bar_title")
    var barTitle: String = "",
    @SerializedName("bar_text")
    var barText: String = "",
    @SerializedName("title")
    var dialogTitle: String = "",
    @SerializedName("text")
    var dialogText: String = "",
    @SerializedName("agreement")
    internal var agreementText: Array<LinkTextStruct>? = null,
    @SerializedName("vcd_user_info")
    var vcdUserInfo: VcdUserStruct? = null,
    var dialogShowFrom: String? = null,
    var dialogShowFromValue: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is VcdPopupStruct)
            return false
        // contentEquals counts two null arrays as equal, and arrays with equal elements in the
        // same order as equal.
        return barIcon == other.barIcon &&
            barTitle == other.barTitle &&
            barText == other.barText &&
            dialogTitle == other.dialogTitle &&
            dialogText == other.dialogText &&
            agreementText.contentEquals(other.agreementText) &&
            vcdUserInfo == other.vcdUserInfo &&
            dialogShowFrom == other.dialogShowFrom &&
            dialogShowFromValue == other.dialogShowFromValue
    }

    override fun hashCode(): Int {
        // Folds the same nine fields with multiplier 31, nulls counting as 0, so popups equal
        // under equals hash alike.
        return ((((((((((((((((
            barIcon?.hashCode() ?: 0) * 31) +
            barTitle.hashCode()) * 31) +
            barText.hashCode()) * 31) +
            dialogTitle.hashCode()) * 31) +
            dialogText.hashCode()) * 31) +
            (agreementText?.contentHashCode() ?: 0)) * 31) +
            (vcdUserInfo?.hashCode() ?: 0)) * 31) +
            (dialogShowFrom?.hashCode() ?: 0)) * 31) +
            (dialogShowFromValue?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "VcdPopupStruct(barIcon=$barIcon, barTitle=$barTitle, barText=$barText, dialogTitle=$dialogTitle, dialogText=$dialogText, agreementText=${agreementText.contentToString()}, vcdUserInfo=$vcdUserInfo, dialogShowFrom=$dialogShowFrom, dialogShowFromValue=$dialogShowFromValue)"
    }

    companion object {

        /**
         * Valid only when present with a non-empty bar title or bar text; dialog text alone
         * doesn't count, so a default VcdPopupStruct() is invalid.
         */
        fun isValidPopup(popup: VcdPopupStruct?) =
            popup != null && (popup.barTitle.isNotEmpty() || popup.barText.isNotEmpty())
    }
}
