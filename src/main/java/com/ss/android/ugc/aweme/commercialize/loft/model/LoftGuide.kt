/*
 * Serializable model holding a description and an icon image, which Gson fills from the JSON keys
 * desc and icon.
 */
package com.ss.android.ugc.aweme.commercialize.loft.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.model.UrlModel

import java.io.Serializable

data class LoftGuide(
    @SerializedName("desc")
    var desc: String,
    @SerializedName("icon")
    var imageUrl: UrlModel
): Serializable
