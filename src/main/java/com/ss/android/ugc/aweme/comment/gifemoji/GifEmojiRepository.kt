/*
 * Runs gif emoji keyword searches by joining a search fetcher with a cache in the init block.
 * Callers go through fetchGifEmojis, which wraps its arguments in a request parameter and hands
 * them to the fetcher. Results come back on the main thread.
 */
package com.ss.android.ugc.aweme.comment.gifemoji

import com.ss.android.ugc.aweme.comment.model.GifEmojiResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class GifEmojiRepository : com.bytedance.jedi.model.i.b() {

    private val fetcher = GifEmojiSearchFetcher()

    private val cache = GifEmojiCache()

    init {
        a(fetcher, cache) {
            // A search's pages are kept together under its keyword.
            a { key, _ -> key.keyword }
            // Merges new results into the cached list. For example, cursor 0 with 20 fetched items
            // stores just those 20. A later cursor with 20 cached and 15 fetched stores 35, in
            // order.
            a { req, fetched, cached ->
                if (req.cursor == 0) { // Search with new keyword, reset cursor.
                    fetched
                } else {
                    // Load more
                    val cacheData = cached.orEmpty()
                    cacheData + fetched.orEmpty()
                }
            }
        }

    }

    fun fetchGifEmojis(
        keyword: String,
        cursor: Int,
        awemeId: String
    ): Observable<GifEmojiResponse> {
        // The fetcher subscribes on io, and the response is then observed on the Android main
        // thread for UI use.
        return fetcher.c(GifEmojiListRequestParam(keyword, cursor, awemeId))
            .observeOn(AndroidSchedulers.mainThread())
    }

}
