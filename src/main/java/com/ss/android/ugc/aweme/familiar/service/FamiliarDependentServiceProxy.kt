/*
 * Forwards each IFamiliarDependentService call unchanged to one delegate chosen by
 * FamiliarDependentServiceImpl.getService.
 */
package com.ss.android.ugc.aweme.familiar.service

import android.content.Context

import com.ss.android.ugc.aweme.profile.model.User

object FamiliarDependentServiceProxy : IFamiliarDependentService {

    /**
     * Resolved once, when this object is first initialized, so an implementation registered with
     * ServiceLocator afterwards is not seen through the proxy.
     */
    private val delegate: IFamiliarDependentService = FamiliarDependentServiceImpl.getService(false)

    override fun canShowProfileGuide(): Boolean {
        return delegate.canShowProfileGuide()
    }

    override fun enterProfileDetail(context: Context, user: User?, enterFrom: String?) {
        delegate.enterProfileDetail(context, user, enterFrom)
    }

    override fun enterProfileDetailFromRecommendCard(context: Context, user: User?,
                                                     eventType: String?,
                                                     requestId: String?) {
        delegate.enterProfileDetailFromRecommendCard(context, user, eventType, requestId)
    }

    override fun isTeenagerModeOn(): Boolean {
        return delegate.isTeenagerModeOn()
    }
}
