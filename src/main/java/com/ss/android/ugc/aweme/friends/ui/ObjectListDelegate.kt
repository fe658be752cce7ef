/*
 * Wraps a start, an error and a success function as a ListListener over java.lang.Object items.
 * Each callback getter returns the stored function itself, with no wrapping.
 */
package com.ss.android.ugc.aweme.friends.ui

import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.ext.list.ListListener

class ObjectListDelegate(
        private val onStart: (IdentitySubscriber) -> Unit,
        private val onError: (IdentitySubscriber, Throwable) -> Unit,
        private val onSuccess: (IdentitySubscriber, List<Object>) -> Unit
) : ListListener<Object, IdentitySubscriber> {
    override fun loadingCallback() = onStart

    override fun errorCallback() = onError

    override fun successCallback() = onSuccess
}
