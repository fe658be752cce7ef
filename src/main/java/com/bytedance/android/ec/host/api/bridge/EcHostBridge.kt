/*
 * Declares host operations keyed by a schema string: prefetching, availability and duration
 * queries, cancelling, opening a page into a container with ready and close callbacks, binding a
 * view, and an asynchronous feature check.
 */
package com.bytedance.android.ec.host.api.bridge

import android.content.Context
import android.view.ViewGroup
import io.reactivex.Observable

interface EcHostBridge {

    fun prefetch(schema: String)

    fun isAvailable(schema: String): Boolean

    fun getDuration(schema: String): Long?

    fun cancel(schema: String)

    fun openPage(context: Context,
                 url: String,
                 schema: String,
                 container: ViewGroup,
                 containerReadyCallback: ((Long) -> Unit),
                 onCloseCallback: () -> Unit): Boolean

    fun bindView(schema: String, container: ViewGroup)

    fun checkFeatures(featureList: List<String>): Observable<Boolean>
}
