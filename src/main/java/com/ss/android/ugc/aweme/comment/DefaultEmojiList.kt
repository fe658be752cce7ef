/*
 * Supplies emoji strings as a no-argument function, so it can be passed wherever a Function0 list
 * provider is expected. Unless a patch returns its own list, each call forwards to
 * EmojiListProvider.getEmojiList().
 */
package com.ss.android.ugc.aweme.comment

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.emoji.data.EmojiListProvider
import kotlin.jvm.functions.Function0

object DefaultEmojiList : Function0<List<String>> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): List<String> {
        val result: PatchProxyResult = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 63312)
        return if (result.isSupported) {
            result.result as List<String>
        } else {
            EmojiListProvider.getEmojiList()
        }
    }

}
