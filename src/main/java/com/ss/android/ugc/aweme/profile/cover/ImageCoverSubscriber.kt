package com.ss.android.ugc.aweme.profile.cover

import android.os.Environment
import bolts.Task
import com.bytedance.ies.dmt.ui.toast.ToastBuilder
import com.bytedance.jedi.arch.IdentitySubscriber
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.model.UrlModel
import java.io.File
import java.net.URL

/**
 * Follows the preview's start-download flag and image cover: once a download is asked for, the
 * picture is saved to the phone's pictures, and the flag is cleared whether it worked or not.
 */
class ImageCoverSubscriber(private val fragment: ProfileImageCoverPreviewFragment) :
        (IdentitySubscriber, Any?, Any?) -> Unit {

    override fun invoke(subscriber: IdentitySubscriber, startDownload: Any?, imageCover: Any?) {
        if (startDownload != true) return
        val url = (imageCover as? UrlModel)?.urlList?.firstOrNull() ?: return
        Task.callInBackground {
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            dir.mkdirs()
            URL(url).openStream().use { input ->
                File(dir, "profile_cover_${System.currentTimeMillis()}.jpg").outputStream().use { input.copyTo(it) }
            }
        }.continueWith({
            fragment.viewModel.setStartDownload(false)
            val context = fragment.context ?: return@continueWith null
            if (it.isFaulted) {
                ToastBuilder.makeText(context, R.string.profile_cover_save_failed).show()
            } else {
                ToastBuilder.makeText(context, R.string.profile_cover_saved).show()
            }
            null
        }, Task.UI_THREAD_EXECUTOR)
    }
}
