package com.ss.android.ugc.aweme.utils.permission

import android.app.Activity
import com.ss.android.ugc.aweme.permission.PermissionHelper

/** Asks for one runtime [permission] ([PermissionHelper.requestPermissions]); the [callback] hears the answer. */
object PermissionRequester {
    @JvmStatic
    fun requestPermission(activity: Activity, requestCode: Int, permission: String, callback: PermissionHelper.PermissionCallback) =
            PermissionHelper.requestPermissions(activity, arrayOf(permission), callback)
}
