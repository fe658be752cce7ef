/*
 * Base class for barrage entries. It holds the serialized data_type and lets subclasses choose the
 * avatar that imageUrl returns; at this level the avatar is null.
 */
package com.ss.android.ugc.aweme.familiar.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.VideoItemParams

open class BarrageImageInfo {
    @SerializedName("data_type")
    @JvmField
    var dataType: Int = 0

    /**
     * Gson neither reads nor writes this field when Expose annotations are honored, so the field
     * is filled only in code.
     */
    @Expose(deserialize = false, serialize = false)
    @JvmField
    var videoItemParams: com.ss.android.ugc.aweme.feed.model.VideoItemParams? = null
    open fun avatarThumb(): UrlModel? {
        return null
    }

    /** The entry's icon image: its avatar. */
    val imageUrl: UrlModel?
        get() = avatarThumb()
}
