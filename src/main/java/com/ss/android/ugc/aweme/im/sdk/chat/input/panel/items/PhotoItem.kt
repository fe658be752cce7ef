/*
 * Reports the photos channel's kind, icon and title, and on a tap checks the storage read
 * permission and hands the result to a MediaChooseCallback.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.panel.items

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.im.sdk.chat.input.panel.params.ChatPanelParams

/** The photos channel, item type 2: opens the media chooser, whose choice the chat then sends. */
class PhotoItem(params: ChatPanelParams) : PanelItemBase(params) {
    override fun getItemType(): Int = 2

    override fun getIconRes(): Int = R.drawable.im_panel_photo

    override fun getHintRes(): Int = R.string.im_panel_photo

    override fun handleClick(context: Context): Boolean {
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) ==
            PackageManager.PERMISSION_GRANTED
        // The permission is only checked here, not requested.
        MediaChooseCallback<Boolean>(context).run(granted)
        // The tap counts as handled even when the permission is missing.
        return true
    }
}
