package com.ss.android.ugc.aweme.friends.service

import android.content.Context
import com.ss.android.ugc.aweme.friends.contact2.ContactRecommendManager
import com.ss.android.ugc.aweme.friends.ui.ContactsActivity
import com.ss.android.ugc.aweme.friends.ui.RecommendContactView
import com.ss.android.ugc.aweme.profile.service.ContactService

/** The friends module's views that other lists show. */
object FriendsService {
    val instance: FriendsService
        get() = this

    /** Scans a QR code ([FriendsService2.launchQRCodePermissionActivity]). */
    fun launchQRCodePermissionActivity(context: Context, option: Boolean) =
            FriendsService2.launchQRCodePermissionActivity(context, option)

    /** The contacts prompt's service ([ContactRecommendManager]). */
    @JvmStatic
    fun getContactService(): ContactService = ContactRecommendManager

    /** Opens the contacts' users not followed yet ([ContactsActivity]). */
    @JvmStatic
    fun startContactActivity(context: Context, enterFrom: String, permissionJustGranted: Boolean) =
            context.startActivity(ContactsActivity.createIntent(context, enterFrom, permissionJustGranted))

    object FriendsServices {
        /** The card that offers to find friends from the contacts. */
        @JvmStatic
        fun createRecommendContactItemView(context: Context): RecommendContactView = RecommendContactView(context)
    }
}
