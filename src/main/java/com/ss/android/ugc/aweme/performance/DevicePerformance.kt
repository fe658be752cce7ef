package com.ss.android.ugc.aweme.performance

import android.app.ActivityManager
import android.content.Context
import com.bytedance.ies.ugc.appcontext.AppContextManager

/** How capable the device is: a low-end device is one that the system marks low on memory. */
object DevicePerformance {
    @JvmStatic
    fun isLowEnd(): Boolean =
        (AppContextManager.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).isLowRamDevice
}
