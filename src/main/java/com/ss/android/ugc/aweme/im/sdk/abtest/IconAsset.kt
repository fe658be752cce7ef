package com.ss.android.ugc.aweme.im.sdk.abtest

import com.google.gson.annotations.SerializedName

/** An icon of the IM settings' "im_show_emoji_setting" (message_icon, chat_icon): its picture's uri. */
class IconAsset {
    @SerializedName("uri")
    var uri: String? = null
}
