/*
 * Records the outcome of the READ_CONTACTS request. A denial marks the fragment's permission
 * helper as denied. A grant stores the contact flag only while the user service's count is zero.
 */
package com.ss.android.ugc.aweme.friends.ui

import android.content.pm.PackageManager
import com.ss.android.ugc.aweme.account.AccountProxyService
import com.ss.android.ugc.aweme.permission.PermissionHelper

class ContactsPermissionResultCallback(private val fragment: FindFriendsJediFragment) : PermissionHelper.PermissionCallback {

    override fun onPermissionsResult(permissions: Array<String>, grantResult: IntArray) {
        // Only the first result is read, and an empty array leaves both stores untouched.
        if (!grantResult.isEmpty()) {
            if (grantResult[0] == PackageManager.PERMISSION_DENIED) {
                fragment.permissionHelper().setPermissionDenied(true)
            }
            if (grantResult[0] == PackageManager.PERMISSION_GRANTED && AccountProxyService.userService().getUidContactPermissionCount() === 0) {
                AccountProxyService.userService().storeUidContactPermisioned(true)
            }
        }
    }

}
