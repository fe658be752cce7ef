/*
 * Fetches the familiar-greet emoji config object from settings each time it is asked for.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

@SettingsKey
object FamiliarGreetEmojiSetting  {

    @Group
    var config: ImIconSettings? = null

    fun getFamiliarGreetEmojiConfig(): ImIconSettings? {
        // Any Exception from the lookup is swallowed and null is returned, so callers must handle
        // a missing config.
        try {
            return SettingsManager.getInstance().getObjectValue(
                    FamiliarGreetEmojiSetting::class.java,
                    "im_show_emoji_setting",
                    ImIconSettings::class.java
            )
        } catch (e: Exception) {
        }
        return null
    }
}
