/*
 * Adjusts the base chat panel in two ways: on resume it may open the soft keyboard, and it handles
 * some activity results through HeaderModel. onResume opens the keyboard only when shouldShowInput
 * was set before the base resume ran and one private check passes. Each check needs a given entry
 * source, a non-stranger chat and its experiment switched on. onActivityResult handles request 6
 * with result 7, and request codes 2001 and 2002, itself. Every other combination goes to the base
 * class.
 */
package com.ss.android.ugc.aweme.im.sdk.chat

import android.content.Intent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.im.sdk.abtest.ShareCompleteToastExperiment
import com.ss.android.ugc.aweme.im.sdk.abtest.ShowSoftKeyBoardFromPushExperiment
import com.ss.android.ugc.aweme.im.sdk.chat.input.handler.HeaderModel
import com.ss.android.ugc.aweme.im.sdk.media.choose.model.MediaSelection

/**
 * 针对 baseChatPanel 的行为差异化
 */
open class DouYinBaseChatPanel(parent: LifecycleOwner, view: View, currentSessionInfo: ChatSessionInfo) :
    BaseChatPanel(parent, view, currentSessionInfo) {

    override fun onResume() {
        // If an installed hot patch supports this call, the patch has handled it and the panel's
        // own logic is skipped.
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 116825).isSupported) {
            return
        }
        // read before super.onResume()
        val showInput = shouldShowInput
        super.onResume()
        if (showInput) {

            // True when either entry path qualifies. For example, enterFrom 6 in a non-stranger
            // chat with the share experiment on gives true even when the push check is false.
            val showKeyboard = if (isShowKeyboard() || isShowKeyboardAfterShare()) {
                 true
            } else {
                false
            }

            if (showKeyboard) {
                try{
                    // inputView() may return null, and then no keyboard is opened.
                    inputView()?.showKeyboard()
                } catch ( e: Throwable) {
                    // failures while opening the keyboard are ignored
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (PatchProxy.proxy(arrayOf<Any?>(requestCode, resultCode, data), this, changeQuickRedirect, false, 116826).isSupported) {
            return
        }
        // Request 6 with result 7 reaches HeaderModel only 300 ms later, on the panel's handler.
        // Request 6 with any other result falls through to the base class.
        if (resultCode == 7 && requestCode == 6) {
            handler.postDelayed(object : Runnable {
                override fun run() {
                    HeaderModel.handleResult(sessionInfo.conversationId, data)
                }
            }, 300L)
        } else if (requestCode == 2001) {
            // A missing intent, or an extra of another type, yields null, so nothing is sent.
            val mediaSelection = data?.getSerializableExtra("extra_choose_result") as? MediaSelection
            // For request 2001 only result 2012 sends media. Any other result is dropped without
            // reaching the base class.
            if (resultCode == 2012) {
                mediaSelection?.let {
                    HeaderModel.sendMediaToConversation(activity, sessionInfo.conversationId, it)
                }
            }
        } else if (requestCode == 2002) {
            val mediaSelection = data?.getSerializableExtra("extra_choose_result") as? MediaSelection
            if (resultCode == 2012) {
                mediaSelection?.let {
                    HeaderModel.sendMediaToConversation(activity, sessionInfo.conversationId, it)
                }
            } else {
                // For request 2002, a result other than 2012 still uses the selection, but sends
                // it through sendMedia, which is not given the conversation id.
                mediaSelection?.let { HeaderModel.sendMedia(activity, it) }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun isShowKeyboard(): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 116823)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        // A null sessionInfo makes both safe calls null, so the comparisons fail and the result is
        // false.
        return sessionInfo?.enterFrom == 11 && sessionInfo?.isStrangerChat == false
            && ShowSoftKeyBoardFromPushExperiment.isShowKeyboard()
    }

    private fun isShowKeyboardAfterShare(): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 116824)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        return sessionInfo?.enterFrom == 6 && sessionInfo?.isStrangerChat == false
            && ShareCompleteToastExperiment.isShowKeyboard()
    }

    companion object {
        // Robust hot-patch redirect
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
