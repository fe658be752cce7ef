/*
 * Sends a collect or uncollect request for one music and turns the server's answer into that
 * music's collection state. Each request is a pair of a music id and an option. getKey keys the
 * result by the id alone, and createObservable issues the call on the io scheduler.
 * convertResponse then maps a success to a collection state chosen by the option. Each override
 * first lets a patch redirect on changeQuickRedirect answer in place of its body.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.repository

import com.bytedance.jedi.model.fetcher.AbstractFetcher
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.choosemusic.domino.repository.api.QueryMusicApi
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class CollectMusicRepository : AbstractFetcher<String, MusicModel.CollectionType, Pair<String, Int>, BaseResponse>() {

    override fun getKey(req: Pair<String, Int>): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(req), this, changeQuickRedirect, false, 61824)
        if (result.isSupported) {
            return result.result as String
        }
        // Only the first component, the id, is the key, so requests for one id with different
        // options share a key.
        val (mid) = req
        return mid
    }

    override fun createObservable(req: Pair<String, Int>): Observable<BaseResponse> {
        val result = PatchProxy.proxy(arrayOf<Any?>(req), this, changeQuickRedirect, false, 61825)
        if (result.isSupported) {
            return result.result as Observable<BaseResponse>
        }
        val (mid, option) = req
        return QueryMusicApi.getApi().collectMusic(mid, option)
                .subscribeOn(Schedulers.io())
    }

    override fun convertResponse(req: Pair<String, Int>, resp: BaseResponse): MusicModel.CollectionType? {
        val result = PatchProxy.proxy(arrayOf<Any?>(req, resp), this, changeQuickRedirect, false, 61826)
        if (result.isSupported) {
            return result.result as MusicModel.CollectionType?
        }
        // Any nonzero error_code yields null; only a success reaches the mapping below.
        if (resp.error_code != 0) return null
        // Option 1 gives COLLECTED and any other value NOT_COLLECTED, e.g. ("42", 0) with
        // error_code 0 gives NOT_COLLECTED.
        return if (req.second == 1) {
            MusicModel.CollectionType.COLLECTED
        } else {
            MusicModel.CollectionType.NOT_COLLECTED
        }
    }

    companion object {
        /**
         * Starts null; each override passes it to PatchProxy.proxy along with its own method
         * number.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

}
