/*
 * Chat input panel that hosts a media chooser and sends the user's picks into the current
 * conversation. The chooser is created on the first ensureChooser call and reused after that.
 * Selections come back through onMediaSelected. Detaching the panel also detaches the chooser, if
 * one was created.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.media

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.emoji.base.InputPanelData
import com.ss.android.ugc.aweme.im.sdk.chat.ChatSessionInfo
import com.ss.android.ugc.aweme.im.sdk.chat.input.BaseInputPanel
import com.ss.android.ugc.aweme.im.sdk.chat.input.IInputView
import com.ss.android.ugc.aweme.im.sdk.chat.net.MediaSender
import com.ss.android.ugc.aweme.im.sdk.media.choose.MediaChoosePanel
import com.ss.android.ugc.aweme.im.sdk.media.choose.model.MediaSelection
import com.ss.android.ugc.aweme.im.sdk.media.choose.listener.MediaChooseListener

class MediaChooseInput(
    view: IInputView,
    parent: ViewGroup,
    @JvmField val sessionInfo: ChatSessionInfo
) : BaseInputPanel<IInputView, InputPanelData>(view, null, parent), MediaChooseListener {

    private var chooser: MediaChoosePanel? = null

    override fun getLayoutId(): Int {
        return R.layout.chat_media_chooser_panel
    }

    /**
     * Callers must get the chooser through this method. Because the instance is cached, only the
     * first FragmentActivity passed is used, and later ones are ignored.
     */
    fun ensureChooser(fragmentActivity: FragmentActivity): MediaChoosePanel {
        if (chooser == null) {
            chooser = MediaChoosePanel(fragmentActivity, parent, this)
        }
        return chooser!!
    }

    override fun onMediaSelected(mediaSelection: MediaSelection) {
        // The conversation id comes from the session info given at construction, so each panel
        // sends only to its own conversation.
        MediaSender.send(sessionInfo.conversationId, mediaSelection.selectedList, mediaSelection.sendRaw)
    }

    override fun onDetach() {
        super.onDetach()
        chooser?.detach()
    }
}
