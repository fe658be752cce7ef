package com.ss.android.ugc.aweme.choosemusic.domino.repository

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.music.model.MusicList
import io.reactivex.Observable

class SyncedMusicListRepository : com.bytedance.jedi.model.i.b() {

    private val dataSource = MusicListRepository()
    private val state = MusicModelListCache()
    private val policy = MusicModelCache

    init {
        // Fetched pages are merged into the list cache
        a(dataSource, state, KeySyncSetup())

        // List entries are spread into the per-music cache
        a(state, policy, MusicIdPairMapper())

        // Single music updates are written back into the lists
        a(policy, state, PredicatedSyncSetup())
    }

    // The page size is fixed; the count argument is not used
    fun fetchMusicList(cursor: Int, count: Int, mcId: String): Observable<MusicList> {
        // Robust patch hook: if a patch is installed for this method, its result replaces the body
        // below. The proxy is given PAGE_SIZE, not the caller's count.
        val result = PatchProxy.proxy(arrayOf<Any?>(cursor, Companion.PAGE_SIZE, mcId), this, changeQuickRedirect, false, 61867)
        if (result.isSupported) {
            return result.result as Observable<MusicList>
        }
        // Every request asks for 20 items, so equal cursor and mcId always yield equal params and
        // hit the same cache key.
        return dataSource.c(MusicListRequestParams(cursor, Companion.PAGE_SIZE, mcId))
    }

    companion object {

        /**
         * Also becomes the count field of each request; changing it changes the cache keys.
         */
        private const val PAGE_SIZE = 20

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
