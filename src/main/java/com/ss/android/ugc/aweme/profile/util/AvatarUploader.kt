package com.ss.android.ugc.aweme.profile.util

import com.ss.android.http.client.params.NameValuePair

/**
 * Uploads pictures: each [upload] of a file with its request parameters answers the uploader's
 * handler with the [com.ss.android.ugc.aweme.profile.model.AvatarUri] kept or the exception.
 */
interface AvatarUploader {
    fun upload(filePath: String, params: List<NameValuePair>)

    fun cancel()

    /** Told as an upload starts and of the url that an uploaded file gets. */
    interface UploadListener {
        fun onUploadStart()

        fun onUrlReceived(url: String)
    }
}
