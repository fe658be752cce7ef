/*
 * Binds an Int property straight onto the view's divider line background, with no proxy lookup,
 * unlike the click and color-mode binders.
 */
package com.ss.android.ugc.aweme.choosemusic.domino.viewproxy

import com.bytedance.domino.data.PropertyTuple1
import com.bytedance.ies.dmt.ui.titlebar.TextTitleBar

public object DividerLineBackgroundBinder :
        Function2<TextTitleBar, PropertyTuple1<Int>, Unit> {
    public override fun invoke(view: TextTitleBar, p2: PropertyTuple1<Int>): Unit =
            view.setDividerLineBackground(p2.value)
}
