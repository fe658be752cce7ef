/*
 * Crops a video to use as a profile cover. It loads a video display widget and a crop widget that
 * works on that widget's video view. It reports the cover area as the display container's current
 * size. It turns the result message into either an error or a new current user plus a preview
 * screen. Each override first defers to PatchProxy and returns early, or returns the patch's
 * result, when a patch supports the call.
 */
package com.ss.android.ugc.aweme.profile.cover

import android.os.Message
import android.widget.FrameLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.account.AccountProxyService
import com.ss.android.ugc.aweme.app.api.error.ApiErrorHandler
import com.ss.android.ugc.aweme.profile.cover.widget.CropVideoDisplayWidget
import com.ss.android.ugc.aweme.profile.cover.widget.VideoCoverCropWidget
import com.ss.android.ugc.aweme.profile.model.User

class ProfileVideoCoverCropFragment : ProfileCoverCropFragment() {

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_profile_video_cover_crop
    }

    override fun addCropWidgets() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 155743).isSupported) return

        super.addCropWidgets()

        val displayVideoWidget = CropVideoDisplayWidget()
        widgetManager?.load(R.id.cover_display_container, displayVideoWidget, false)
        // The crop widget is handed the display widget's video view, so both widgets act on the
        // same view.
        VideoCoverCropWidget().run {
            this.displayVideoView = displayVideoWidget.displayVideoView
            widgetManager?.load(R.id.crop_video_container, this, false)
        }
    }

    override fun getCoverSize(): Pair<Int, Int> {
        val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 155745)
        if (result.isSupported) {
            return result.result as Pair<Int, Int>
        }
        // These are laid-out pixel sizes, so both are 0 before layout. requireView throws if the
        // fragment has no view.
        val coverWidth = requireView().findViewById<FrameLayout>(R.id.cover_display_container).width
        val coverHeight = requireView().findViewById<FrameLayout>(R.id.cover_display_container).height
        return Pair(coverWidth, coverHeight)
    }

    override fun handleMsg(msg: Message?) {
        if (PatchProxy.proxy(arrayOf<Any?>(msg), this, changeQuickRedirect, false, 155747).isSupported) return

        super.handleMsg(msg)
        // A null message, or an obj that is neither an Exception nor a User, does nothing here.
        when (val obj = msg?.obj) {
            is Exception -> ApiErrorHandler.showError(context, obj, R.string.profile_cover_error)
            is User -> {

                val user = obj

                AccountProxyService.userService().setCurUser(user)
                context?.let { ProfileCoverPreviewActivity.start(it, user, true) }
            }
        }
        // The activity finishes for every message, including after the preview has been started.
        activity?.finish()
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 155748).isSupported) return
        super.onDestroyView()
    }
}
