/*
 * Declares two image loads from an ECUrlModel: fetching a Bitmap through a callback, whose null
 * value BitmapSubscriber treats as failure, and displaying into a SimpleDraweeView with an
 * optional postprocessor and controller listener.
 */
package com.bytedance.android.ec.host.api.image

import android.graphics.Bitmap
import com.bytedance.android.ec.host.api.model.ECUrlModel
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.Postprocessor

interface ImageLoader {
    fun loadBitmap(model: ECUrlModel, width: Int, height: Int, callback: ((Bitmap?) -> Unit))
    fun loadImage(view: SimpleDraweeView,
                  model: ECUrlModel,
                  width: Int,
                  height: Int,
                  processor: Postprocessor?,
                  listener: ControllerListener<ImageInfo>?)
}
