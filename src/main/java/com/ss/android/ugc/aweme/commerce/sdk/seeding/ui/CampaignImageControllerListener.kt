/*
 * Listens for image loads on the campaign icon and, once the final image arrives, widens the
 * holder's mIvCampaign view to match the image's aspect ratio. Only onFinalImageSet does any work;
 * every other callback is empty.
 */
package com.ss.android.ugc.aweme.commerce.sdk.seeding.ui

import android.graphics.drawable.Animatable
import android.widget.FrameLayout
import com.facebook.drawee.controller.ControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.utils.UnitUtils

class CampaignImageControllerListener internal constructor(private val holder: FeedUtils) :
    ControllerListener<ImageInfo> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onSubmit(id: String?, callerContext: Any?) {}
    override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
        // A supported PatchProxy result skips the resize.
        if (PatchProxy.proxy(
                arrayOf(id, imageInfo, animatable),
                this,
                changeQuickRedirect,
                false,
                69546
            ).isSupported
        ) {
            return
        }
        // Without image info there is nothing to size against, so the layout stays as it was.
        if (imageInfo == null) {
            return
        }
        val layoutParams = holder.mIvCampaign.layoutParams as FrameLayout.LayoutParams
        // Width is 24dp scaled by width over height, in integer arithmetic with the multiply
        // first. For example, if dp2px(24.0) is 72, a 200x100 image gives 72*200/100 = 144px.
        layoutParams.width = UnitUtils.dp2px(24.0) * imageInfo.width / imageInfo.height
        // Assigning layoutParams back makes the view request a new layout with the new width.
        holder.mIvCampaign.layoutParams = layoutParams
    }

    override fun onIntermediateImageSet(id: String?, imageInfo: ImageInfo?) {}
    override fun onFailure(id: String?, throwable: Throwable?) {}
    override fun onRelease(id: String?) {}
    override fun onIntermediateImageFailed(id: String?, throwable: Throwable?) {}

}
