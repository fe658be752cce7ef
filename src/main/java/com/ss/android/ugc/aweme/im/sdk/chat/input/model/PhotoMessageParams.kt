package com.ss.android.ugc.aweme.im.sdk.chat.input.model

/** A picture to send: its file, size, whether it came from the gallery and the texts put on it. */
class PhotoMessageParams {
    @JvmField var path: String? = null
    @JvmField var height: Int = 0
    @JvmField var with: Int = 0
    @JvmField var fromGallery: Int = 0
    @JvmField var checkTexts: List<String>? = null
}
