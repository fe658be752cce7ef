/*
 * Turns a game id into its play token. The id is cut at the first "###", sent to the token
 * endpoint, and the response list is searched for the entry with that same id. The request runs on
 * the io scheduler and results arrive on the Android main thread. Both the outer call and the
 * mapping step can be replaced by an installed patch.
 */
package com.ss.android.ugc.aweme.cloudgame_api.token

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object TokenManager {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @Suppress("UNCHECKED_CAST")
    fun getTokenById(gameId: String): Observable<String> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(gameId), this, changeQuickRedirect, false, 63264)
        if (result.isSupported) {
            return result.result as Observable<String>
        }
        // only the part before "###" is sent as the game id
        val realGameId = gameId.split("###").first()
        // For "123###abc" both the request and the match use "123"; an id without the marker is
        // used whole.
        return CloudGameTokenApi.create().getToken(realGameId).map {
            val mapResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(it), this, changeQuickRedirect, false, 63263)
            if (mapResult.isSupported) {
                mapResult.result as String
            } else {
                // If no entry matches, map turns the NullPointerException into onError for
                // subscribers instead of throwing it to the caller.
                it.cloudGameTokenInfo.firstOrNull({ info ->
                    info.cloudGameId == realGameId
                })?.xPlayToken ?: throw NullPointerException()
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
