/*
 * Declares Retrofit endpoints for trending and searched GIF results. Each is paged by an offset
 * and returns a bolts Task of untyped results.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.gifsearch.giphy

import bolts.Task
import retrofit2.http.GET
import retrofit2.http.Query

interface GiphyGifApi {

    @GET("im/resources/gifs/trending/")
    fun getTrendingGiphy(@Query("offset") offset: Int): Task<Any>

    @GET("im/resources/gifs/search/")
    fun getSearchingGiphy(@Query("offset") offset: Int, @Query("q") query: String): Task<Any>

}
