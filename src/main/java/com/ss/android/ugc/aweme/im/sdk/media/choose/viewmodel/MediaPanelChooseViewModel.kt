/*
 * Loads the chat panel's media on an IO thread and publishes it through a lazily created
 * NextLiveData, while a volatile flag keeps overlapping loads from starting. The first load,
 * detected by a null or empty current list, also computes accurate sizes for the leading items
 * before publishing. Errors are reported and replaced by an empty list, so each finished load
 * publishes a value and releases the flag.
 */
package com.ss.android.ugc.aweme.im.sdk.media.choose.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.ss.android.ugc.aweme.arch.widgets.base.NextLiveData
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter
import com.ss.android.ugc.aweme.im.sdk.media.choose.loader.ImageSettings
import com.ss.android.ugc.aweme.im.sdk.media.choose.loader.MediaSettingsLoader
import com.ss.android.ugc.aweme.im.sdk.media.choose.loader.VideoSettings
import com.ss.android.ugc.aweme.im.sdk.media.choose.model.MediaSelection
import com.ss.android.ugc.aweme.im.sdk.media.item.MediaItem
import com.ss.android.ugc.aweme.im.sdk.media.util.safeOnError
import com.ss.android.ugc.aweme.im.sdk.media.util.safeOnSingleNext
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 聊天面板聊天模型
 */
class MediaPanelChooseViewModel : MediaChooseViewModel() {
    companion object {
        /**
         * The instance is scoped to the activity, so every fragment of the same activity shares
         * one view model.
         */
        fun obtain(activity: FragmentActivity): MediaPanelChooseViewModel = ViewModelProviders.of(activity)[MediaPanelChooseViewModel::class.java]
    }

    /**
     * --+ computed +------------------------------------------------------------------------------
     */

    @JvmField
    @Volatile
    var isLoading = false

    /**
     * 全部媒体列表
     */
    val mediaLiveData: NextLiveData<List<MediaItem>?> by lazy(MediaListLiveDataFactory)

    /**
     * @see MediaSelection
     */
    val panelLiveData: NextLiveData<MediaSelection?> by lazy { NextLiveData<MediaSelection?>() }

    /**
     * --+ method +-------------------------------------------------------------------------------
     */

    /**
     * 为头部额外4个计算精确的大小
     */
    fun computeAccurateSizes(medias: List<MediaItem>) {
        // For example, 10 items give the first 4, while 3 items are all used, so short lists never
        // throw.
        val headList = if (medias.size > 4) medias.subList(0, 4) else medias
        headList.forEach {
            it.accurateSize(true)
        }
    }

    override fun loadMedia() {

        // 如果正在加载，直接取消
        if (isLoading) {
            return
        }

        isLoading = true

        // This is captured before the async work starts, so the check reflects the list as it was
        // when the load began.
        val isFirstLoad = mediaLiveData.value.isNullOrEmpty()

        val disposable = Observable.create<List<MediaItem>> { emitter ->
            try {
                val imageSettings = ImageSettings()
                val videoSettings = VideoSettings()

                val list = MediaSettingsLoader.loadSettingsMediaItems(imageSettings, videoSettings, 50)

                if (isFirstLoad) {
                    computeAccurateSizes(list)
                }

                emitter.safeOnSingleNext(list)

            } catch (t: Throwable) {
                emitter.safeOnError(t)
            }
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    this.mediaLiveData.value = it

                    // The flag is cleared only in these main-thread callbacks, so a new load can
                    // start only after this one ends.
                    isLoading = false

                }, {

                    ExceptionReporter.report(it)

                    this.mediaLiveData.value = arrayListOf()

                    isLoading = false

                })
        // Clearing disposes any earlier subscription still held in the bag before the new one is
        // tracked.
        disposables.clear()
        disposables.add(disposable)
    }
}
