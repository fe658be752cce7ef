/*
 * Handles the send click. It first checks that contacts are selected and that the message text
 * fits the length limit, then sends by one of two paths. When host.tileRoot is enabled, the tile
 * sends and reports a pair whose first value means success. Otherwise, MessageSender runs a
 * callback that sends straight to the selected contacts. After a successful send, both paths hide
 * the keyboard and show a toast. They also finish the activity unless host.handleSendResult
 * returns true.
 */
package com.ss.android.ugc.aweme.im.sdk.relations

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.common.utility.UIUtils
import com.bytedance.ies.dmt.ui.toast.ToastBuilder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.aweme.im.sdk.abtest.MessageSender
import com.ss.android.ugc.aweme.im.sdk.abtest.SendMsgCallback
import com.ss.android.ugc.aweme.im.sdk.redpacket.utils.RedPacketTextUtils
import com.ss.android.ugc.aweme.im.sdk.share.builder.ShareContentBuilder
import com.ss.android.ugc.aweme.im.sdk.utils.IMMessageUtils
import java.util.UUID

/**
 * 点击发送
 */
internal class SendClickListener(private val host: JediAdapterKt) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 123996).isSupported) {
            ClickAgent.onClick(v)
            // A null selection and an empty selection are both rejected with a toast before
            // anything is sent.
            if (host.selectedMembers.isNullOrEmpty()) {
                ToastBuilder.create(host.activity, 2131560306).show()
                return
            }
            // Null text counts as length 0, and text exactly at IMMessageUtils.getMaxLength()
            // still passes; only longer text is blocked.
            if ((host.editText.text?.length ?: 0) > IMMessageUtils.getMaxLength()) {
                ToastBuilder.create(host.activity, 2131564014).show()
                return
            }
            // A null tileRoot takes the MessageSender path, the same as a disabled one.
            if (host.tileRoot?.enabled == true) {
                host.tileRoot!!.sendShareContent(host.selectedMembers!!, host.sharePackage, host.content, host.editText.text?.toString()) {
                    if (!PatchProxy.proxy(arrayOf(it), this, shareResultChangeQuickRedirect, false, 123994).isSupported) {
                        host.resultCallback?.run(it.first)
                        // This runs with a null message id whether the tile send succeeded or
                        // failed.
                        host.sendShareContent(null, host.sharePackage, host.selectedMembers!!.toMutableList())
                        if (it.first) {
                            KeyboardUtils.hideKeyboard(host.editText)
                            UIUtils.displayToast(host.activity, RedPacketTextUtils.getString(2131564214))
                            // handleSendResult gets the tile's second value, and the activity
                            // finishes only when it returns false.
                            if (!host.handleSendResult(it.second)) {
                                host.activity.finish()
                            }
                        }
                    }
                }
            } else {
                MessageSender(host.activity, object : SendMsgCallback {
                    override fun sendMsg() {
                        if (!PatchProxy.proxy(arrayOf<Any?>(), this, messageSendChangeQuickRedirect, false, 123995).isSupported) {
                            // The same UUID goes to host.sendShareContent and to
                            // ShareContentBuilder.sendToContacts, so both calls refer to one
                            // message.
                            val messageUuid = UUID.randomUUID().toString()

                            // The selection is copied once, and both calls below get that same
                            // list.
                            val imContactList = host.selectedMembers!!.toMutableList()
                            host.sendShareContent(messageUuid, host.sharePackage, imContactList)
                            val extra = host.editText.text?.toString()
                            ShareContentBuilder.sendToContacts(imContactList, extra, host.sharePackage, host.content, messageUuid)
                            // This path reports success without checking the outcome of
                            // sendToContacts.
                            host.resultCallback?.run(true)
                            KeyboardUtils.hideKeyboard(host.editText)
                            UIUtils.displayToast(host.activity, RedPacketTextUtils.getString(2131564214))
                            if (!host.handleSendResult(null)) {
                                host.activity.finish()
                            }
                        }
                    }
                }).sendMsg()
            }
        }
    }

    companion object {

        var changeQuickRedirect: ChangeQuickRedirect? = null
        private var messageSendChangeQuickRedirect: ChangeQuickRedirect? = null
        private var shareResultChangeQuickRedirect: ChangeQuickRedirect? = null
    }
}
