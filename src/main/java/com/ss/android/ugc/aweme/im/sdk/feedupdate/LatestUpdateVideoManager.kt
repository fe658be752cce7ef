package com.ss.android.ugc.aweme.im.sdk.feedupdate

import androidx.lifecycle.MutableLiveData
import bolts.Task
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.im.service.model.IMUser
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref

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

    /** How many users one request asks for. */
    private const val PAGE_SIZE = 20

    /**
     * Fetches the latest videos of the contacts [users] (those whose sec_uid the app holds), while
     * the session rows show them, a page of users a request, in the background.
     */
    @JvmStatic
    fun fetchLatestVideos(users: List<IMUser>) {
        if (!ImShowLastUpdateVideoExperiment.showActiveVideoInfo()) {
            return
        }
        val list = users.mapNotNull { user -> user.secUid?.takeIf { it.isNotEmpty() }?.let { LatestUpdateVideo(it) } }
        if (list.isNotEmpty()) {
            Task.callInBackground(LatestUpdateVideoUpdateTask<Unit>(list, PAGE_SIZE))
        }
    }

    /**
     * Asks for the latest videos of [list]'s users, [count] users a request, one request after the
     * other; each answer is merged into [latestUpdateVideoMap], which is published once all are in.
     */
    @JvmStatic
    fun updateLatestVideoInfoByPage(list: List<LatestUpdateVideo>, count: Int) {
        val pages = list.mapNotNull { it.secUid }.distinct().chunked(maxOf(1, count))
        if (pages.isEmpty()) {
            return
        }
        val api = LatestUpdateVideoApi.create()
        val counter = Ref.IntRef()
        Observable.concat(pages.map { api.fetch(SecUidListFormatter.formatSecUids(it)) })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LatestUpdateVideoResponseConsumer<Unit>(counter), LatestUpdateVideoErrorConsumer,
                LatestUpdateVideoCompleteAction(counter))
    }
}
