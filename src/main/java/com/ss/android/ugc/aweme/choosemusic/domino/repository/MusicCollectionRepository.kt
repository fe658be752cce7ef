/*
 * Loads one page of music collections and hands back its items. The whole request params object is
 * the key, so each cursor and count pair is cached separately. createObservable calls the
 * collection endpoint on the io scheduler. convertResponse keeps resp.items only when status_code
 * is 0 and otherwise returns null. Each override first defers to a patch redirect on
 * changeQuickRedirect.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.repository

import com.bytedance.jedi.model.fetcher.AbstractFetcher
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.choosemusic.domino.repository.api.QueryMusicApi
import com.ss.android.ugc.aweme.music.model.MusicCollection
import com.ss.android.ugc.aweme.music.model.MusicCollectionItem
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class MusicCollectionRepository : AbstractFetcher<SimpleListRequestParams, List<MusicCollectionItem>, SimpleListRequestParams, MusicCollection>() {

    override fun getKey(req: SimpleListRequestParams): SimpleListRequestParams {
        val result = PatchProxy.proxy(arrayOf<Any?>(req), this, changeQuickRedirect, false, 61841)
        if (result.isSupported) {
            return result.result as SimpleListRequestParams
        }
        // Data class equality makes SimpleListRequestParams(0, 20) and another
        // SimpleListRequestParams(0, 20) the same key.
        return req
    }

    override fun createObservable(req: SimpleListRequestParams): Observable<MusicCollection> {
        val result = PatchProxy.proxy(arrayOf<Any?>(req), this, changeQuickRedirect, false, 61840)
        if (result.isSupported) {
            return result.result as Observable<MusicCollection>
        }
        return QueryMusicApi.getApi().getMusicCollection(req.cursor, req.count)
                .subscribeOn(Schedulers.io())
    }

    override fun convertResponse(req: SimpleListRequestParams, resp: MusicCollection): List<MusicCollectionItem>? {
        val result = PatchProxy.proxy(arrayOf<Any?>(req, resp), this, changeQuickRedirect, false, 61842)
        if (result.isSupported) {
            return result.result as List<MusicCollectionItem>?
        }
        // Items pass through unchanged, so a null items field stays null; a status_code of 8 gives
        // null whatever items holds.
        return if (resp.status_code == 0) {
            resp.items
        } else {
            null
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}
