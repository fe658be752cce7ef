package com.ss.android.ugc.aweme.im.sdk.media.choose.viewmodel

import androidx.lifecycle.ViewModel
import com.ss.android.ugc.aweme.arch.widgets.base.NextLiveData
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter
import com.ss.android.ugc.aweme.im.sdk.media.choose.loader.ImageSettings
import com.ss.android.ugc.aweme.im.sdk.media.choose.loader.MediaSettingsLoader
import com.ss.android.ugc.aweme.im.sdk.media.choose.loader.VideoSettings
import com.ss.android.ugc.aweme.im.sdk.media.choose.model.ChooseState
import com.ss.android.ugc.aweme.im.sdk.media.choose.model.MediaSelection
import com.ss.android.ugc.aweme.im.sdk.media.item.MediaItem
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The media chooser's state: the device's media, the picked ones in the order they were picked
 * (at most MAX_SELECTION), and whether the original files are sent.
 */
open class MediaChooseViewModel : ViewModel() {
    val disposables: CompositeDisposable by lazy(DisposableBagFactory)

    /** The device's pictures and videos, newest first. */
    val mediaListLiveData: NextLiveData<List<MediaItem>?> by lazy(MediaListLiveDataFactory)

    /** The picked media's states, in the order they were picked. */
    val selectedMediaLiveData: NextLiveData<List<ChooseState>> by lazy(SelectedMediaLiveDataFactory)

    /** Each pick or unpick as it happens. */
    val chooseStateLiveData: NextLiveData<ChooseState> by lazy(PreviewLiveDataFactory)

    /** Whether the original files are sent (the "original" toggle); the preview's sendRaw. */
    var selectAll: Boolean = false

    val selectionLimit: Boolean
        get() = selectAll

    open fun loadMedia() {
        disposables.add(Single.fromCallable { MediaSettingsLoader.loadSettingsMediaItems(ImageSettings(), VideoSettings(), MAX_MEDIA) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ mediaListLiveData.value = it }, {
                ExceptionReporter.report(it)
                mediaListLiveData.value = arrayListOf()
            }))
    }

    fun selectedMedia(): List<MediaItem> = selectedMediaLiveData.value.orEmpty().map { it.media }

    /** The medium's state: picked with its number, or not picked. */
    fun stateOf(media: MediaItem): ChooseState {
        val index = selectedMedia().indexOf(media)
        return ChooseState(media, index >= 0, index + 1)
    }

    /**
     * Picks the medium, or unpicks it when it was picked; a pick past MAX_SELECTION is refused
     * (false).
     */
    fun toggle(media: MediaItem): Boolean {
        val picked = selectedMedia().toMutableList()
        if (!picked.remove(media)) {
            if (picked.size >= MAX_SELECTION) return false
            picked.add(media)
        }
        selectedMediaLiveData.value = picked.mapIndexed { i, item -> ChooseState(item, true, i + 1) }
        chooseStateLiveData.value = stateOf(media)
        return true
    }

    fun selection(): MediaSelection = MediaSelection(selectAll, selectedMedia())

    override fun onCleared() {
        disposables.clear()
    }

    companion object {
        const val MAX_SELECTION = 9
        const val MAX_MEDIA = 500
    }
}
