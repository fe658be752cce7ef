package com.ss.android.ugc.aweme.permission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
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
            ActivityCompat.requestPermissions(activity, missing.toTypedArray(), REQUEST_CODE)
        }
        val results = IntArray(permissions.size) {
            ContextCompat.checkSelfPermission(activity, permissions[it])
        }
        callback?.onRequestPermissionsResult(permissions, results)
    }

    private const val REQUEST_CODE = 1
}
