/*
 * Wraps one BarrageImageInfo as a Callable so that, when call runs, its image urls are prefetched
 * into the bitmap cache.
 */
package com.ss.android.ugc.aweme.familiar.barrage

import com.ss.android.ugc.aweme.familiar.model.BarrageImageInfo
import java.util.concurrent.Callable

class ImagePrefetchTask(private val info: BarrageImageInfo) : Callable<Unit> {
    override fun call() {
        BarrageSingleton.preLoadIconImages(info.imageUrl)
    }
}
