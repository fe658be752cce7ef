/*
 * Passes the fragment's activity to PermissionSettingsUtils.openSettings when the button is
 * pressed, and does not dismiss the dialog itself.
 */
package com.ss.android.ugc.aweme.friends.ui

import android.content.DialogInterface
import com.ss.android.ugc.aweme.utils.PermissionSettingsUtils

internal class OpenPermissionSettingsListener(private val fragment: FindFriendsJediFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        PermissionSettingsUtils.openSettings(fragment.mActivity)
    }
}
