package com.ss.android.ugc.aweme.profile.service

import android.app.Activity

/** The contacts prompt: whether to show it, its counts and events, and reading the contacts with leave. */
interface ContactService {
    /** Opens the contacts (asking leave first when needed); [function] hears whether they opened. */
    fun checkAndRequestContacts(activity: Activity, function: ((Boolean) -> Unit)?)

    fun logAddressListEvent(actionType: String, enterFrom: String?)

    fun logRecommendClosed(enterFrom: String?)

    fun logRecommendShown(enterFrom: String?)

    fun shouldShowRecommend(): Boolean

    /** Whether the contacts must not be read while [activity] shows: reading them is off for this install. */
    fun shouldBlock(activity: Activity): Boolean = com.ss.android.ugc.aweme.utils.ContactPermissionHelper.checkPermissionState(activity) == 0
}
