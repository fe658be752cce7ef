package com.ss.android.ugc.aweme.im.sdk.feedupdate

import androidx.lifecycle.MutableLiveData
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.ss.android.ugc.aweme.R

/**
 * The contacts' latest videos by sec_uid, which the session rows show, and which of them were
 * already shown outside the chat.
 */
object LatestUpdateVideoManager {
    val latestVideos = MutableLiveData<HashMap<String, LatestUpdateVideo>>(HashMap())

    /** The same live data, under the name that the fetch's steps use. */
    val latestUpdateVideoLiveData: MutableLiveData<HashMap<String, LatestUpdateVideo>>
        get() = latestVideos

    /** The latest videos fetched so far, by sec_uid; published to the live data when a fetch ends. */
    val latestUpdateVideoMap = HashMap<String, LatestUpdateVideo>()
    private val shownOutside = HashSet<String>()

    fun markOutsideShow(secUid: String?) {
        secUid?.let { shownOutside.add(it) }
    }

    /** How long ago a video was posted (createTime in s): minutes, hours or days; empty for a future time. */
    @JvmStatic
    fun formatInterval(createTime: Long, intervalType: Int, inChat: Boolean): String {
        val seconds = System.currentTimeMillis() / 1000 - createTime
        if (seconds < 0) return ""
        val resources = AppContextManager.getApplicationContext().resources
        return when {
            seconds < 3600 -> resources.getString(R.string.im_interval_minutes, maxOf(1L, seconds / 60))
            seconds < 86400 -> resources.getString(R.string.im_interval_hours, seconds / 3600)
            else -> resources.getString(R.string.im_interval_days, seconds / 86400)
        }
    }
}
