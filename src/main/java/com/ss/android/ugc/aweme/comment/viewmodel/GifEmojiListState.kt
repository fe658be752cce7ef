/*
 * Holds the state of a GIF emoji list: a keyword, an aweme id and a ListState of GifEmoji items.
 */
package com.ss.android.ugc.aweme.comment.viewmodel

import com.bytedance.jedi.arch.ab
import com.bytedance.jedi.arch.ext.list.ListState
import com.bytedance.jedi.arch.ext.list.r
import com.ss.android.ugc.aweme.comment.model.GifEmoji

data class GifEmojiListState(
    val keyword: String = "",
    val awemeId: String = "",
    val listState: ListState<GifEmoji, r> = ListState(r())) : ab
