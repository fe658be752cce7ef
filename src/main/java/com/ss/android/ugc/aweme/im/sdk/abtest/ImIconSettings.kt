/*
 * Holds three Gson-mapped icon and emoji entries; each stays null when its JSON key is missing,
 * and its setter is private.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest

import com.google.gson.annotations.SerializedName

class ImIconSettings {
    @SerializedName("message_icon")
    var messageIcon: IconAsset? = null
        private set

    @SerializedName("chat_icon")
    var chatIcon: IconAsset? = null
        private set

    @SerializedName("emoji")
    var emoji: EmojiAsset? = null
        private set
}
