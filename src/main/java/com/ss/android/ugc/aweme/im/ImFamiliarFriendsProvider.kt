/*
 * Implements ImFamiliarProviderApi by forwarding each call. Contact users come from the friends
 * contact service, and both familiar flags come from the familiar experiment service.
 */
package com.ss.android.ugc.aweme.im

import com.ss.android.ugc.aweme.familiar.service.FamiliarService
import com.ss.android.ugc.aweme.friends.service.FriendsServices
import com.ss.android.ugc.aweme.im.service.ImFamiliarProviderApi
import com.ss.android.ugc.aweme.profile.model.User

class ImFamiliarFriendsProvider : ImFamiliarProviderApi {

    override fun getContactUsers(): List<User> {
        return FriendsServices.getContactService().getContactUsers()
    }

    override fun isFamiliarEnabled(): Boolean {
        // The experiment service is fetched again on every call, so this class keeps no state.
        val familiarExperimentService = FamiliarService.getFamiliarExperimentService()
        return familiarExperimentService.isFamiliarEnabled()
    }

    override fun isFamiliarEntryEnabled(): Boolean {
        val familiarExperimentService = FamiliarService.getFamiliarExperimentService()
        return familiarExperimentService.isFamiliarEntryEnabled()
    }
}
