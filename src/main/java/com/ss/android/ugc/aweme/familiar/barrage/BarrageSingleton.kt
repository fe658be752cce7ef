package com.ss.android.ugc.aweme.familiar.barrage

import android.net.Uri
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequest
import com.ss.android.ugc.aweme.base.RemoteImageLoader
import com.ss.android.ugc.aweme.base.model.UrlModel

object BarrageSingleton {

    // Prefetches the urls into the bitmap cache, stopping at the first one that is already downloaded
    fun preLoadIconImages(urlModel: UrlModel?) {
        if (urlModel == null) return
        // A null model or url list prefetches nothing.
        val urlList = urlModel.urlList ?: return
        for (url in urlList) {
            // The urls look like fallbacks for one image, so once one is cached the rest are
            // skipped.
            if (RemoteImageLoader.isDownloaded(Uri.parse(url))) break
            Fresco.getImagePipeline().prefetchToBitmapCache(ImageRequest.fromUri(Uri.parse(url)), null)
        }
    }
}
