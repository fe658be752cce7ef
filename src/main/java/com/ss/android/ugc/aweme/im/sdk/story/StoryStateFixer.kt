/*
 * Handles story-related messages in two ways. It can flag a stored message as being in an
 * unexpected state and save it, or it can send share content to a user. After sending, it shows a
 * toast and runs the success callback. Both methods can be taken over by a Robust hot patch.
 */
package com.ss.android.ugc.aweme.im.sdk.story

import android.content.Context
import android.widget.Toast
import com.bytedance.ies.dmt.ui.toast.ToastBuilder
import com.bytedance.ies.im.core.api.conversation.ConversationProvider
import com.bytedance.ies.im.core.api.model.MessageContent
import com.bytedance.im.core.model.IMMessage
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.im.sdk.chat.model.BaseContent
import com.ss.android.ugc.aweme.im.sdk.utils.IMMessageUtils
import com.ss.android.ugc.aweme.im.service.model.IMUser

class StoryStateFixer {
    fun markUnexpectedState(storyMessage: IMMessage) {
        if (PatchProxy.proxy(arrayOf<Any>(storyMessage), this, changeQuickRedirect, false, 125216).isSupported) {
            return
        }
        val localExt = storyMessage.localExt
        // The marker key is written into localExt before the update, so the saved message carries
        // the flag.
        localExt["story_state_unexpected"] = "story_state_unexpected"
        // Saves the changed message; without this call the flag would stay only on this object.
        IMMessageUtils.updateMessage(storyMessage)
    }

    fun sendShareMessage(context: Context, user: IMUser, content: BaseContent, onSuccess: Runnable?, onFailed: Runnable?) {
        if (PatchProxy.proxy(arrayOf(context, user, content, onSuccess, onFailed), this, changeQuickRedirect, false, 125215).isSupported) {
            return
        }
        // The content must be a MessageContent; otherwise the cast throws ClassCastException
        // before anything is sent.
        ConversationProvider.Companion.get().toUser(user.uid).withContent(content as MessageContent).send()
        // The toast and onSuccess run as soon as send() returns, in that order.
        ToastBuilder.makeText(context, 2131564214, Toast.LENGTH_SHORT).show()
        onSuccess?.run()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
