/*
 * Wraps one asynchronous bitmap load as an Observable source that emits a single indexed
 * SequenceBitmap and then completes, or signals an error when the loader returns null.
 */
package com.bytedance.android.ec.core.utils

import android.graphics.Bitmap
import com.bytedance.android.ec.core.media.ImageLoaderHolder
import com.bytedance.android.ec.host.api.model.ECUrlModel
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class BitmapSubscriber(private val model: ECUrlModel, private val index: Int) :
    ObservableOnSubscribe<SequenceBitmap> {
    override fun subscribe(emitter: ObservableEmitter<SequenceBitmap>) {
        // The index is attached so that results finishing in any order can later be sorted back by
        // IndexComparator.
        ImageLoaderHolder.instance.imageService.loadBitmap(model, 0, 0) { bitmap: Bitmap? ->
            if (bitmap == null) {
                emitter.onError(Throwable("load remote url fails"))
            } else {
                emitter.onNext(SequenceBitmap(index, bitmap))
                emitter.onComplete()
            }
        }
    }
}
