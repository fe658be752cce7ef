package com.ss.android.ugc.aweme.im.sdk.providedservices

import android.app.Activity
import com.ss.android.ugc.aweme.im.service.model.IMUser

/** The IM module's implementation service. */
interface IImplService {
    /** Whether the user carries a verification (a personal one or an enterprise's). */
    fun isUserVerified(user: IMUser): Boolean

    /** Gives an IM screen the app's status bar: white, with dark icons. */
    fun setupStatusBar(activity: Activity)
}
