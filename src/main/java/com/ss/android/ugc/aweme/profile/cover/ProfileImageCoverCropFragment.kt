/*
 * Crop fragment for image covers. It supplies its own layout, keeps its own id-to-view cache that
 * is cleared when the view is destroyed, and adds a crop image display widget after the inherited
 * widgets. When a message arrives, an Exception payload is reported as an upload failure and a
 * User payload becomes the current user. The activity is finished in every case.
 */
package com.ss.android.ugc.aweme.profile.cover

import android.os.Message
import android.view.View
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.account.AccountProxyService
import com.ss.android.ugc.aweme.app.api.error.ApiErrorHandler
import com.ss.android.ugc.aweme.profile.cover.widget.CropImageDisplayWidget
import com.ss.android.ugc.aweme.profile.model.User
import java.util.HashMap

class ProfileImageCoverCropFragment: ProfileCoverCropFragment() {
    /**
     * This cache is separate from any cache in the parent class.
     */
    private var cachedViews: HashMap<Int, View?>? = null

    override fun findCachedView(id: Int): View? {
        if (cachedViews == null) {
            cachedViews = HashMap()
        }

        var result = cachedViews!![id]

        if (result == null) {
            result = view?.findViewById(id) ?: return null
            cachedViews!![id] = result
        }

        return result
    }

    override fun clearCachedViews() {
        cachedViews?.clear()
    }

    override fun getLayoutId(): Int {
        return R.layout.profile_cover_image_crop_layout
    }

    override fun handleMsg(msg: Message?) {
        super.handleMsg(msg)

        // A null message, or any other payload type, skips both branches and goes straight to
        // finishing.
        if (msg?.obj is Exception) {
            val exception: Exception = msg.obj as Exception

            ApiErrorHandler.handleException(context, exception, R.string.profile_cover_new_upload_failure_tips)
        } else if (msg?.obj is User) {
            AccountProxyService.userService().curUser = msg.obj as User
        }

        // The activity closes whether the upload succeeded, failed or gave no recognised result.
        activity?.finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }

    override fun setupWidgets() {
        super.setupWidgets()
        // Runs after the inherited setupWidgets. If widgetManager is still null at this point, no
        // widget is loaded.
        widgetManager?.load(R.id.cover_place_holder, CropImageDisplayWidget(), false)
    }

    companion object {
    }
}
