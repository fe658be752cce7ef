/*
 * Dialog click handler for a FamiliarBarrageView. It stores the user under key_dislike_user in the
 * view's dataCenter, then reports a click_damu_confirm event for that user.
 */
package com.ss.android.ugc.aweme.familiar.widget

import android.content.DialogInterface
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.profile.model.User

class DislikeConfirmListener(private val view: FamiliarBarrageView, private val user: User) :
        DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        if (PatchProxy.proxy(arrayOf(di, i), this, changeQuickRedirect, false, 96466).isSupported) {
            return
        }
        // dataCenter is nullable; when it is null the put is skipped, but the click is still
        // reported.
        view.dataCenter?.put("key_dislike_user", user)
        view.reportBarrageClick(user, "click_damu_confirm")
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
