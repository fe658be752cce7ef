package com.ss.android.ugc.aweme.profile.cover

import android.os.Environment
import bolts.Task
import com.bytedance.ies.dmt.ui.toast.ToastBuilder
import com.bytedance.jedi.arch.IdentitySubscriber
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.feed.model.Video
import java.io.File
import java.net.URL

/**
 * Follows the preview's start-download flag and video cover: once a download is asked for, the
 * video is saved to the phone's movies; the flag is cleared whether it worked or not, a failure
 * told by [ShowToastAction].
 */
class VideoStateSubscriber(private val fragment: ProfileVideoCoverPreviewFragment) :
        (IdentitySubscriber, Any?, Any?) -> Unit {

    override fun invoke(subscriber: IdentitySubscriber, startDownload: Any?, videoCover: Any?) {
        if (startDownload != true) return
        val url = (videoCover as? Video)?.playAddr?.urlList?.firstOrNull() ?: return
        Task.callInBackground {
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
            dir.mkdirs()
            URL(url).openStream().use { input ->
                File(dir, "profile_cover_${System.currentTimeMillis()}.mp4").outputStream().use { input.copyTo(it) }
            }
        }.continueWith({
            if (it.isFaulted) {
                ShowToastAction(CoverActions(fragment)).invoke()
            } else {
                fragment.viewModel.setStartDownload(false)
                fragment.context?.let { context -> ToastBuilder.makeText(context, R.string.profile_cover_saved).show() }
            }
            null
        }, Task.UI_THREAD_EXECUTOR)
    }
}
