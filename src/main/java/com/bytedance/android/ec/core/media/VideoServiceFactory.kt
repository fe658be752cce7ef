/*
 * Plain stand-in for the host's video service of the shop (its player and video pages, a host
 * program): it knows no videos, so the shop's rows show no video area.
 */
package com.bytedance.android.ec.core.media

import android.content.Context
import android.view.ViewGroup
import com.bytedance.android.ec.host.api.bridge.EcHostBridge
import io.reactivex.Observable

class VideoServiceFactory : EcHostBridge {
    override fun prefetch(schema: String) {}

    override fun isAvailable(schema: String): Boolean = false

    override fun getDuration(schema: String): Long? = null

    override fun cancel(schema: String) {}

    override fun openPage(context: Context, url: String, schema: String, container: ViewGroup,
                          containerReadyCallback: (Long) -> Unit, onCloseCallback: () -> Unit): Boolean = false

    override fun bindView(schema: String, container: ViewGroup) {}

    override fun checkFeatures(featureList: List<String>): Observable<Boolean> = Observable.just(false)
}
