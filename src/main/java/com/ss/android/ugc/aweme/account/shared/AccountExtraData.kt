/*
 * Holds extra account flags that Gson reads from the JSON keys named in each annotation.
 */
package com.ss.android.ugc.aweme.account.shared

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle null as well as the empty or false defaults.
 */
data class AccountExtraData(

    @SerializedName("last_login_method_name")
    val lastLoginMethodName: String? = "",

    @SerializedName("linked_platforms")
    val linkedPlatforms: List<String>? = emptyList(),

    @SerializedName("is_vcd")
    val isVcd: Boolean? = false,

    @SerializedName("is_teen")
    val isTeen: Boolean? = false,

    @SerializedName("is_danger_country_phone")
    val isDangerCountryPhone: Boolean? = false,

    @SerializedName("is_removing_account")
    val isRemovingAccount: Boolean? = false
)
