package com.ss.android.ugc.aweme.profile.cover

import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.ext.list.ListListener
import com.ss.android.ugc.aweme.profile.model.VideoCover

/**
 * Same mapping as ListStateHandlers: each callback hands back its constructor function unchanged,
 * never null.
 */
class ListStateCallbacks(private val loadHandler: (IdentitySubscriber) -> Unit,
                         private val errorHandler: (IdentitySubscriber, Throwable) -> Unit,
                         private val dataHandler: (IdentitySubscriber, List<VideoCover>) -> Unit) : ListListener<VideoCover, IdentitySubscriber> {
    override fun loadingCallback(): ((IdentitySubscriber) -> Unit)? {
        return loadHandler
    }

    override fun errorCallback(): ((IdentitySubscriber, Throwable) -> Unit)? {
        return errorHandler
    }

    override fun successCallback(): ((IdentitySubscriber, List<VideoCover>) -> Unit)? {
        return dataHandler
    }
}
