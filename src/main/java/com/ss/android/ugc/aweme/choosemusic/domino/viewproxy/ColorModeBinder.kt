/*
 * Passes an Int color mode to the title bar owned by the view's TitleBarProxy, not to the
 * TextTitleBar given.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import com.bytedance.domino.data.PropertyTuple1
import com.bytedance.ies.dmt.ui.titlebar.TextTitleBar

public object ColorModeBinder : Function2<TextTitleBar, PropertyTuple1<Int>, Unit> {
    public override fun invoke(view: TextTitleBar, p2: PropertyTuple1<Int>): Unit {
        val skinColorType = p2.value
        // The TitleBarProxy is kept in the view's tag
        val proxy = view.getTag(2131167496) as TitleBarProxy
        proxy.titleBar().setColorMode(skinColorType)
    }
}
