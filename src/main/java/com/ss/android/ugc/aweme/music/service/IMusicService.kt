package com.ss.android.ugc.aweme.music.service

import bolts.Task
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.shortvideo.model.SuggestMusicList

/** The music component's service, as other modules reach it. */
interface IMusicService {
    /** Whether a place's head image upload shows its tip first. */
    fun getShowUploadImgTipDialog(): Boolean

    fun setShowUploadImgTipDialog(show: Boolean)

    /** The hot music list's first page. */
    fun refreshHotMusicList(): Task<List<MusicModel>>?

    /** count of the hot music from offset on; nothing is kept between calls, so each one asks the server. */
    fun refreshHotMusicList(offset: Int, count: Int, forceRefresh: Boolean): Task<List<MusicModel>>?

    /** The music suggested for a video: zipUri names its uploaded frames, keyword and sourceId the request. */
    fun refreshSuggestList(zipUri: String?, keyword: String, sourceId: String, option: Int): Task<SuggestMusicList>?
}
