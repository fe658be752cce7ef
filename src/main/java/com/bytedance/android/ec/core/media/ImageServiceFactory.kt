/*
 * Each load uses only the model's first url. loadBitmap hands that url to ImageFetcher and casts
 * whatever result arrives, so a non-bitmap result reaches the callback as null. loadImage puts a
 * new fresco controller on the view.
 */
package com.bytedance.android.ec.core.media

import android.graphics.Bitmap
import android.net.Uri
import com.bytedance.android.ec.host.api.image.IImageService
import com.bytedance.android.ec.host.api.model.ECUrlModel
import com.bytedance.android.live.core.utils.ResultCallback
import com.bytedance.android.livesdk.livecommerce.richtext.ImageFetcher
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.facebook.imagepipeline.request.Postprocessor

/** The shop's image service: views load through fresco, bitmaps through the live image fetcher. */
class ImageServiceFactory : IImageService {
    override fun loadBitmap(model: ECUrlModel, width: Int, height: Int, callback: (Bitmap?) -> Unit) {
        val url = model.urlList?.firstOrNull()
        // An absent or empty url list answers null at once, on the caller's thread, and nothing is
        // fetched.
        if (url == null) {
            callback(null)
            return
        }
        ImageFetcher.loadBitmap(url, width, height, object : ResultCallback {
            override fun onResult(result: Any?) = callback(result as? Bitmap)
        })
    }

    override fun loadImage(view: SimpleDraweeView, model: ECUrlModel?, width: Int, height: Int,
                           postprocessor: Postprocessor?, listener: ControllerListener<ImageInfo>?) {
        // With no model or no url, the view keeps its current controller and image.
        val url = model?.urlList?.firstOrNull() ?: return
        // Resize options are set only when both sizes are positive, so e.g. 200x0 or -1x-1 decodes
        // at the source size.
        val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
            .setPostprocessor(postprocessor)
            .apply { if (width > 0 && height > 0) resizeOptions = ResizeOptions(width, height) }
            .build()
        // Fresco can reuse the view's old controller instead of keeping two of them for one view.
        view.controller = Fresco.newDraweeControllerBuilder()
            .setImageRequest(request)
            .setControllerListener(listener)
            .setOldController(view.controller)
            .build()
    }
}
