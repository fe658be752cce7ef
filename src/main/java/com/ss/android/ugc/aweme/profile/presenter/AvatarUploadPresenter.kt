/*
 * Uploads a batch of avatar files through an AvatarUploader and reports to an
 * AvatarUploadCallback. uploadFiles resets the batch state and starts one upload per path; results
 * come back as messages to handleMsg, where an Exception fails the batch and each AvatarUri is
 * forwarded and collected. Once the handled message count reaches the batch size, the collected
 * uris go to onUploadComplete.
 */
package com.ss.android.ugc.aweme.profile.presenter

import android.os.Message
import com.bytedance.common.utility.collection.WeakHandler
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.http.client.params.NameValuePair
import com.ss.android.ugc.aweme.profile.model.AvatarUri
import com.ss.android.ugc.aweme.profile.util.AvatarUploader

/**
 * Desc: 头像上传Presenter
 */
class AvatarUploadPresenter : WeakHandler.IHandler, AvatarUploader.UploadListener {

    var uploader: AvatarUploader? = null
    var callback: AvatarUploadCallback? = null
    private var uploadedCount = 0
    private var totalCount = 0
    private var failed = false
    private val avatarUris = mutableListOf<AvatarUri>()

    override fun onUploadStart() {

    }

    override fun onUrlReceived(url: String) {
        if (PatchProxy.proxy(arrayOf<Any>(url), this, changeQuickRedirect, false, 156830).isSupported) return
        callback?.onUrlReceived(url)
    }

    fun uploadFiles(filePaths: MutableList<String>, from: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(filePaths, from), this, changeQuickRedirect, false, 156827).isSupported) return

        // With no uploader or no paths, completion is reported at once with null instead of a
        // list.
        if (uploader == null || filePaths.isEmpty()) {
            callback?.onUploadComplete(null)
            return
        }

        totalCount = filePaths.size
        uploadedCount = 0
        failed = false
        avatarUris.clear()
        filePaths.forEach {
            val list = mutableListOf(NameValuePair("source", from.toString()))
            uploader?.upload(it, list)
        }
    }

    fun cancel() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 156833).isSupported) return
        uploader?.cancel()
    }

    override fun handleMsg(msg: Message) {
        if (PatchProxy.proxy(arrayOf<Any>(msg), this, changeQuickRedirect, false, 156831).isSupported) return
        if (callback == null) return
        // After a failure every later message is dropped, so that batch never reaches
        // onUploadComplete.
        if (failed) return
        // The count rises before the type checks, so a message holding neither an Exception nor an
        // AvatarUri still counts; with totalCount 2, two such messages call onUploadComplete with
        // an empty list.
        uploadedCount ++

        if (msg.obj is Exception) {
            // 上传出错
            callback?.onUploadFailed(msg.obj as Exception)
            failed = true
            return
        }

        if (msg.obj is AvatarUri) {
            callback?.onUploadSuccess(msg.obj as AvatarUri)
            // avatarUris is cleared when a batch starts, so only this batch's uris reach
            // onUploadComplete.
            avatarUris.add(msg.obj as AvatarUri)

        }
        if (uploadedCount == totalCount) {
            callback?.onUploadComplete(avatarUris)
        }
    }

    companion object{
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
