package com.ss.android.ugc.aweme.commercialize.utils

import com.bytedance.ies.abmock.SettingsManager

/**
 * The promote (DOU+) entry's title that the settings give: type 1 for one's own video, 2 for
 * someone else's. Null (empty) when the settings give none, and the entry keeps its own title.
 */
object DouplusTitleHelper {
    @JvmStatic
    fun getTitle(type: Int): String? =
        SettingsManager.getInstance().getValue(DouplusTitleHelper::class.java,
            if (type == 1) "douplus_entry_title_self" else "douplus_entry_title_other", String::class.java)
}
