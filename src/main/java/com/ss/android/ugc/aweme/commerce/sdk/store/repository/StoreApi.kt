/*
 * Declares the store's search endpoint and the answer it parses. StoreModel calls search with the
 * keyword, the sort option's id, a cursor and PAGE_SIZE, then reads the answer's status,
 * promotions, sort options, cursor and has_more. getApi creates the interface through the app's
 * Retrofit service, on the app's base URL, each time it is called.
 */
package com.ss.android.ugc.aweme.commerce.sdk.store.repository

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.commerce.sdk.store.repository.model.StoreSortOption
import com.ss.android.ugc.aweme.commerce.service.models.StorePromotion
import com.ss.android.ugc.aweme.framework.services.IRetrofitService
import com.ss.android.ugc.aweme.services.RetrofitService
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/** The store's search: a page of its promotions in the order of one sort option, and the options offered. */
interface StoreApi {
    /**
     * A cursor of 0 asks for the first page.
     */
    @GET("/aweme/v1/commerce/store/search/")
    fun search(
        @Query("keyword") keyword: String,
        @Query("sort_type") sortType: Int,
        @Query("cursor") cursor: Int,
        @Query("count") count: Int
    ): Observable<StoreSearchResponse>

    companion object {
        @JvmStatic
        fun getApi(): StoreApi = (RetrofitService.createIRetrofitServicebyMonsterPlugin(false) as IRetrofitService)
            .createNewRetrofit(Api.BASE_URL).create(StoreApi::class.java)
    }
}

/**
 * The store search's answer, on top of the base status fields. When promotions is missing,
 * StoreModel treats it as an empty page; when sort_options is missing, it keeps the options
 * already shown.
 */
class StoreSearchResponse : BaseResponse() {
    @SerializedName("promotions")
    var promotions: List<StorePromotion>? = null

    @SerializedName("sort_options")
    var sortOptions: List<StoreSortOption>? = null

    /**
     * cursor and has_more go into the list's payload, which load-more reads to ask for the next
     * page.
     */
    @SerializedName("cursor")
    var cursor: Int = 0

    @SerializedName("has_more")
    var hasMore: Boolean = false
}
