/*
 * Adapts the contacts API to the TypedFetcher base. createRequest issues the query on the IO
 * scheduler, extractValue pulls the unfollowed-user list out of a response, and keyFor keys
 * requests by count. Each repository instance builds its ContactsApi client once.
 */
package com.ss.android.ugc.aweme.friends.contact

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.profile.model.User
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class ContactsRepository : com.bytedance.jedi.model.f.TypedFetcher<ContactsRequestParams, ContactsResponse, Int, List<User>>() {

    private val service: ContactsApi = ContactsApi.create()

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun createRequest(params: ContactsRequestParams): Observable<ContactsResponse> {
        val patchProxyResult = PatchProxy.proxy(arrayOf(params), this, changeQuickRedirect, false, 111903)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Observable<ContactsResponse>
        }
        // subscribeOn runs the network call off the caller's thread. ContactsCache then observes
        // the results on the main thread.
        return service.queryContactsFriends(params.count, params.addressBookAccess).subscribeOn(Schedulers.io())
    }

    override fun extractValue(params: ContactsRequestParams, data: ContactsResponse): List<User>? {
        val patchProxyResult = PatchProxy.proxy(arrayOf(params, data), this, changeQuickRedirect, false, 111904)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as List<User>?
        }
        return data.unfollowList
    }

    override fun keyFor(params: ContactsRequestParams): Int {
        val patchProxyResult = PatchProxy.proxy(arrayOf(params), this, changeQuickRedirect, false, 111905)
        if (patchProxyResult.isSupported) {
            return (patchProxyResult.result as Int).toInt()
        }
        // addressBookAccess is not part of the key, so params (20, 1) and (20, 2) share the key
        // 20.
        return params.count
    }
}
