package com.ss.android.ugc.vcd

import com.bytedance.ies.ugc.appcontext.AppContextManager

/**
 * Responsible for getting contents of the filter user interface
 */
internal object FilterPromptHelper {
    /**
     * A null prompt falls back to a localized resource string; an empty prompt is returned as is.
     */
    fun getPromptOrDefault(prompt: String?): String {
        return prompt ?: AppContextManager.getApplicationContext().getString(2131572983)
    }

    /**
     * Only status 1 counts as enabled; every other value, including 0, is disabled.
     */
    @JvmStatic
    fun isStatusEnabled(status: Int): Boolean {
        return status == 1
    }
}
