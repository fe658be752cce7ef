package com.ss.android.ugc.aweme.im.sdk.abtest

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey

/**
 * The intervals of the contacts' relation fetch, per scene: the server setting
 * "im_relation_fetch_frequency" (a key chosen here), else the config's defaults.
 */
@SettingsKey
object ImRelationFetchSettings {

    @Group(a = true)
    @JvmField
    val DEFAULT = RelationFetchFrequencyConfig()

    @JvmStatic
    fun getRelationFetchFreqConfig(): RelationFetchFrequencyConfig = try {
        SettingsManager.getInstance().getObjectValue(
                ImRelationFetchSettings::class.java,
                "im_relation_fetch_frequency",
                RelationFetchFrequencyConfig::class.java
        ) ?: DEFAULT
    } catch (e: Exception) {
        DEFAULT
    }
}
