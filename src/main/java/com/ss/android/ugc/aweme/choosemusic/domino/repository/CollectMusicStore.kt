package com.ss.android.ugc.aweme.choosemusic.domino.repository

import com.bytedance.jedi.model.repository.BaseRepository
import com.meituan.robust.ChangeQuickRedirect

/**
 * Process wide holder so every screen shares one collect fetcher and its per music state.
 */
object CollectMusicStore : BaseRepository() {

    @JvmField
    val collectMusicRepository = CollectMusicRepository()

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

}
