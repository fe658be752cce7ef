/*
 * Declares what the familiar code needs from profile and compliance code: profile guide checks,
 * opening a user's profile and teen mode status.
 */
package com.ss.android.ugc.aweme.familiar.service

import android.content.Context

import com.ss.android.ugc.aweme.profile.model.User

interface IFamiliarDependentService {
    fun canShowProfileGuide(): Boolean

    fun enterProfileDetail(context: Context, user: User?, enterFrom: String?)

    fun isTeenagerModeOn(): Boolean

    /**
     * Opens the profile of a user shown on a recommend card.
     */
    fun enterProfileDetailFromRecommendCard(context: Context, user: User?,
                                            eventType: String?,
                                            requestId: String?)
}
