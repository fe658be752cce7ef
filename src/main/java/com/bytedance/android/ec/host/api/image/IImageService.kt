package com.bytedance.android.ec.host.api.image

import android.graphics.Bitmap
import com.bytedance.android.ec.host.api.model.ECUrlModel
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.Postprocessor

/** The host's image service that the shop's pictures load through. */
interface IImageService {
    /** The callback receives null when the bitmap cannot be loaded. */
    fun loadBitmap(model: ECUrlModel, width: Int, height: Int, callback: (Bitmap?) -> Unit)

    /** Sizes of -1 leave sizing to the view. */
    fun loadImage(view: SimpleDraweeView, model: ECUrlModel?, width: Int, height: Int,
                  postprocessor: Postprocessor?, listener: ControllerListener<ImageInfo>?)
}
