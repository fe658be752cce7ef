package com.ss.android.ugc.aweme.im.sdk.relations.core.active

import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.im.sdk.abtest.UserActiveStatusConfigSettings
import com.ss.android.ugc.aweme.im.sdk.relations.core.active.status.ActiveStatusController

/** The contacts' active status: whether one is online and the text that tells since when. */
object TileRoot {
    @JvmField
    var redirectPatch: ChangeQuickRedirect? = null

    val statusController = ActiveStatusController()

    /** (online, label) of a user last active at [activeTime] (ms; 0: never seen). */
    @JvmStatic
    fun getActiveStatus(activeTime: Long): Pair<Boolean, String?> =
        ActiveTimeFormatter.getActiveLabel(activeTime, UserActiveStatusConfigSettings.value)
}
