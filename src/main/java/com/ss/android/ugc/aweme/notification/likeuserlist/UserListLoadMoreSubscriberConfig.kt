/*
 * Wraps three callbacks given at construction as the loading, error and success callbacks of a
 * ListListener over users. Each getter returns the same function object every time, held in a
 * private property. Nothing is wrapped, checked or changed.
 */
package com.ss.android.ugc.aweme.notification.likeuserlist

import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.ext.list.ListListener
import com.ss.android.ugc.aweme.profile.model.User

class UserListLoadMoreSubscriberConfig(
    private val initialHandlerArg: (IdentitySubscriber) -> Unit
    , private val errorHandlerArg: (IdentitySubscriber, Throwable) -> Unit
    , private val successHandlerArg: (IdentitySubscriber, List<User>) -> Unit) : ListListener<User, IdentitySubscriber> {
    /**
     * The function passed as initialHandlerArg is the one served as loadingCallback.
     */
    override fun loadingCallback(): (IdentitySubscriber) -> Unit {
        return initialHandler
    }

    override fun errorCallback(): (IdentitySubscriber, Throwable) -> Unit {
        return errorHandler
    }

    override fun successCallback(): (IdentitySubscriber, List<User>) -> Unit {
        return successHandler
    }

    /**
     * These properties copy the constructor arguments unchanged, so each getter returns exactly
     * what the caller supplied.
     */
    private val initialHandler: (IdentitySubscriber) -> Unit = initialHandlerArg
    private val errorHandler: (IdentitySubscriber, Throwable) -> Unit = errorHandlerArg
    private val successHandler: (IdentitySubscriber, List<User>) -> Unit = successHandlerArg

}
