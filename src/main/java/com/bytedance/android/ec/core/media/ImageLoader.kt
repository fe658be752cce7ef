/*
 * Process-wide entry point for image loading that delegates every request to one image service,
 * built lazily on first use by ImageServiceFactory. The two-argument overload passes -1 for width
 * and height and no postprocessor or listener.
 */
package com.bytedance.android.ec.core.media

import com.bytedance.android.ec.host.api.image.IImageService
import com.bytedance.android.ec.host.api.model.ECUrlModel
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.Postprocessor

object ImageLoader {
    /**
     * Created once on first access; the default lazy is synchronized across threads.
     */
    private val imageService by lazy { ImageServiceFactory() }

    fun getImageService(): IImageService {
        return imageService
    }

    fun loadImage(draweeView: SimpleDraweeView, model: ECUrlModel?) {
        loadImage(draweeView, model, width = -1, height = -1)
    }

    fun loadImage(
        imageView: SimpleDraweeView,
        model: ECUrlModel?,
        width: Int,
        height: Int,
        postprocessor: Postprocessor? = null,
        listener: ControllerListener<ImageInfo>? = null
    ) {
        imageService.loadImage(
            imageView,
            model,
            width = width,
            height = height,
            postprocessor = postprocessor,
            listener = listener
        )
    }
}
