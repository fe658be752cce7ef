/*
 * Loads one page of music for a given mcId and converts it to MusicModel entries. The whole
 * MusicListRequestParams is the key, so pages that differ in mcId, cursor or count are kept apart.
 * createObservable calls getMusicList on the io scheduler. convertResponse turns the items into
 * MusicModel values through ChooseMusicUtils, but only when status_code is 0. Each override first
 * defers to a patch redirect on changeQuickRedirect.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.repository

import com.bytedance.jedi.model.fetcher.AbstractFetcher
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.choosemusic.domino.repository.api.QueryMusicApi
import com.ss.android.ugc.aweme.choosemusic.tracking.ChooseMusicUtils
import com.ss.android.ugc.aweme.music.model.MusicList
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class MusicListRepository : AbstractFetcher<MusicListRequestParams, List<MusicModel>, MusicListRequestParams, MusicList>() {

    override fun getKey(req: MusicListRequestParams): MusicListRequestParams {
        val result = PatchProxy.proxy(arrayOf<Any?>(req), this, changeQuickRedirect, false, 61857)
        if (result.isSupported) {
            return result.result as MusicListRequestParams
        }
        return req
    }

    override fun createObservable(req: MusicListRequestParams): Observable<MusicList> {
        val result = PatchProxy.proxy(arrayOf<Any?>(req), this, changeQuickRedirect, false, 61855)
        if (result.isSupported) {
            return result.result as Observable<MusicList>
        }
        // The arguments are passed in the order mcId, cursor, count, matching the endpoint's
        // parameters.
        return QueryMusicApi.getApi().getMusicList(req.mcId, req.cursor, req.count)
                .subscribeOn(Schedulers.io())
    }

    override fun convertResponse(req: MusicListRequestParams, resp: MusicList): List<MusicModel>? {
        val result = PatchProxy.proxy(arrayOf<Any?>(req, resp), this, changeQuickRedirect, false, 61856)
        if (result.isSupported) {
            return result.result as List<MusicModel>?
        }
        // Any nonzero status_code gives null, so a failed page yields no list rather than an empty
        // one.
        return if (resp.status_code == 0) {
            val convertToMusicModelList = ChooseMusicUtils.convertToMusicModelList(resp.items)
            // All converted models are returned; an empty result gives an empty list.
            convertToMusicModelList
        } else {
            null
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

}
