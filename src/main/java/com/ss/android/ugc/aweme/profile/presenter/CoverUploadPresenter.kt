package com.ss.android.ugc.aweme.profile.presenter

import android.os.Message
import com.bytedance.common.utility.collection.WeakHandler
import com.ss.android.ugc.aweme.profile.model.AvatarUri
import com.ss.android.ugc.aweme.profile.util.AvatarUploader
import com.ss.android.ugc.aweme.profile.util.ServerImageUploader
import java.io.FileNotFoundException

/** Uploads a new cover picture through the picture uploader; the result goes to [callback]. */
class CoverUploadPresenter : WeakHandler.IHandler {
    var callback: CoverUploadCallback? = null

    private val uploader: AvatarUploader = ServerImageUploader(WeakHandler(this))

    /** Uploads the picture at [path]; with no picture the upload fails at once. */
    fun upload(path: String?) {
        if (path == null) {
            callback?.onUploadFailed(FileNotFoundException("no cover picture to upload"))
            return
        }
        uploader.upload(path, emptyList())
    }

    override fun handleMsg(msg: Message) {
        when (val result = msg.obj) {
            is AvatarUri -> callback?.onUploadSuccess(result)
            is Exception -> callback?.onUploadFailed(result)
        }
    }
}
