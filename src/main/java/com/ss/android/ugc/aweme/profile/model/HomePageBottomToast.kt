package com.ss.android.ugc.aweme.profile.model

import com.google.gson.annotations.SerializedName

/** A guide toast at the bottom of the profile page: its kind and the page that confirming opens. */
data class HomePageBottomToast(
    @SerializedName("toast_type") val toastType: Int = 0,
    @SerializedName("jump_url") val jumpUrl: String? = null
)
