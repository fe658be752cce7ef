/*
 * Decides how to ask for contacts access for the find-friends fragment once the preceding Bolts
 * task finishes. Nothing happens unless the fragment's view is valid. If that holds, it shows the
 * shared contact-permission dialog on the top activity, or, for the active tab, either requests
 * READ_CONTACTS with ContactsPermissionResultCallback or shows a dialog wired to
 * DismissDialogListener and OpenPermissionSettingsListener.
 */
package com.ss.android.ugc.aweme.friends.ui

import android.Manifest
import androidx.appcompat.app.AlertDialog
import bolts.Continuation
import bolts.Task
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.ss.android.ugc.aweme.account.AccountProxyService
import com.ss.android.ugc.aweme.permission.PermissionHelper
import com.bytedance.ies.ugc.appcontext.ActivityStack
import com.ss.android.ugc.aweme.utils.ContactPermissionUtils

internal class ContactsPermissionCheckContinuation(private val fragment: FindFriendsJediFragment) : Continuation<Void, Void> {
    override fun then(task: Task<Void>?): Void? {
        if (fragment.isViewValid) {
            // The in-app dialog wins whenever it is supported and the user service has no stored
            // contact flag, so in that case neither the system request nor the settings dialog
            // appears, even on the active tab.
            if (ContactPermissionUtils.isSupported(AppContextManager.INSTANCE.applicationContext) && !AccountProxyService.userService().isUidContactPermisioned) {
                ContactPermissionUtils.showPermissionDialog(ActivityStack.getValidTopActivity(), null, "personal_homepage")
            } else if (fragment.isActiveTab) {
                if (!fragment.permissionHelper().checkContactsPermission(false)) {
                    // The callback receives the grant result later and updates the helper and the
                    // user service.
                    PermissionHelper.requestPermissions(fragment.mActivity, arrayOf(Manifest.permission.READ_CONTACTS), ContactsPermissionResultCallback(fragment))
                } else {
                    // Permission was denied before: offer to open the system settings instead
                    AlertDialog.Builder(fragment.mActivity, 2131493322)
                            .setTitle(2131559254)
                            .setMessage(2131559253)
                            .setNegativeButton(2131559251, DismissDialogListener)
                            .setPositiveButton(2131559252, OpenPermissionSettingsListener(fragment))
                            .create()
                            .show()
                }
            }
        }
        return null
    }
}
