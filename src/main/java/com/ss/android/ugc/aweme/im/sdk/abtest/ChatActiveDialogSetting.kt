/*
 * Reads the chat active dialog config object from settings and exposes its title, subtitle and
 * button text. Each text is null when the config cannot be read.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object ChatActiveDialogSetting {

    @Group
    private var chatActiveDialogStruct: ShareCompleteToastText? = null

    @JvmStatic
    private val value: ShareCompleteToastText?
        get() {
            // Any Throwable from the lookup becomes null, so the getters below return null instead
            // of throwing.
            return try {
                SettingsManager.getInstance()
                    .getObjectValue(
                        ChatActiveDialogSetting::class.java, "chat_active_dialog_config",
                        ShareCompleteToastText::class.java
                    )
            } catch (e: Throwable) {
                null
            }
        }

    /**
     * Each of the three getters fetches the config again rather than sharing one read.
     */
    @JvmStatic
    val title: String?
        get() {
            return value?.title
        }

    @JvmStatic
    val subTitle: String?
        get() {
            return value?.subTitle
        }

    @JvmStatic
    val button: String?
        get() {
            return value?.button
        }
}
