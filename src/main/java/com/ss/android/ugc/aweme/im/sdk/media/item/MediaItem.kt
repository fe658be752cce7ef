package com.ss.android.ugc.aweme.im.sdk.media.item

import bolts.Task
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.im.sdk.media.task.TaskHelper
import java.io.Serializable
import java.util.concurrent.Callable

/**
 * A picture or video on the device, as the media store lists it: its file, type, size in pixels
 * (the store's, until accurateSize reads the file's own) and, for a video, its length in ms.
 */
class MediaItem : Serializable {
    var id: Long = 0
    /** The file's path on the device. */
    var filePath: String? = null
    var mimeType: String? = null
    var width: Int = 0
    var height: Int = 0
    var duration: Long = 0
    var dateAdded: Long = 0
    /** Whether width and height were read from the file itself. */
    var sizeAccurate: Boolean = false

    val isVideo: Boolean
        get() = mimeType?.startsWith("video/") == true

    val isGif: Boolean
        get() = mimeType == "image/gif"

    val isImage: Boolean
        get() = mimeType?.startsWith("image/") == true && !isGif

    /**
     * Reads the file's own width and height once (a picture's bounds, or a video's frame size),
     * then calls callback with this item: at once on this thread when sync, else reading on a
     * background thread and calling back on the main thread.
     */
    fun accurateSize(sync: Boolean, callback: ((MediaItem) -> Unit)? = null) {
        if (sync) {
            if (!TaskHelper.ItemCheckCallable(this).call()) {
                TaskHelper.ItemCompleteCallable(this).call()
            }
            InvokeCallback(callback).invoke()
            return
        }
        val done = InvokeCallback(callback)
        @Suppress("UNCHECKED_CAST")
        Task.callInBackground(TaskHelper.ItemCheckCallable(this) as Callable<Boolean>)
            .continueWith(TaskHelper.ResultContinuation { accurate ->
                if (accurate) {
                    done()
                } else {
                    Task.callInBackground(TaskHelper.ItemCompleteCallable(this))
                        .continueWith(TaskHelper.VoidContinuation(done), Task.UI_THREAD_EXECUTOR)
                }
            }, Task.UI_THREAD_EXECUTOR)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null;
    }

    /**
     * Adapts a nullable callback to a no-argument function; a null callback makes invoke do
     * nothing.
     */
    inner class InvokeCallback(private val callback: ((MediaItem) -> Unit)?) : () -> Unit {
        override fun invoke() {
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 121770).isSupported)
                return
            // Passes the enclosing MediaItem, not this wrapper, to the callback.
            callback?.invoke(this@MediaItem)
        }
    }
}
