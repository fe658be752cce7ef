/*
 * Answers profile guide and teen mode checks and opens user profiles by forwarding to profile and
 * compliance helpers. getService returns an implementation registered with ServiceLocator when one
 * exists, and otherwise creates and caches a single instance of this class in a ServiceLocator
 * field.
 */
package com.ss.android.ugc.aweme.familiar.service

import android.content.Context

import com.ss.android.ugc.aweme.compliance.api.ComplianceManager
import com.ss.android.ugc.aweme.profile.guide.ProfileGuideHelper
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.profile.ui.UserProfileActivity
import com.ss.android.ugc.aweme.utils.ParamsBuilder
import com.ss.android.ugc.ServiceLocator

class FamiliarDependentServiceImpl : IFamiliarDependentService {

    companion object {
        @JvmStatic
        fun getService(publish: Boolean): IFamiliarDependentService {
            val service = ServiceLocator.findService(IFamiliarDependentService::class.java, false)
            if (service != null) {
                return service
            }
            // lazily create the fallback implementation once
            if (ServiceLocator.familiarDependentService == null) {
                // The second null check inside the lock keeps two threads that both saw null from
                // each creating an instance.
                synchronized(IFamiliarDependentService::class.java) {
                    if (ServiceLocator.familiarDependentService == null) {
                        ServiceLocator.familiarDependentService = FamiliarDependentServiceImpl()
                    }
                }
            }
            // The cached value is cast to this class, so that field must hold this type or the
            // cast throws.
            return ServiceLocator.familiarDependentService as FamiliarDependentServiceImpl
        }
    }

    override fun canShowProfileGuide(): Boolean {
        return ProfileGuideHelper.canShowProfileGuide()
    }

    override fun enterProfileDetail(context: Context, user: User?, enterFrom: String?) {
        // A null user opens nothing.
        if (user == null) return
        UserProfileActivity.launch(context, ParamsBuilder.create()
                .putString("uid", user.uid)
                .putString("sec_user_id", user.secUid)
                .putString("enter_from", enterFrom)
                .putString("enter_from_request_id", user.requestId)
                .putString("previous_recommend_reason", user.recommendReason)
                .params)
    }

    override fun enterProfileDetailFromRecommendCard(context: Context,
                                                     user: User?,
                                                     eventType: String?,
                                                     requestId: String?) {
        if (user == null) return
        // Unlike enterProfileDetail, this flags the launch as coming from a recommend card list
        // and uses eventType as both enter_from and id.
        UserProfileActivity.launch(context, ParamsBuilder.create()
                .putString("uid", user.uid)
                .putString("sec_user_id", user.secUid)
                .putString("enter_from", eventType)
                .putString("enter_from_request_id", user.requestId)
                .putInt("need_track_compare_recommend_reason", 1)
                .putInt("from_recommend_card", 1)
                .putString("id", eventType ?: "")
                .putString("previous_recommend_reason", user.recommendReason)
                .putString("recommend_from_type", "list")
                .params)
    }

    override fun isTeenagerModeOn(): Boolean {
        // Reads the current teen mode flag from the compliance service on each call.
        return ComplianceManager.getComplianceService().isTeenModeON
    }

}
