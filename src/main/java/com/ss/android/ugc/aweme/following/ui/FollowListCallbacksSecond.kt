/*
 * Wraps three optional lambdas as a ListListener, so list loading, error and success events go to
 * the given handlers; a no-op lambda replaces each null one.
 */
package com.ss.android.ugc.aweme.following.ui

import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.ext.list.ListListener

class FollowListCallbacksSecond(
    val onLoading: ((IdentitySubscriber) -> Unit)?,
    val onError: ((IdentitySubscriber, Throwable) -> Unit)?,
    val onSuccess: ((IdentitySubscriber, List<Any>) -> Unit)?
) : ListListener<Any, IdentitySubscriber> {
    override fun loadingCallback(): (IdentitySubscriber) -> Unit = onLoading ?: {}

    /**
     * A null onError means list errors are dropped silently, with no logging or rethrow here.
     */
    override fun errorCallback(): (IdentitySubscriber, Throwable) -> Unit = onError ?: { _, _ -> }

    override fun successCallback(): (IdentitySubscriber, List<Any>) -> Unit = onSuccess ?: { _, _ -> }
}
