package com.ss.android.ugc.aweme.discover.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.model.UrlModel

/** A banner of the discover page: its picture, title and the link it opens. */
class Banner {
    @SerializedName("bid")
    @JvmField
    var bid: String? = null

    @SerializedName("title")
    @JvmField
    var title: String? = null

    @SerializedName("banner_url")
    @JvmField
    var bannerUrl: UrlModel? = null

    @SerializedName("schema")
    @JvmField
    var schema: String? = null
}
