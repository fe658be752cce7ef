package com.ss.android.ugc.aweme.notice.api.helper

import android.content.Context

/** Opens the pages that a link names. */
interface SchemaPageHelper {
    /** Opens url in the app's web container; hideNavBar and hideStatusBar ask for a bare page. */
    fun openCrossPlatformActivity(context: Context, hideNavBar: Boolean, hideStatusBar: Boolean, url: String?)
}
