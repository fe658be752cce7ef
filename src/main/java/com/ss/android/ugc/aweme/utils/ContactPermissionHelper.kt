package com.ss.android.ugc.aweme.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.friends.ui.SummonFriendListener
import com.ss.android.ugc.aweme.permission.PermissionHelper

/**
 * Where the leave to read the contacts stands ([checkPermissionState]) and asking for it
 * ([requestContactPermission]): the listener hears the start of loading once leave is given, its end
 * when it is refused.
 */
object ContactPermissionHelper {
    /** Reading the contacts is off for this install (the server setting "contact_disabled_mode"). */
    @JvmStatic
    fun isInDisabledMode(): Boolean =
            SettingsManager.getInstance().getBooleanValue(ContactPermissionHelper::class.java, "contact_disabled_mode", false)

    /** Whether the app may read the contacts. */
    @JvmStatic
    fun hasContactPermission(context: Context): Boolean =
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED

    /** 0: off; 1: never asked; 2: refused before; 3: granted. */
    @JvmStatic
    fun checkPermissionState(activity: Activity): Int = when {
        isInDisabledMode() -> 0
        ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED -> 3
        PermissionHelper().checkContactsPermission(false) -> 2
        else -> 1
    }

    /** Asks for the contacts; [enterFrom] names the screen asking, where the app's own consent is asked first. */
    @JvmStatic
    @JvmOverloads
    fun requestContactPermission(activity: Activity, listener: SummonFriendListener, enterFrom: String? = null) {
        val request = Runnable {
            PermissionHelper.requestPermissions(activity, arrayOf(Manifest.permission.READ_CONTACTS), object : PermissionHelper.PermissionCallback {
                override fun onPermissionsResult(permissions: Array<String>, grantResult: IntArray) {
                    val granted = grantResult.isNotEmpty() && grantResult[0] == PackageManager.PERMISSION_GRANTED
                    PermissionHelper().setPermissionDenied(!granted)
                    if (granted) listener.onStartLoading() else listener.onLoadingComplete()
                }
            })
        }
        if (enterFrom != null && ContactPermissionUtils.isSupported(activity)) {
            ContactPermissionUtils.showPermissionDialog(activity, request, enterFrom)
        } else {
            request.run()
        }
    }
}
