/*
 * Drives the greeting entry of the chat input panel: a click sends the configured greeting emoji
 * into the conversation and then records two tracking events. getIconModel builds the panel icon
 * from the same FamiliarGreetEmojiSetting config. When that config or the field each method needs
 * is null, no message is sent or no icon model is returned, yet the click still tracks both events
 * and returns true. Both methods first defer to the patch redirect when it supports the call.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.panel.items

import android.content.Context
import com.bytedance.ies.im.core.api.conversation.ConversationProvider
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.im.sdk.abtest.FamiliarGreetEmojiSetting
import com.ss.android.ugc.aweme.im.sdk.chat.input.panel.params.ChatPanelParams
import com.ss.android.ugc.aweme.im.sdk.chat.model.EmojiContent
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker

class FamiliarGreetItem(params: ChatPanelParams) : PanelItemBase(params) {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    private val itemType = 1

    override fun getItemType(): Int = itemType

    override fun getIconRes(): Int = R.drawable.ic_panel_hello

    override fun handleClick(context: Context): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(context), this, patchRedirect, false, 118032)
        if (result.isSupported) {
            return result.result as Boolean
        }

        // Sending is skipped silently without a configured emoji; otherwise the message is built
        // from the emoji with 504 passed and addressed by conversation id.
        FamiliarGreetEmojiSetting.getFamiliarGreetEmojiConfig()?.emoji?.let {
            val content =
                EmojiContent.obtain(it.toEmoji(), 504)
            ConversationProvider.Companion.newMessage()
                .conversationId(panelParams.conversation.getConversationId())
                .content(content)
                .send()
        }

        // Scene is group for group chats and private otherwise, and the same value is computed
        // again for the second event.
        val nowScene = if (panelParams.conversation.isGroupChat()) "group" else "private"
        ImEventTracker.trackChatEvent(
            "im_keyboard_greeting_click",
            nowScene,
            panelParams.conversation.getConversationId(),
            panelParams.conversation.getSingleChatFromUserId()
        )
        // This second event is logged on every click, even when no greeting message was sent
        // above.
        val averageGreetingMessageScene =
            if (panelParams.conversation.isGroupChat()) "group" else "private"
        ImEventTracker.trackChatEvent(
            "send_cell_greeting_message",
            averageGreetingMessageScene,
            panelParams.conversation.getConversationId(),
            panelParams.conversation.getSingleChatFromUserId()
        )
        return true
    }

    /**
     * Returns null when no chatIcon is configured; otherwise it returns a new UrlModel whose uri
     * and url list both come from the configured uri.
     */
    fun getIconModel(): UrlModel? {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 118031)
        if (result.isSupported) {
            return result.result as UrlModel?
        }

        FamiliarGreetEmojiSetting.getFamiliarGreetEmojiConfig()?.chatIcon?.let {
            val model = UrlModel()
            model.setUri(it.uri)
            model.setUrlList(listOf(it.uri, it.uri))
            return model
        }
        return null
    }
}
