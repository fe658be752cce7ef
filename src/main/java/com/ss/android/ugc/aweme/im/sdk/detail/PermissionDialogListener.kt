/*
 * On a dialog button click, logs a group permission event with the activity's conversation id and
 * isAdmin. It then asks the activity to check permission with a PermissionCheckCallback built from
 * this listener. activity and message are public properties, so that callback can reach them
 * through the listener, while isAdmin stays private.
 */
package com.ss.android.ugc.aweme.im.sdk.detail

import android.content.DialogInterface
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.im.sdk.utils.ImEventTracker

internal class PermissionDialogListener(
    val activity: GroupAnnouncementEditActivity,
    private val isAdmin: Boolean,
    val message: String
) : DialogInterface.OnClickListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val proxy =
            PatchProxy.proxy(
                arrayOf(dialog, which),
                this, changeQuickRedirect, false, 120029
            )
        if (proxy.isSupported) {
            return
        }
        ImEventTracker.getInstance().trackGroupPermission(activity.conversationId, isAdmin)
        val callback = PermissionCheckCallback(this)
        activity.checkPermission(callback)
    }
}
