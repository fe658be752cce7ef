/*
 * Gson-mapped list of InterestItem entries plus grouping, special-type, duration and
 * selection-type integers, each field stored under a snake_case JSON key.
 */
package com.ss.android.ugc.aweme.interest

import com.google.gson.annotations.SerializedName

/**
 * The zero defaults for select_duration and select_interest_type take effect only when this
 * constructor is called.
 */
data class SelectedInterestList private constructor(
        @JvmField @SerializedName("interest_list") val interestList: List<InterestItem>?,
        @JvmField @SerializedName("recommend_group") val recommendGroup: Int?,
        @JvmField @SerializedName("special_type") val specialType: Int?,
        @JvmField @SerializedName("select_duration") val selectDuration: Int? = 0,
        @JvmField @SerializedName("select_interest_type") val selectInterestType: Int? = 0) {

    // Printed with the serialized key names.
    override fun toString(): String =
            "SelectedInterestList(interest_list=$interestList, recommend_group=$recommendGroup, special_type=$specialType, select_duration=$selectDuration, select_interest_type=$selectInterestType)"
}
