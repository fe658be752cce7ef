/*
 * Pages through music collections and keeps their combined item list in one cache. In init, the
 * fetcher is linked to MusicCollectionItemCache through keySyncTo. Each fetched page then passes
 * through onStart, which picks the cache key, and updateState, which builds the list to store.
 * fetchMusicCollection wraps a cursor and count in SimpleListRequestParams and starts a request.
 * Callers get the raw MusicCollection response, while the cache receives the merged list.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.repository

import com.bytedance.jedi.model.repository.BaseRepository
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.music.model.MusicCollection
import com.ss.android.ugc.aweme.music.model.MusicCollectionItem
import io.reactivex.Observable

class MusicCollectionViewModel : BaseRepository() {

    /**
     * Private, so pages reach the cache only through requests made by fetchMusicCollection.
     */
    private val collectionRepository = MusicCollectionRepository()

    private val itemCache = MusicCollectionItemCache()

    init {
        collectionRepository.keySyncTo(itemCache) {
            // A patch that handles this block skips the whole sync setup, leaving the cache
            // unlinked.
            if (PatchProxy.proxy(arrayOf<Any?>(this), this, changeQuickRedirect, false, 61845).isSupported) {
                return@keySyncTo
            }
            // The request key is mapped onto the cache's single Unit key
            onStart { req, items ->
                val result = PatchProxy.proxy(arrayOf<Any?>(req, items), this, changeQuickRedirect, false, 61843)
                if (result.isSupported) {
                    result.result as Unit
                } else if (SimpleListRequestParams::class.java == Unit::class.java) {
                    req as Unit
                } else if (Unit::class.java == Unit::class.java) {
                    Unit
                } else {
                    throw RuntimeException()
                }
            }
            // With cursor 0 the new page is stored as is; with cursor 20, a list of 20 and a page
            // of 20 give 40 items, and a null on either side counts as empty.
            updateState { request, item, response ->
                val result = PatchProxy.proxy(arrayOf<Any?>(request, item, response), this, changeQuickRedirect, false, 61844)
                if (result.isSupported) {
                    result.result as List<MusicCollectionItem>?
                } else {
                    // The first page replaces the cached list, later pages are appended to it
                    if (request.cursor == 0) item else ((response ?: listOf()) + (item ?: listOf()))
                }
            }
        }
    }

    /**
     * The defaults request cursor 0 with count 20, which is the case updateState treats as a fresh
     * list.
     */
    fun fetchMusicCollection(cursor: Int = 0, count: Int = 20) : Observable<MusicCollection> {
        val result = PatchProxy.proxy(arrayOf<Any?>(cursor, count), this, changeQuickRedirect, false, 61847)
        if (result.isSupported) {
            return result.result as Observable<MusicCollection>
        } else {
            return collectionRepository.request(SimpleListRequestParams(cursor, count))
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}
