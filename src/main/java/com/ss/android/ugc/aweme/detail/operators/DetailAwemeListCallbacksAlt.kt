/*
 * Same shape and behaviour as DetailAwemeListCallbacks. It returns the loading, error and success
 * lambdas passed to the constructor unchanged, as a ListListener over Aweme lists.
 */
package com.ss.android.ugc.aweme.detail.operators

import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.ext.list.ListListener
import com.ss.android.ugc.aweme.feed.model.Aweme

class DetailAwemeListCallbacksAlt(
        val startBlock: (IdentitySubscriber) -> Unit,
        val errorBlock: (IdentitySubscriber, Throwable) -> Unit,
        val successBlock: (IdentitySubscriber, List<Aweme>) -> Unit) : ListListener<Aweme, IdentitySubscriber> {
    override fun loadingCallback() = startBlock
    override fun errorCallback() = errorBlock
    override fun successCallback() = successBlock
}
