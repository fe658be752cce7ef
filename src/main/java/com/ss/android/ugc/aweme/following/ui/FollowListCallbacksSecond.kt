package com.ss.android.ugc.aweme.following.ui

import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.ext.list.ListListener

/**
 * Same shape as FollowListCallbacksFirst. Each callback may be null.
 */
class FollowListCallbacksSecond(
    override val onLoading: ((IdentitySubscriber) -> Unit)?,
    override val onError: ((IdentitySubscriber, Throwable) -> Unit)?,
    override val onSuccess: ((IdentitySubscriber, List<Any>) -> Unit)?
) : ListListener<Any, IdentitySubscriber>
