/*
 * Declares the Retrofit endpoint that returns unfollowed contact users as an RxJava Observable. It
 * builds its implementation from a RetrofitFactory rooted at ApiConstants.API_URL.
 */
package com.ss.android.ugc.aweme.friends.contact

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.api.ApiConstants
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface ContactsApi {

    /**
     * count and address_book_access are sent as query parameters. The path is relative, so it
     * resolves against the builder's base URL.
     */
    @GET("/aweme/v1/familiar/contact/user/unfollow/list/")
    fun queryContactsFriends(
            @Query("count") count: Int,
            @Query("address_book_access") addressBookAccess: Int): Observable<ContactsResponse>

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null

        // Builds a new Retrofit client on each call unless the PatchProxy hook supplies one, so
        // callers should keep the result.
        fun create(): ContactsApi {
            val patchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 111902)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as ContactsApi
            }
            return (RetrofitFactory.createIRetrofitFactorybyMonsterPlugin(false) as IRetrofitFactory)
                    .createBuilder(ApiConstants.API_URL).build().create(ContactsApi::class.java)
        }
    }
}
