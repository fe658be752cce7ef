package com.ss.android.ugc.aweme.im.sdk.utils

import android.view.View
import com.ss.android.ugc.aweme.user.util.click.ClickDebounceUtils

/**
 * The IM screens' guard against a second tap on a view too soon after the first; the app's click
 * debounce does the check.
 */
class ClickFilter {
    companion object {
        @JvmStatic
        fun isFastDoubleClick(view: View?): Boolean = ClickDebounceUtils.isRepeatedClick(view)

        @JvmStatic
        fun isFastClick(view: View?): Boolean = ClickDebounceUtils.isRepeatedClick(view)

        @JvmStatic
        fun isFastClick(view: View?, delay: Long): Boolean = ClickDebounceUtils.isRepeatedClick(view, delay)
    }
}
