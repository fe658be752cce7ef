/*
 * Adapts three given functions to ListListener for user lists and returns them unchanged as the
 * loading, error and success callbacks. It holds no other state and has the same behaviour as
 * UserListLoadMoreSubscriberConfig. Which events each function serves depends only on what the
 * caller passes in.
 */
package com.ss.android.ugc.aweme.notification.likeuserlist

import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.ext.list.ListListener
import com.ss.android.ugc.aweme.profile.model.User

/**
 * The subscriber config for UserList.
 */
class UserListSubscriberConfig(
    private val initialHandlerArg: (IdentitySubscriber) -> Unit,
    private val errorHandlerArg: (IdentitySubscriber, Throwable) -> Unit,
    private val successHandlerArg: (IdentitySubscriber, List<User>) -> Unit
) : ListListener<User, IdentitySubscriber> {
    private val initialHandler: (IdentitySubscriber) -> Unit = initialHandlerArg
    private val errorHandler: (IdentitySubscriber, Throwable) -> Unit = errorHandlerArg
    private val successHandler: (IdentitySubscriber, List<User>) -> Unit = successHandlerArg

    /**
     * The function given as initialHandlerArg is returned here, so the first constructor argument
     * handles the loading event.
     */
    override fun loadingCallback(): (IdentitySubscriber) -> Unit {
        return this.initialHandler
    }

    override fun errorCallback(): (IdentitySubscriber, Throwable) -> Unit {
        return this.errorHandler
    }

    override fun successCallback(): (IdentitySubscriber, List<User>) -> Unit {
        return this.successHandler
    }
}
