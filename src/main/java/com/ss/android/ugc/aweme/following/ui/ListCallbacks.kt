/*
 * Groups three callbacks into one c implementation. a() returns the first constructor argument,
 * b() the second and c() the third, each unchanged and with no PatchProxy check.
 */
package com.ss.android.ugc.aweme.following.ui

import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.ext.list.c

class ListCallbacks(
        private val successCallback: Function1<IdentitySubscriber, Unit>,
        private val errorCallback: Function2<IdentitySubscriber, Throwable, Unit>,
        private val updateCallback: Function2<IdentitySubscriber, List<Any?>, Unit>
) : c<Any?, IdentitySubscriber> {
    override fun a() = successCallback

    override fun b() = errorCallback

    override fun c() = updateCallback

}
