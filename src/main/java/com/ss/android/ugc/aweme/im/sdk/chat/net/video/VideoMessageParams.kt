package com.ss.android.ugc.aweme.im.sdk.chat.net.video

/** A video to send: its file, cover, size, source checks and the texts put on it. */
class VideoMessageParams {
    @JvmField var videoPath: String? = null
    @JvmField var thumbnailPath: String? = null
    @JvmField var height: Int = 0
    @JvmField var width: Int = 0
    @JvmField var fromGallery: Int = 0
    @JvmField var srcVideoMD5: String? = null
    @JvmField var checkPic: String? = null
    @JvmField var checkTexts: List<String>? = null
}
