/*
 * Adapts three functions to ListListener: each method returns its stored function without calling
 * it, and the caller invokes it with the subscriber plus the error or items.
 */
package com.ss.android.ugc.aweme.setting.ui

import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.ext.list.ListListener
import com.ss.android.ugc.aweme.setting.model.AuthInfoModel

class ListCallbacks(
    private val onLoading: (IdentitySubscriber) -> Unit,
    private val onError: (IdentitySubscriber, Throwable) -> Unit,
    private val onSuccess: (IdentitySubscriber, List<AuthInfoModel>) -> Unit
) : ListListener<AuthInfoModel, IdentitySubscriber> {
    override fun loadingCallback() = onLoading

    override fun errorCallback() = onError

    override fun successCallback() = onSuccess
}
