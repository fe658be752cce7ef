package com.ss.android.ugc.aweme.app

import android.net.Uri
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.router.AppRouter

/** Opens a user's profile page from a profile scheme ("aweme://user/profile/<uid>?..."). */
class ProfileRouter {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        /**
         * Opens the page that the profile route names; the uri's query (sec_user_id, ...) goes
         * along. The one caller passes false for the last flag, whose other use is not shown.
         */
        fun openProfile(userId: String?, uri: Uri, flag: Boolean): Boolean {
            if (userId.isNullOrEmpty()) return false
            return AppRouter.get().open(uri.toString())
        }
    }
}
