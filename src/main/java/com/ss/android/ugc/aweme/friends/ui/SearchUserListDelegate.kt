/*
 * Wraps start, error and success functions as a ListListener over SearchUser items. Each getter
 * returns the stored function, so the same instance comes back on every call.
 */
package com.ss.android.ugc.aweme.friends.ui

import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.ext.list.ListListener
import com.ss.android.ugc.aweme.discover.model.SearchUser

/**
 * The error function receives the Throwable together with the subscriber.
 */
class SearchUserListDelegate(
        private val onStart: (IdentitySubscriber) -> Unit,
        private val onError: (IdentitySubscriber, Throwable) -> Unit,
        private val onSuccess: (IdentitySubscriber, List<SearchUser>) -> Unit
) : ListListener<SearchUser, IdentitySubscriber> {
    override fun loadingCallback() = onStart

    override fun errorCallback() = onError

    override fun successCallback() = onSuccess
}
