/*
 * Bundles three callbacks for a list request of UrlModel items: one for loading, one for failure
 * with the throwable, and one for success with the loaded list. a(), b() and c() each return,
 * unchanged, the function passed to the constructor, so all behaviour comes from the caller.
 */
package com.ss.android.ugc.aweme.profile.cover

import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.ext.list.c
import com.ss.android.ugc.aweme.base.model.UrlModel

class ImageCoverListCallbacks constructor(
    private val loadingArg: (IdentitySubscriber) -> Unit,
    private val errorArg: (IdentitySubscriber, Throwable) -> Unit,
    private val successArg: (IdentitySubscriber, List<UrlModel>) -> Unit
) :
    c<UrlModel, IdentitySubscriber> {

    private val loadingHandler: (IdentitySubscriber) -> Unit = loadingArg

    override fun a(): (IdentitySubscriber) -> Unit {
        return loadingHandler
    }

    private val errorHandler: (IdentitySubscriber, Throwable) -> Unit = errorArg

    override fun b(): (IdentitySubscriber, Throwable) -> Unit {
        return errorHandler
    }

    private val successHandler: (IdentitySubscriber, List<UrlModel>) -> Unit = successArg

    override fun c(): (IdentitySubscriber, List<UrlModel>) -> Unit {
        return successHandler
    }

}
