package com.ss.android.ugc.aweme.profile.cover

import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.ext.list.ListListener
import com.ss.android.ugc.aweme.profile.model.VideoCover

/**
 * Holds the loading, error and success handlers of the video cover list.
 */

class ListStateHandlers(private val loadHandler: (IdentitySubscriber) -> Unit,
                        private val errorHandler: (IdentitySubscriber, Throwable) -> Unit,
                        private val dataHandler: (IdentitySubscriber, List<VideoCover>) -> Unit) : ListListener<VideoCover, IdentitySubscriber> {
    /**
     * Each callback returns the handler given at construction.
     */
    override fun loadingCallback(): (IdentitySubscriber) -> Unit {
        return loadHandler
    }

    override fun errorCallback(): (IdentitySubscriber, Throwable) -> Unit {
        return errorHandler
    }

    override fun successCallback(): (IdentitySubscriber, List<VideoCover>) -> Unit {
        return dataHandler
    }
}
