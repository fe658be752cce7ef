package com.ss.android.ugc.aweme.im.sdk.utils

import android.app.Activity
import android.app.AlertDialog
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.im.service.model.IMUser

/** A contact's card: the user's name, with a button that opens the chat with them. */
object ContactCardHelper {
    @JvmStatic
    fun showContactCard(activity: Activity?, user: IMUser, chatType: Int, openChat: Runnable) {
        if (activity == null || activity.isFinishing) {
            return
        }
        AlertDialog.Builder(activity)
            .setTitle(user.displayName)
            .setPositiveButton(R.string.im_contact_card_chat) { _, _ -> openChat.run() }
            .show()
    }
}
