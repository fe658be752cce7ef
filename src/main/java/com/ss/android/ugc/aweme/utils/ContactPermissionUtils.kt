package com.ss.android.ugc.aweme.utils

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.account.AccountProxyService
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.friends.contact2.ContactRecommendManager

/**
 * The app's own consent to read the contacts, asked before the system's permission where the server
 * setting "contact_permission_dialog" turns it on: agreeing records the consent for the account, then
 * runs the caller's follow-up, else asks the system for the contacts.
 */
object ContactPermissionUtils {
    @JvmStatic
    fun isSupported(context: Context?): Boolean =
            SettingsManager.getInstance().getBooleanValue(ContactPermissionUtils::class.java, "contact_permission_dialog", false)

    @JvmStatic
    fun showPermissionDialog(activity: Activity?, onAgreed: Runnable?, enterFrom: String) {
        activity ?: return
        AlertDialog.Builder(activity)
                .setTitle(R.string.contact_permission_dialog_title)
                .setMessage(R.string.contact_permission_dialog_message)
                .setNegativeButton(R.string.contact_permission_dialog_refuse) { dialog, _ -> dialog.dismiss() }
                .setPositiveButton(R.string.contact_permission_dialog_agree) { _, _ ->
                    AccountProxyService.userService().storeUidContactPermisioned(true)
                    EventLogger.logEvent("contact_permission_agree", mapOf("enter_from" to enterFrom))
                    onAgreed?.run() ?: ContactPermissionHelper.requestContactPermission(activity,
                            ContactRecommendManager.ContactPermissionCallback(null))
                }
                .show()
    }
}
