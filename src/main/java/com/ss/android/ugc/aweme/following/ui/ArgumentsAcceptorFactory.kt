package com.ss.android.ugc.aweme.following.ui

import android.os.Bundle
import com.bytedance.jedi.arch.JediState
import com.ss.android.ugc.aweme.account.AccountUserProxyService
import com.ss.android.ugc.aweme.following.ui.viewmodel.ConnectedRelationListState

/**
 * The connected list's first state from its page's arguments: whose list ("uid", "sec_user_id";
 * the signed-in user when none) and about which users ("users").
 */
object ArgumentsAcceptorFactory : Function2<JediState, Bundle?, JediState> {
    override fun invoke(state: JediState, arguments: Bundle?): JediState =
            (state as ConnectedRelationListState).copy(
                    uid = arguments?.getString("uid") ?: AccountUserProxyService.get().curUserId,
                    secUid = arguments?.getString("sec_user_id") ?: AccountUserProxyService.get().curSecUserId,
                    users = arguments?.getString("users").orEmpty()
            )
}
