package com.ss.android.ugc.aweme.profile.cover

import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.ext.list.c

/**
 * Holds the loading, error and success handlers for a list request of image covers (UrlModel) or
 * video covers (VideoCover); each getter returns the handler given at construction.
 */
class ListStateCallbacks<T> constructor(
    private val loadingArg: (IdentitySubscriber) -> Unit,
    private val errorArg: (IdentitySubscriber, Throwable) -> Unit,
    private val successArg: (IdentitySubscriber, List<T>) -> Unit
) :
    c<T, IdentitySubscriber> {

    private val loadingHandler: (IdentitySubscriber) -> Unit = loadingArg

    /**
     * Called with no payload when a request starts.
     */
    override fun a(): (IdentitySubscriber) -> Unit {
        return loadingHandler
    }

    private val errorHandler: (IdentitySubscriber, Throwable) -> Unit = errorArg

    override fun b(): (IdentitySubscriber, Throwable) -> Unit {
        return errorHandler
    }

    private val successHandler: (IdentitySubscriber, List<T>) -> Unit = successArg

    /**
     * Called with the loaded items, which may be empty.
     */
    override fun c(): (IdentitySubscriber, List<T>) -> Unit {
        return successHandler
    }

}
