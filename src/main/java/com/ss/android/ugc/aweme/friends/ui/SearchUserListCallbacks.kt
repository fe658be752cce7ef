/*
 * Adapts three functions to the Jedi ListListener for SearchUser lists. Each getter hands back its
 * loading, error or success function unchanged.
 */
package com.ss.android.ugc.aweme.friends.ui

import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.ext.list.ListListener
import com.ss.android.ugc.aweme.discover.model.SearchUser

/**
 * The success callback receives a typed List<SearchUser>, so handlers get users without casting
 * from Object.
 */
class SearchUserListCallbacks(
        private val onStart: (IdentitySubscriber) -> Unit,
        private val onError: (IdentitySubscriber, Throwable) -> Unit,
        private val onSuccess: (IdentitySubscriber, List<SearchUser>) -> Unit
) : ListListener<SearchUser, IdentitySubscriber> {
    override fun loadingCallback() = onStart

    override fun errorCallback() = onError

    override fun successCallback() = onSuccess
}
