/*
 * A ViewGroupProperty for any TextTitleBar type with a LayoutSpec layout. It only forwards its
 * string key to the parent constructor.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import com.bytedance.ies.dmt.ui.titlebar.TextTitleBar
import com.meituan.robust.ChangeQuickRedirect

class TextTitleBarProxy<T : TextTitleBar>(
        key: String
) : com.bytedance.domino.viewprops.ViewGroupProperty<T, com.bytedance.domino.layout.LayoutSpec>(key) {

    companion object{
        @JvmField
        var redirectPatch: ChangeQuickRedirect? = null
    }
}
