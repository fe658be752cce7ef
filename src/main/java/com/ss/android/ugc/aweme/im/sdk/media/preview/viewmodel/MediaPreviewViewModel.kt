package com.ss.android.ugc.aweme.im.sdk.media.preview.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ss.android.ugc.aweme.arch.widgets.base.NextLiveData
import com.ss.android.ugc.aweme.im.sdk.media.item.MediaItem
import com.ss.android.ugc.aweme.im.sdk.media.preview.playback.MediaPreviewPlayer

/**
 * The preview screen's state: the medium in view, the screen's lifecycle events for its rows,
 * and the one player its video rows share.
 */
class MediaPreviewViewModel : ViewModel() {
    val previewPresenter: MediaPreviewPlayer by lazy { MediaPreviewPlayer() }
    val lifecycleEventLiveData = NextLiveData<Lifecycle.Event>()
    private val currentMedia = MutableLiveData<MediaItem>()

    fun getCurrentMedia(): MutableLiveData<MediaItem> = currentMedia

    override fun onCleared() {
        previewPresenter.currentMedia?.let { previewPresenter.release(it) }
    }

    companion object {
        @JvmStatic
        fun get(activity: FragmentActivity): MediaPreviewViewModel =
            ViewModelProvider(activity)[MediaPreviewViewModel::class.java]
    }
}
