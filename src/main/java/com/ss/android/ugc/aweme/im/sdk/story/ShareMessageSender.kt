/*
 * Acts as a SendMsgCallback that turns a SharePackage into message content and sends it to the
 * user whose uid is stored in the package extras. The sending is delegated to the shared
 * StoryStateFixer, which receives the context and both callbacks.
 */
package com.ss.android.ugc.aweme.im.sdk.story

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.im.sdk.abtest.SendMsgCallback
import com.ss.android.ugc.aweme.im.sdk.share.content.ShareContentBuilder
import com.ss.android.ugc.aweme.im.service.model.IMUser
import com.ss.android.ugc.aweme.sharer.ui.SharePackage

class ShareMessageSender(
        private val sharePackage: SharePackage,
        private val context: Context,
        private val onSuccess: Runnable?,
        private val onFailed: Runnable?) : SendMsgCallback {
    override fun sendMsg() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 125214).isSupported) {
            return
        }
        // If no content can be built, the method returns before sending, and neither onSuccess nor
        // onFailed runs.
        val content = ShareContentBuilder.buildContent(sharePackage) ?: return
        val user = IMUser()
        // Only the uid is set on the new IMUser, because that is all sendShareMessage reads from
        // it.
        user.uid = sharePackage.extras.getString("uid_for_share")
        StoryMessages.fixer.sendShareMessage(context, user, content, onSuccess, onFailed)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
