package com.ss.android.ugc.aweme.account.network

import com.bytedance.retrofit2.client.Header
import com.google.gson.Gson
import com.ss.android.ugc.aweme.app.api.Api
import io.reactivex.Flowable

/**
 * The account screens' plain requests: a GET of a URL whose answer comes back as text, through
 * [IAccountNetworkApi] on the app's network stack; [gson] parses what they read from it.
 */
class NetworkProxyAccount {
    companion object {
        @JvmStatic
        @get:JvmName("gsonValue")
        val gson: Gson = Gson()

        /** [gson] under the name the account requests' parsers call. */
        @JvmStatic
        fun getGson(): Gson = gson

        /** The server the account requests go to. */
        @JvmStatic
        val baseUrl: String = Api.BASE_URL

        private val api: IAccountNetworkApi by lazy(AccountApiFactory)

        /** GETs [url] (its answer cut at [maxLength]) and gives the answer's text; a failed request throws. */
        @JvmStatic
        fun fetch(maxLength: Int, url: String): String = fetchWithHeaders(maxLength, url, null)

        /** As [fetch], sending [headers] with the request. */
        @JvmStatic
        fun fetchWithHeaders(maxLength: Int, url: String, headers: Map<String, String>?): String {
            val response = api.getResponse(url, maxLength, headers.orEmpty().map { Header(it.key, it.value) }).execute()
            return response.body() ?: throw IllegalStateException("HTTP ${response.code()} from $url")
        }

        /** POSTs [params] as a form to [url] when subscribed, and gives the answer's text; a failed request is an error. */
        @JvmStatic
        fun request(url: String, params: Map<String, String>): Flowable<String> = Flowable.fromCallable {
            val response = api.getResponse(url, params, Int.MAX_VALUE, emptyList()).execute()
            response.body() ?: throw IllegalStateException("HTTP ${response.code()} from $url")
        }
    }
}
