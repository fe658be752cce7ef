/*
 * Wraps three lambdas as a ListListener for Aweme lists. Each getter returns its lambda unchanged,
 * so the caller sets loading, error and success handling when constructing it.
 */
package com.ss.android.ugc.aweme.detail.operators

import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.ext.list.ListListener
import com.ss.android.ugc.aweme.feed.model.Aweme

class DetailAwemeListCallbacks(
        val startBlock: (IdentitySubscriber) -> Unit,
        val errorBlock: (IdentitySubscriber, Throwable) -> Unit,
        val successBlock: (IdentitySubscriber, List<Aweme>) -> Unit) : ListListener<Aweme, IdentitySubscriber> {
    override fun loadingCallback() = startBlock
    override fun errorCallback() = errorBlock
    override fun successCallback() = successBlock
}
