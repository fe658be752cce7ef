package com.ss.android.ugc.aweme.im.sdk.media.choose.loader

import android.net.Uri
import android.provider.MediaStore

/** Which videos the chooser lists: the device's videos that have a length. */
class VideoSettings {
    val contentUri: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
}
