package com.ss.android.ugc.aweme.following.ui

import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.ext.list.ListListener

/**
 * Each callback may be null, and a null callback leaves that list event unhandled.
 */
class FollowListCallbacksFirst(
    override val onLoading: ((IdentitySubscriber) -> Unit)?,
    override val onError: ((IdentitySubscriber, Throwable) -> Unit)?,
    override val onSuccess: ((IdentitySubscriber, List<Any>) -> Unit)?
) : ListListener<Any, IdentitySubscriber>
