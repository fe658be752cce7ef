/*
 * Same shape as ListCallbacks: a(), b() and c() return the three constructor arguments in order.
 * The fragment fills it with its load-more handlers.
 */
package com.ss.android.ugc.aweme.following.ui

import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.ext.list.c

class LoadMoreListCallbacks(
        private val successCallback: Function1<IdentitySubscriber, Unit>,
        private val errorCallback: Function2<IdentitySubscriber, Throwable, Unit>,
        private val updateCallback: Function2<IdentitySubscriber, List<Any?>, Unit>
) : c<Any?, IdentitySubscriber> {
    override fun a() = successCallback

    override fun b() = errorCallback

    override fun c() = updateCallback

}
