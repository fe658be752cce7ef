/*
 * Decides from the "session_im_unread_count" setting whether the UI unread count is used, and
 * holds that count in a shared field. The setting is read once, and uiUnreadCount is an
 * independent field with no link to the setting here.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter
import kotlin.jvm.JvmStatic

@SettingsKey
object SessionImUnreadCountSetting {

    @Group
    const val DEFAULT = 0

    /**
     * The value is read once and cached. A thrown exception is reported and DEFAULT (0) is used
     * instead, so useUiCount stays false.
     */
    private val value: Int by lazy {
        try {
            SettingsManager.getInstance()
                .getIntValue(
                    SessionImUnreadCountSetting::class.java,
                    "session_im_unread_count",
                    DEFAULT
                )
        } catch (e: Exception) {
            ExceptionReporter.report(e)
            DEFAULT
        }
    }

    /**
     * The field is volatile, so a write from one thread is visible to reads on other threads.
     */
    @JvmStatic
    @Volatile
    var uiUnreadCount: Int = 0

    /**
     * Only a setting of exactly 1 enables the UI count; 0, 2 or a failed read give false.
     */
    @JvmStatic
    fun useUiCount() = value == 1

}
