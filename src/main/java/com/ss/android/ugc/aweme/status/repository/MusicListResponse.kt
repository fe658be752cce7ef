/*
 * A Gson response model that adds the "music_list" array to the base response fields.
 */
package com.ss.android.ugc.aweme.status.repository

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.music.model.Music

class MusicListResponse : BaseResponse() {

    /**
     * Stays null when the key is missing.
     */
    @SerializedName("music_list")
    @JvmField
    var musicList: List<Music>? = null
}
