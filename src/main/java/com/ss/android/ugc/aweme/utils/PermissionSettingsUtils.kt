package com.ss.android.ugc.aweme.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Opens the system's settings page of this app, where a permission denied for good can be given. */
object PermissionSettingsUtils {
    @JvmStatic
    fun openSettings(activity: Activity?) {
        activity ?: return
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.packageName, null)))
    }
}
