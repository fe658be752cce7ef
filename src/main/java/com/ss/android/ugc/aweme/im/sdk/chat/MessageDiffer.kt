/*
 * Gives DiffUtil its item comparisons for chat messages. Both checks use Message equality.
 */
package com.ss.android.ugc.aweme.im.sdk.chat

import androidx.recyclerview.widget.DiffUtil
import com.bytedance.im.core.model.Message
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class MessageDiffer : DiffUtil.ItemCallback<Message>() {
    override fun areContentsTheSame(oldMsg: Message, newMsg: Message): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(oldMsg, newMsg), this, changeQuickRedirect, false, 117027)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        return oldMsg == newMsg
    }

    override fun areItemsTheSame(oldMsg: Message, newMsg: Message): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(oldMsg, newMsg), this, changeQuickRedirect, false, 117028)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        // Messages that are not equal count as different items. DiffUtil then reports a removal
        // and an insertion rather than a change.
        return oldMsg == newMsg
    }

    companion object {
        // Robust hot-patch redirect
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
