package com.ss.android.ugc.aweme.permission

import android.app.Activity

/**
 * Runtime permissions: the callback hears the grant state of each asked permission; those not yet
 * granted are asked of the user first (through [PermissionHelper], which answers at once when all are granted).
 */
object PermissionUtils {

    interface Callback {
        fun onRequestPermissionsResult(permissions: Array<String>, grantResults: IntArray)
    }

    @JvmStatic
    fun requestPermissions(activity: Activity, permissions: Array<String>, callback: Callback?) {
        PermissionHelper.requestPermissions(activity, permissions, object : PermissionHelper.PermissionCallback {
            override fun onPermissionsResult(permissions: Array<String>, grantResult: IntArray) {
                callback?.onRequestPermissionsResult(permissions, grantResult)
            }
        })
    }
}
