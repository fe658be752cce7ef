/*
 * A typed cache holding GifEmoji values under String keys; it adds no members.
 */
package com.ss.android.ugc.aweme.comment.gifemoji

import com.bytedance.jedi.model.cachewrap.d
import com.ss.android.ugc.aweme.comment.model.GifEmoji

internal class GifEmojiCache : d<String, GifEmoji>() {
}
