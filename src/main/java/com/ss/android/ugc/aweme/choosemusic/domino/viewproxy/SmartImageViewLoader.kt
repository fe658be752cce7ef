/*
 * A FrescoViewProxy for SmartImageView types, keyed by a string, that adds only a companion
 * redirect field.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import com.bytedance.lighten.loader.SmartImageView
import com.meituan.robust.ChangeQuickRedirect

class SmartImageViewLoader<T : SmartImageView>(
    key: String
) : FrescoViewProxy<T>(key) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
