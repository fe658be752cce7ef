/*
 * Issues one gif emoji search request per page and reduces each response to its sticker list. The
 * request object serves as its own key, and the network call runs on the io scheduler.
 */
package com.ss.android.ugc.aweme.comment.gifemoji

import com.ss.android.ugc.aweme.comment.api.GifEmojiApi
import com.ss.android.ugc.aweme.comment.model.GifEmoji
import com.ss.android.ugc.aweme.comment.model.GifEmojiResponse
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class GifEmojiSearchFetcher : com.bytedance.jedi.model.f.TypedFetcher<GifEmojiListRequestParam, GifEmojiResponse, GifEmojiListRequestParam, List<GifEmoji>>() {

    /**
     * The whole parameter is the key, so pages differing only in cursor stay distinct.
     */
    override fun keyFor(req: GifEmojiListRequestParam): GifEmojiListRequestParam {
        return req
    }

    override fun extractValue(req: GifEmojiListRequestParam, resp: GifEmojiResponse): List<GifEmoji> {
        // A response missing stickers or its list yields an empty list, not null.
        return resp.stickers?.stickerList.orEmpty()
    }

    override fun createRequest(req: GifEmojiListRequestParam): Observable<GifEmojiResponse> {
        // Passes the fixed string "comment" as the third argument.
        return GifEmojiApi.api.searchGifEmoji(
            req.keyword,
            req.cursor,
            "comment",
            req.awemeId
        ).subscribeOn(Schedulers.io())
    }
}
