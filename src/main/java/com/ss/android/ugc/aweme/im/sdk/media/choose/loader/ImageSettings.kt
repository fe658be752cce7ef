package com.ss.android.ugc.aweme.im.sdk.media.choose.loader

import android.net.Uri
import android.provider.MediaStore

/** Which pictures the chooser lists: the device's pictures (gifs too). */
class ImageSettings {
    val contentUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
}
