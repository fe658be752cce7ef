/*
 * Runs one page of the discover user search and keeps the users it returns under the page's
 * cursor, so each page is stored as its own entry. The request's params pass straight through to
 * SearchUserApi, which is built on the app's base url, and the call runs on the io scheduler.
 */
package com.ss.android.ugc.aweme.friends.recommendlist.repository

import com.bytedance.jedi.model.fetcher.AbstractFetcher
import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.discover.model.SearchUser
import com.ss.android.ugc.aweme.discover.model.SearchUserList
import com.ss.android.ugc.aweme.framework.services.IRetrofitService
import com.ss.android.ugc.aweme.services.RetrofitService
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import retrofit2.http.GET
import retrofit2.http.Query

/** Fetches a page of a user search (GET /aweme/v1/discover/search/); the page's users are kept under its cursor. */
class SearchUserModel : AbstractFetcher<Long, List<SearchUser>, SearchUserRequestParam, SearchUserList>() {
    private val api = (RetrofitService.createIRetrofitServicebyMonsterPlugin(false) as IRetrofitService)
        .createNewRetrofit(Api.BASE_URL).create(SearchUserApi::class.java)

    /**
     * The key is the cursor alone, so two searches for different keywords at the same cursor share
     * a key.
     */
    override fun getKey(req: SearchUserRequestParam): Long = req.cursor

    override fun createObservable(req: SearchUserRequestParam): Observable<SearchUserList> =
        api.searchUsers(req.cursor, req.keyword, req.count, req.type, req.pullRefresh, req.hotSearch, req.source)
            .subscribeOn(Schedulers.io())

    /**
     * The answer's users are returned as they come, null included; the rest of the response, such
     * as its paging, is dropped.
     */
    override fun convertResponse(req: SearchUserRequestParam, resp: SearchUserList): List<SearchUser>? = resp.users

    interface SearchUserApi {
        @GET("/aweme/v1/discover/search/")
        fun searchUsers(@Query("cursor") cursor: Long, @Query("keyword") keyword: String, @Query("count") count: Int,
            @Query("type") type: Int, @Query("is_pull_refresh") pullRefresh: Int, @Query("hot_search") hotSearch: Int,
            @Query("search_source") source: String): Observable<SearchUserList>
    }
}
