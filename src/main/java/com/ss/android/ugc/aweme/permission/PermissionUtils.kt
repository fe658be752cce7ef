package com.ss.android.ugc.aweme.permission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Runtime permissions: the callback hears the grant state of each asked permission; those not yet
 * granted are asked of the user first.
 */
object PermissionUtils {

    interface Callback {
        fun onRequestPermissionsResult(permissions: Array<String>, grantResults: IntArray)
    }

    @JvmStatic
    fun requestPermissions(activity: Activity, permissions: Array<String>, callback: Callback?) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isNotEmpty()) {
            // The callback hears the user's answer.
            PermissionHelper.requestPermissions(activity, permissions, object : PermissionHelper.PermissionCallback {
                override fun onPermissionsResult(permissions: Array<String>, grantResult: IntArray) {
                    callback?.onRequestPermissionsResult(permissions, grantResult)
                }
            })
            return
        }
        val results = IntArray(permissions.size) {
            ContextCompat.checkSelfPermission(activity, permissions[it])
        }
        callback?.onRequestPermissionsResult(permissions, results)
    }
}
