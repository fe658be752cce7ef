/*
 * Gson model of a text with an optional link; text serves as the IsEmptyProperty value.
 */
package com.ss.android.ugc.vcd

import com.google.gson.annotations.SerializedName

data class LinkTextStruct (
    @SerializedName("text") val text: String? = "",
    @SerializedName("link") val link: UrlStruct? = null
) : IsEmptyProperty {
    override val value: String? get() = text
}
