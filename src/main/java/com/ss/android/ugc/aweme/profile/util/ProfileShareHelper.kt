package com.ss.android.ugc.aweme.profile.util

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.profile.model.User

/** Shares a user's profile. */
object ProfileShareHelper {
    /** The link of [user]'s profile: the route that opens it. */
    @JvmStatic
    fun profileLink(user: User): String = "aweme://user/profile/" + user.uid

    /**
     * Shares [user]'s profile: its name and link, through the system's share sheet (the app's share
     * panel is not in the tree, so [awemeList], the videos it would show, are not shown); [shareParam]
     * goes with the share's intent; [fromQRCode] tells that the QR code page shares it.
     */
    @JvmStatic
    fun shareProfile(activity: Activity, user: User, awemeList: List<Aweme>?, shareParam: Bundle?, fromQRCode: Boolean) {
        val share = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.profile_share_text, user.nickname, profileLink(user)))
        shareParam?.let { share.putExtras(it) }
        val title = if (fromQRCode) activity.getString(R.string.qr_code_share_title) else null
        activity.startActivity(Intent.createChooser(share, title))
    }
}
