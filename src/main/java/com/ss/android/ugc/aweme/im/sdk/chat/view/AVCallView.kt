/*
 * Shows a call button in a chat and starts a video or audio call with the conversation's other
 * user when tapped. The view inflates its layout into itself and starts hidden; other code sets
 * conversation and changes the root's visibility. reportCallStatus records the user's online
 * status and logs an entrance-show event. Both the click handler and the logging check the video
 * experiment before the audio one, so only one kind of call is used for a given state.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.im.sdk.abtest.AudioCallDisplayExperiment
import com.ss.android.ugc.aweme.im.sdk.abtest.VideoCallDisplayExperiment
import com.ss.android.ugc.aweme.im.sdk.chat.ChatConversation
import com.ss.android.ugc.aweme.im.sdk.chat.utils.ChatUserHelper
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker

class AVCallView @JvmOverloads constructor(
    private val context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }


    @JvmField
    var conversation: ChatConversation? = null
    @JvmField
    val callButton: ImageView
    /**
     * Last status passed to reportCallStatus: whether the user is online, plus an optional
     * last-chat text.
     */
    var userActiveStatus: Pair<Boolean, String?>? = null
    // call entrance layout resource id
    private val mRootView: View = LayoutInflater.from(context).inflate(2131691070, this)

    init {
        callButton = mRootView.findViewById<ImageView>(R.id.chat_av_call)
        callButton.setOnClickListener {
            if (PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 118661).isSupported) {
                return@setOnClickListener
            }
            // Track Method
            ClickAgent.onClick(it);
            // Video is checked first; if neither experiment is on, a tap is only tracked. The
            // fourth argument is 0 for video and 1 for audio, and the result callback ignores its
            // arguments.
            if (VideoCallDisplayExperiment.isShowVideoCall()) {
                ChatUserHelper.startCall(conversation?.fromUser, "", "im_cell", 0) { _, _ -> }
            } else if (AudioCallDisplayExperiment.isShowAudioCall()) {
                ChatUserHelper.startCall(conversation?.fromUser, "", "im_cell", 1) { _, _ -> }
            }
        }
        // Starts hidden, so isShowing returns false until other code makes the root visible.
        mRootView.visibility = View.GONE
    }

    fun reportCallStatus(status: Pair<Boolean, String?>?) {
        if (PatchProxy.proxy(arrayOf<Any?>(status), this, changeQuickRedirect, false, 118666).isSupported) {
            return
        }
        userActiveStatus = status
        // The status is stored even without a conversation, but the show event is logged only once
        // a conversation is set. A null status logs as offline with an empty text.
        if (conversation != null) {
            val onlineStatus = status?.first ?: false;
            val lastChatText = status?.second ?: "";
            if (VideoCallDisplayExperiment.isShowVideoCall()) {
                ImEventTracker.logCallEntranceShow(
                    conversation?.conversationId,
                    conversation?.fromUser?.uid, onlineStatus, lastChatText, "video"
                )

            } else if (AudioCallDisplayExperiment.isShowAudioCall()) {
                ImEventTracker.logCallEntranceShow(
                    conversation?.conversationId,
                    conversation?.fromUser?.uid, onlineStatus, lastChatText, "audio"
                )
            }
        }
    }

    fun isShowing(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 118663)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Reads the visibility of the inflated root, not of this FrameLayout itself.
        return mRootView.visibility == View.VISIBLE
    }
}
