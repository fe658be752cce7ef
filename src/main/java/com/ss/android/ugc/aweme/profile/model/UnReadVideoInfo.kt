/*
 * Holds the unread video count and the creation time of the newest unread video, mapped from JSON
 * keys by Gson; both default to zero.
 */
package com.ss.android.ugc.aweme.profile.model

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import java.io.Serializable

data class UnReadVideoInfo ( @SerializedName("unread_count") var unReadCount: Int = 0, @SerializedName("latest_unread_video_created_time") val latestUnreadVideoCreatedTime: Long = 0) : Serializable{
    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}
