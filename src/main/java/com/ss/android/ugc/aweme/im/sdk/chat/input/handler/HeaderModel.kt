package com.ss.android.ugc.aweme.im.sdk.chat.input.handler

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.im.sdk.chat.input.media.MediaResultSender
import com.ss.android.ugc.aweme.im.sdk.media.choose.model.MediaSelection

/** Hands the media that the chat's screens give back (editor, chooser, preview) on to the sender. */
object HeaderModel {
    /** An editor's result (a photo or video made for this conversation). */
    @JvmStatic
    fun handleResult(conversationId: String, data: Intent?) = MediaResultSender.sendFromIntent(conversationId, data)

    /** A finished choice: sent to the conversation, and the panel's choice is reset. */
    @JvmStatic
    fun sendMediaToConversation(activity: FragmentActivity, conversationId: String, selection: MediaSelection) =
        MediaResultSender.sendSelectedMedia(activity, conversationId, selection)

    /** A choice that the preview gave back unsent: the panel's choice becomes it. */
    @JvmStatic
    fun sendMedia(activity: FragmentActivity, selection: MediaSelection) = MediaResultSender.postChooseResult(activity, selection)
}
