/*
 * Shows or hides a session row's call indicator from a Boolean result: true binds the row's
 * conversation to the holder's avCallView and makes it visible, and false sets it to GONE so it
 * takes no layout space.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.ResultCallback
import com.ss.android.ugc.aweme.im.sdk.chat.ChatConversation

class AvCallStatusCallback(private val holder: SessionListViewHolder, private val conversation: ChatConversation): ResultCallback {
    //判断通话状态，显示通话标识
    override fun run(data: Any) {
        // The cast throws ClassCastException for any non-Boolean data, and it runs before the
        // patch check.
        val available = data as Boolean
        if (PatchProxy.proxy(arrayOf<Any?>(available), this, changeQuickRedirect, false, 122220).isSupported) return
        if (available) {
            holder.avCallView.setConversaion(conversation)
            //说明通话状态可用,打开UI开关
            holder.avCallView.visibility = View.VISIBLE
        } else {
            holder.avCallView.visibility = View.GONE
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
