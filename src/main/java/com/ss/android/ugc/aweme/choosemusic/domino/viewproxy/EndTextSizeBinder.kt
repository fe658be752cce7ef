/*
 * Applies a Float property as the title bar's end text size, passing the value to setEndTextSize
 * unchanged.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import com.bytedance.domino.data.PropertyTuple1
import com.bytedance.ies.dmt.ui.titlebar.TextTitleBar

public object EndTextSizeBinder : Function2<TextTitleBar, PropertyTuple1<Float>, Unit> {
    public override fun invoke(view: TextTitleBar, p2: PropertyTuple1<Float>): Unit =
            view.setEndTextSize(p2.value)
}
