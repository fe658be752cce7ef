package com.ss.android.ugc.aweme.friends.recommendlist.viewholder

import android.content.pm.PackageManager
import com.ss.android.ugc.aweme.friends.recommendlist.viewmodel.RecommendListState
import com.ss.android.ugc.aweme.permission.PermissionHelper

/** The contacts permission's answer to [action]: once given, the action runs again and so opens the contacts. */
class ContactPermissionCallback(private val action: ContactPermissionAction, private val state: RecommendListState) : PermissionHelper.PermissionCallback {
    override fun onPermissionsResult(permissions: Array<String>, grantResult: IntArray) {
        if (grantResult.isNotEmpty() && grantResult[0] == PackageManager.PERMISSION_GRANTED) action(state)
    }
}
