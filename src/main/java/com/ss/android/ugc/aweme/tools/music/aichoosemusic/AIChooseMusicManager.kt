package com.ss.android.ugc.aweme.tools.music.aichoosemusic

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

/** The recorder's AI music choice: the hot music last loaded and what a suggestion is asked with. */
object AIChooseMusicManager {
    /** The hot music page loaded last (HotMusicPageSubscriber). */
    @JvmField
    var hotMusicList: List<MusicModel>? = null

    /** The uri of the video's uploaded frames that suggestions are asked for; null until an upload gives one. */
    @JvmField
    var uploadedZipUri: String? = null

    @JvmField
    var suggestListOption = 0

    fun suggestListArgument(): String? = uploadedZipUri

    /** Drops the upload that a suggestion would wait for: no suggestion is asked for it. */
    fun cancelTask() {
        uploadedZipUri = null
    }
}
