package com.ss.android.ugc.aweme.profile.presenter

import com.ss.android.ugc.aweme.profile.model.AvatarUri

/** Told of an [AvatarUploadPresenter]'s batch: each file's uri or the first failure, the url received and the batch's end. */
interface AvatarUploadCallback {
    fun onUrlReceived(url: String)

    fun onUploadSuccess(uri: AvatarUri)

    fun onUploadFailed(e: Exception)

    fun onUploadComplete(uris: List<AvatarUri>?)
}
