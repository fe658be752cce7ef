package com.ss.android.ugc.aweme.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

/** Installed packages. */
object PackageUtils {
    /** The package's info, or null when it is not installed or there is no context. */
    @JvmStatic
    fun getPackageInfo(context: Context?, packageName: String): PackageInfo? {
        return try {
            context?.packageManager?.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
}
