/*
 * Adapts three plain functions into a ListListener for Aweme lists. The constructor stores them,
 * and each getter hands its stored function back to the list machinery, which calls it when
 * loading starts, when loading fails or when it succeeds.
 */
package com.ss.android.ugc.aweme.mix.videodetail

import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.ext.list.ListListener
import com.ss.android.ugc.aweme.feed.model.Aweme

class FeedListCallbacks(
    nextHandler: (subscriber: IdentitySubscriber) -> Unit,
    errorHandler: (subscriber: IdentitySubscriber, error: Throwable) -> Unit,
    listHandler: (subscriber: IdentitySubscriber, items: List<Aweme>) -> Unit
) : ListListener<Aweme, IdentitySubscriber> {

    private val nextAction: (subscriber: IdentitySubscriber) -> Unit = nextHandler

    private val errorAction: (subscriber: IdentitySubscriber, error: Throwable) -> Unit =
        errorHandler

    private val listAction: (subscriber: IdentitySubscriber, items: List<Aweme>) -> Unit =
        listHandler

    /**
     * Loading maps to the handler passed as nextHandler, and the same instance is returned on
     * every call.
     */
    override fun loadingCallback() = nextAction

    override fun errorCallback() = errorAction

    override fun successCallback() = listAction
}
