package com.ss.android.ugc.aweme.permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.bytedance.ies.ugc.appcontext.AppContextManager

/** What the app may do on this device, as the server's user lists ask for it: 1 granted, 0 not. */
object PermissionStatus {
    /** The address book. */
    @JvmStatic
    fun primaryStatus(): Int = if (ContextCompat.checkSelfPermission(AppContextManager.getApplicationContext(),
            Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) 1 else 0

    /** Notifications. */
    @JvmStatic
    fun secondaryStatus(): Int =
        if (NotificationManagerCompat.from(AppContextManager.getApplicationContext()).areNotificationsEnabled()) 1 else 0
}
