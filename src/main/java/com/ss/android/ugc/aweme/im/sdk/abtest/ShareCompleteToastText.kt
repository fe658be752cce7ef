/*
 * Internal Gson model with three nullable, mutable strings for a toast's title, subtitle and
 * button text.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest

import com.google.gson.annotations.SerializedName

internal class ShareCompleteToastText {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("sub_title")
    var subTitle: String? = null

    @SerializedName("button")
    var button: String? = null
}
