/*
 * Holds a shared video's card, made only through obtain from a share package's extras and
 * serialized by Gson under the JSON names set on each field.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.model

import com.bytedance.im.core.model.IMMessage
import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.sharer.ui.SharePackage

/** A shared video's card: the item's id, text, cover and author, as its share package names them. */
class ShareAwemeContent private constructor() : BaseContent(IMMessage.TYPE_SHARE_AWEME) {
    @SerializedName("item_id")
    var itemId: String? = null
    @SerializedName("desc")
    var desc: String? = null
    @SerializedName("cover_url")
    var coverUrl: String? = null
    @SerializedName("uid")
    var authorId: String? = null

    companion object {
        @JvmStatic
        fun obtain(sharePackage: SharePackage): ShareAwemeContent = ShareAwemeContent().apply {
            // The extras keys differ from the JSON names: aid is sent as item_id, cover as
            // cover_url, and author_id as uid.
            itemId = sharePackage.extras.getString("aid")
            desc = sharePackage.extras.getString("desc")
            coverUrl = sharePackage.extras.getString("cover")
            authorId = sharePackage.extras.getString("author_id")
        }
    }
}
