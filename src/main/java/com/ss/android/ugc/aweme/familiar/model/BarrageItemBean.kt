/*
 * The form in which Gson reads one barrage entry, carrying the data_type, comment and digg keys
 * that BarrageItem copies.
 */
package com.ss.android.ugc.aweme.familiar.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.comment.model.Comment

class BarrageItemBean {
    @SerializedName("data_type")
    @JvmField
    var dataType: Int = 0

    @SerializedName("comment")
    @JvmField
    var comment: Comment? = null

    @SerializedName("digg")
    @JvmField
    var digg: DiggInfo? = null
}
