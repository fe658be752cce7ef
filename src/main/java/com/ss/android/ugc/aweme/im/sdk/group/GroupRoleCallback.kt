/*
 * Reduces a member lookup to an integer group role for the callback, using GroupRole.ORDINARY's
 * value both when the request fails and when it succeeds without a member.
 */
package com.ss.android.ugc.aweme.im.sdk.group

import com.bytedance.im.core.client.callback.RequestCallback
import com.bytedance.im.core.model.Member
import com.bytedance.im.core.model.RequestInfo
import com.bytedance.im.core.proto.GroupRole
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class GroupRoleCallback(private val callback: (Int) -> Unit) : RequestCallback<Member> {

    companion object {
        @kotlin.jvm.JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onFailure(info: RequestInfo?) {
        if (PatchProxy.proxy(
                arrayOf(info), this, changeQuickRedirect, false, 120805
            ).isSupported
        ) {
            return
        }
        callback(GroupRole.ORDINARY.value)
    }

    override fun onSuccess(data: Member?) {
        if (PatchProxy.proxy(
                arrayOf(data), this, changeQuickRedirect, false, 120804
            ).isSupported
        ) {
            return
        }
        // For example, a null Member yields ORDINARY's value, while a member with a role passes
        // that role unchanged.
        callback(data?.role ?: GroupRole.ORDINARY.value)
    }
}
