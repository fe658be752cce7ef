/*
 * Wraps one image load as an Observable source that emits a single SequenceBitmap tagged with its
 * request position, or an error.
 */
package com.bytedance.android.livesdk.livecommerce.richtext

import android.graphics.Bitmap
import com.bytedance.android.live.core.utils.ResultCallback
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.lang.ref.WeakReference

class RemoteBitmapSource(private val url: String, private val index: Int)
        : ObservableOnSubscribe<SequenceBitmap> {
    override fun subscribe(emitter: ObservableEmitter<SequenceBitmap>) {
        if (PatchProxy.proxy(arrayOf(emitter), this, changeQuickRedirect, false, 33319).isSupported) {
            return
        }

        ImageFetcher.loadBitmap(url, 0, 0, object : ResultCallback {
            override fun onResult(bitmap: Any?) {
                if (PatchProxy.proxy(arrayOf(bitmap), this, changeQuickRedirect, false, 33318).isSupported) {
                    return
                }

                // A loaded bitmap is stored weakly in PictureSpanHelper.bitmapCache under its URL
                // before it is emitted, so a later setPictureText for the same URL can skip the
                // load. A null result fails this source, which fails the whole zip.
                if (bitmap != null) {
                    val weakReference = WeakReference(bitmap as Bitmap)
                    PictureSpanHelper.bitmapCache[url] = weakReference
                    emitter.onNext(SequenceBitmap(index, bitmap))
                    emitter.onComplete()
                } else {
                    emitter.onError(Throwable("load remote url fails: $url"))
                }
            }
        })
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
