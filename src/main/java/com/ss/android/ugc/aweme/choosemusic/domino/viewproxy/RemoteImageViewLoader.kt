/*
 * A RemoteImageViewProxy for a given key that adds nothing beyond a companion redirect field.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.base.ui.RemoteImageView

class RemoteImageViewLoader<T : RemoteImageView>(
    key: String
) : RemoteImageViewProxy<T>(key) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
