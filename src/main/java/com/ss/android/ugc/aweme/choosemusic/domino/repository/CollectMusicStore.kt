package com.ss.android.ugc.aweme.choosemusic.domino.repository

import com.bytedance.jedi.model.repository.BaseRepository
import com.bytedance.jedi.model.cache.FeedUtils
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import io.reactivex.Observable

/**
 * Process wide holder so every screen shares one collect fetcher and its per music state.
 */
object CollectMusicStore : BaseRepository() {

    @JvmField
    val collectMusicRepository = CollectMusicRepository()

    /** The music of [musicId] in the shared music cache, now and after each change (none without an id). */
    fun observeMusic(musicId: String?): Observable<FeedUtils<MusicModel>> =
            if (musicId == null) Observable.empty() else MusicModelCache.observe(musicId)

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

}
