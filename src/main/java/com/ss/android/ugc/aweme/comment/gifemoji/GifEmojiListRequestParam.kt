/*
 * One search page request; its data-class equality lets the fetcher use it as a key.
 */
package com.ss.android.ugc.aweme.comment.gifemoji

data class GifEmojiListRequestParam(
    val keyword: String,
    val cursor: Int,
    val awemeId: String
)
