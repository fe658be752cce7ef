/*
 * Sets the title bar's line background from an Int property, separate from the divider line
 * background binder.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import com.bytedance.domino.data.PropertyTuple1
import com.bytedance.ies.dmt.ui.titlebar.TextTitleBar

public object LineBackgroundBinder : Function2<TextTitleBar, PropertyTuple1<Int>, Unit> {
    public override fun invoke(view: TextTitleBar, p2: PropertyTuple1<Int>): Unit =
            view.setLineBackground(p2.value)
}
