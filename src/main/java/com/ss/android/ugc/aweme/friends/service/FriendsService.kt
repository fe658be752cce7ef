package com.ss.android.ugc.aweme.friends.service

import android.content.Context
import com.ss.android.ugc.aweme.friends.ui.RecommendContactView

/** The friends module's views that other lists show. */
object FriendsService {
    val instance: FriendsService
        get() = this

    /** Scans a QR code ([FriendsService2.launchQRCodePermissionActivity]). */
    fun launchQRCodePermissionActivity(context: Context, option: Boolean) =
            FriendsService2.launchQRCodePermissionActivity(context, option)

    object FriendsServices {
        /** The card that offers to find friends from the contacts. */
        @JvmStatic
        fun createRecommendContactItemView(context: Context): RecommendContactView = RecommendContactView(context)
    }
}
