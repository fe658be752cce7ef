/*
 * Turns a callback-style request into an RxJava source of String values. On subscribe it builds a
 * request from the url that ImageUrlUtils derives from urlModel and lets owner configure it. It
 * then ties the request to imageView with the tag NewPendant and a d callback whose overloads push
 * errors or values into the emitter.
 */
package com.ss.android.ugc.aweme.pendant

import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View
import com.bytedance.lighten.a.c.d
import com.bytedance.lighten.a.n
import com.bytedance.lighten.a.q
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.base.ImageUrlUtils
import com.ss.android.ugc.aweme.base.model.UrlModel
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class PendantImageSubscriber(
    private val owner: PendantImageLoader,
    private val urlModel: UrlModel,
    private val imageView: SmartImageView
) : ObservableOnSubscribe<String> {
    override fun subscribe(emitter: ObservableEmitter<String>) {
        val builder = q.a(ImageUrlUtils.getUrl(urlModel))
        // owner adjusts the builder before imageView, the tag and the callback are attached.
        owner.configureBuilder(builder)
        builder.a(imageView)
            .a("NewPendant")
            .a(object : d() {
                // Passes the Throwable on to the subscriber as an error.
                override fun a(uri: Uri, view: View?, e: Throwable?) {
                    emitter.onError(e!!)
                }

                override fun a(uri: Uri, view: View?) {

                }

                // Emits an empty string that only signals this callback; no onComplete is ever
                // sent.
                override fun a(uri: Uri?, view: View?, info: n?, animatable: Animatable?) {
                    emitter.onNext("")
                }
            })
    }
}
