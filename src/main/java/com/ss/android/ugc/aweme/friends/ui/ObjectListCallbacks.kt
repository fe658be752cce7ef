/*
 * Adapts three plain functions to the Jedi ListListener for lists of java.lang.Object. Each getter
 * returns its constructor function unchanged, so every call hands out the same instance.
 */
package com.ss.android.ugc.aweme.friends.ui

import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.ext.list.ListListener

class ObjectListCallbacks(
        private val onStart: (IdentitySubscriber) -> Unit,
        private val onError: (IdentitySubscriber, Throwable) -> Unit,
        private val onSuccess: (IdentitySubscriber, List<Object>) -> Unit
) : ListListener<Object, IdentitySubscriber> {
    override fun loadingCallback() = onStart

    override fun errorCallback() = onError

    override fun successCallback() = onSuccess
}
