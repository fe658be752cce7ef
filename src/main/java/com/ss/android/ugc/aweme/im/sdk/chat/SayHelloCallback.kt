/*
 * Gets a result that should be a list. When the list is non-empty, it passes the list with the
 * conversation to the panel's sayHelloEmoji. Null or empty results do nothing.
 */
package com.ss.android.ugc.aweme.im.sdk.chat

import com.bytedance.im.core.model.Conversation
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.ResultCallback

class SayHelloCallback<T> internal constructor(private val conversation: Conversation, private val panel: GroupChatPanel) :
        ResultCallback<Any?> {
    override fun run(result: Any?) {
        // A non-null result that is not a List throws ClassCastException here.
        val emojiList = result as List<*>?
        if (PatchProxy.proxy(arrayOf<Any?>(emojiList), this, changeQuickRedirect, false, 116865).isSupported) return
        if (!emojiList.isNullOrEmpty()) {
            panel.sayHelloEmoji(conversation, emojiList)
        }
    }

    companion object {
        // Robust hot-patch redirect
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
