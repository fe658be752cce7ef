package com.ss.android.ugc.aweme.account.network

import com.bytedance.retrofit2.client.Header
import com.google.gson.Gson
import com.ss.android.ugc.aweme.app.api.Api

/**
 * The account screens' plain requests: a GET of a URL whose answer comes back as text, through
 * [IAccountNetworkApi] on the app's network stack; [gson] parses what they read from it.
 */
class NetworkProxyAccount {
    companion object {
        @JvmStatic
        val gson: Gson = Gson()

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
    }
}
