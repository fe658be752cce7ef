package com.ss.android.ugc.aweme.im.sdk.conversation

import android.content.Context
import com.bytedance.ies.dmt.ui.toast.ToastBuilder
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.im.service.model.IMContact
import com.ss.android.ugc.aweme.im.service.model.IMUser

/** Checks for the contact lists. */
object ContactConverter {
    /** Runs action for a contact one may write to; a user one blocked gets a toast instead. */
    @JvmStatic
    fun checkContactThenRun(context: Context, contact: IMContact, action: () -> Any?) {
        if (contact is IMUser && contact.isBlock) {
            ToastBuilder.makeToast(context, R.string.im_contact_blocked).show()
            return
        }
        action()
    }

    /** Opens the contact's profile page; enterFrom names the screen it was opened from. */
    @JvmStatic
    fun openContact(context: Context, contact: IMContact, enterFrom: String) {
        SmartRouter.buildRoute(context, "aweme://user/profile/" + contact.toUidString())
            .withParam("enter_from", enterFrom)
            .open()
    }
}
