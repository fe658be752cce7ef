/*
 * Tells whether a user is verified, which is true when either its custom or its enterprise
 * verification text is non-empty, and gives an activity a white status bar with dark icons.
 */
package com.ss.android.ugc.aweme.im.sdk.providedservices

import android.app.Activity
import android.graphics.Color
import android.view.View
import com.ss.android.ugc.aweme.im.service.model.IMUser

class ImplService : IImplService {
    override fun isUserVerified(user: IMUser): Boolean =
        !user.customVerify.isNullOrEmpty() || !user.enterpriseVerifyReason.isNullOrEmpty()

    override fun setupStatusBar(activity: Activity) {
        activity.window.statusBarColor = Color.WHITE
        // ORs the light-status-bar flag into the current flags, so the flags set earlier are kept.
        activity.window.decorView.systemUiVisibility =
            activity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    companion object {
        @JvmStatic
        fun createIImplServicebyMonsterPlugin(useCache: Boolean): IImplService = ImplService()
    }
}
